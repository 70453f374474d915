/*
 * An RxJava DisposableObserver base class that can pause delivery. onNext forwards each value to
 * the subclass hook onNextValue only while the public enabled flag is false. onError writes a line
 * through FileLogger with a tag built by decrypt, and onComplete does nothing beyond updating the
 * counters. The static block runs init before any decoding; init fills the lookup table, the
 * offset and both mode flags that decrypt reads.
 */
package app.core;

import android.graphics.drawable.Drawable;
import io.reactivex.observers.DisposableObserver;

public abstract class PauseableObserver<T> extends DisposableObserver<T> {
    /**
     * table, offset and both flags are written only by init. They are read only by decrypt.
     */
    private static char[] table;
    private static boolean flagB;
    private static boolean flagA;
    private static int offset;
    /**
     * When true, incoming values are dropped, not forwarded. The name suggests the reverse.
     */
    public boolean enabled;
    private static int counter = 1;
    private static int lastCounter;

    static {
        // init must run before decrypt is used, because decrypt reads table and offset.
        init();
        int i = lastCounter + 63;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string by looking each value up in the table, walking the input backwards.
    private static String decrypt(byte[] bytes, char[] chars, int shift, int[] ints) {
        int i = lastCounter + 41;
        counter = i % 128;
        int index = 0;
        char[] source = table;
        int delta = offset;
        if (i % 2 == 0) {
            int trap = 74 / 0;
        }
        if (flagA) {
            int length = bytes.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                // For example, with bytes {2, 5} and shift 0, out[0] is table[5] - 194 and out[1]
                // is table[2] - 194.
                out[index] = (char) (source[bytes[length - 1 - index] + shift] - delta);
            }
            return new String(out);
        }
        if (flagB) {
            int length = chars.length;
            char[] out = new char[length];
            while (index < length) {
                int i2 = counter + 81;
                lastCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    out[index] = (char) (source[chars[(length + 0) / index] * shift] / delta);
                    index += 50;
                    continue;
                }
                out[index] = (char) (source[chars[length - 1 - index] - shift] - delta);
                index++;
            }
            return new String(out);
        }
        // This mode runs only when both flags are false. Here shift is subtracted from the index
        // rather than added.
        int length = ints.length;
        char[] out = new char[length];
        lastCounter = (counter + 97) % 128;
        for (int j = 0; j < length; j++) {
            out[j] = (char) (source[ints[length - 1 - j] - shift] - delta);
        }
        String result = new String(out);
        int i3 = lastCounter + 51;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int trap = 80 / 0;
            return result;
        }
        return result;
    }

    @Override
    public void onComplete() {
        int i = lastCounter + 49;
        counter = i % 128;
        if (i % 2 == 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Hook that subclasses implement to receive each value that passes the pause check.
     */
    public abstract void onNextValue(T t);

    /**
     * Declared final so subclasses cannot get around the enabled check.
     */
    @Override
    public final void onNext(T value) {
        int i = lastCounter + 59;
        counter = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (!this.enabled) {
            onNextValue(value);
        }
        int i2 = lastCounter + 33;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onError(Throwable e) {
        int i = lastCounter + 81;
        counter = i % 128;
        String tag;
        if (i % 2 != 0) {
            // shift only offsets table indices, so an empty byte array yields a zero-length result
            // whichever branch runs.
            tag = decrypt(new byte[]{}, null, Drawable.resolveOpacity(0, 0) + 127, null);
        } else {
            tag = decrypt(new byte[]{}, null, 121 - Drawable.resolveOpacity(0, 1), null);
        }
        FileLogger.log("", tag.intern(), "PauseableObserver Error:", true);
        counter = (lastCounter + 1) % 128;
    }

    /**
     * Sets flagA true, so decrypt always takes its byte-array branch unless these fields are
     * changed later.
     */
    static void init() {
        offset = 194;
        table = new char[]{};
        flagB = true;
        flagA = true;
    }
}
