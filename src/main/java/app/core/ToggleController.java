/*
 * Publishes a Boolean passed to invoke as a successful AsyncResult on the task's inherited result
 * LiveData, and offers a ThreadFactory whose threads get numbered names. invoke casts its
 * parameter to Boolean, wraps it in SuccessResult and sets it as the new value of result. When the
 * class loads, the static block calls initTable before buildString can read table and key.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Publishes the given Boolean value as a successful result.
 */
public final class ToggleController extends ObservableTask {
    @Override
    public final void invoke(Object parameters) {
        // This is an unboxing cast: a null parameter throws NullPointerException and a non-Boolean
        // throws ClassCastException, so callers must pass a Boolean.
        boolean value = (Boolean) parameters;
        char seed = (char) (46953 - TextUtils.indexOf("", '0', 0, 0));
        float minVolume = AudioTrack.getMinVolume();
        buildString(seed, minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1), 51 - TextUtils.lastIndexOf("", '0', 0)).intern();
        // Each call replaces the previous value, so observers see only the latest toggle state.
        // LiveData's setValue has to be called on the main thread.
        this.result.setValue(new AsyncResult.SuccessResult<>(value));
        int i = writeSeq + 75;
        readSeq = i % 128;
        int i1 = i % 2;
    }

    private static int readSeq;
    private static int writeSeq = 1;
    private static char[] table;
    private static long key;

    /**
     * Character i is table[offset + i] XOR (i * key) XOR seed, truncated to char. offset + length
     * must stay within the table.
     */
    private static String buildString(char seed, int offset, int length) {
        if (table != null && table.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = writeSeq + 37;
        readSeq = i % 128;
        int i1 = i % 2;
        char[] chars = new char[length];
        int index = 0;
        int i2 = readSeq + 121;
        writeSeq = i2 % 128;
        int i3 = i2 % 2;

        while (index < length) {
            chars[index] = (char) (table[offset + index] ^ index * key ^ seed);
            ++index;
        }

        return new String(chars);
    }

    static void initTable() {
        table = new char[]{};
        key = 5670254799512396656L;
    }

    /**
     * Thread factory that lets the default factory build each thread, wraps every runnable in
     * RunnableWrapper, and names the threads prefix[n], with n counting from 0 separately for each
     * factory instance.
     */
    public static final class CountingThreadFactory implements ThreadFactory {
        private AtomicInteger counter;
        private ThreadFactory delegate;
        private String prefix;

        private CountingThreadFactory() {
        }

        /**
         * The byte argument is never read; it only selects this overload, which forwards to the
         * single-argument constructor.
         */
        public CountingThreadFactory(String prefix, byte ignored) {
            this(prefix);
        }

        public CountingThreadFactory(String prefix) {
            this.counter = new AtomicInteger();
            this.delegate = Executors.defaultThreadFactory();
            if (prefix == null) {
                throw new NullPointerException("Name must not be null");
            } else {
                this.prefix = prefix;
            }
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = this.delegate.newThread(new RunnableWrapper(runnable, 0));
            String name = this.prefix;
            // getAndIncrement keeps the numbers unique across threads sharing this factory: with
            // prefix "io" the threads are named io[0], io[1] and so on.
            int number = this.counter.getAndIncrement();
            // The capacity is the prefix length plus 13, which covers two brackets and an int of
            // up to 11 characters, so the builder never has to grow.
            thread.setName((new StringBuilder(String.valueOf(name).length() + 13)).append(name).append("[").append(number).append("]").toString());
            return thread;
        }
    }

    static {
        initTable();
        int i = writeSeq + 83;
        readSeq = i % 128;
        if (i % 2 != 0) {
            ((ToggleController) null).superHashCode();
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
