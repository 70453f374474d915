/*
 * Reads whether a setting is enabled from a SettingsStore and returns it as the task's result, and
 * also supplies an Executor that runs work on the thread of a given Looper. execute takes a Unit
 * parameter, asks the store's isEnabled, and returns that Boolean unchanged. When the class loads,
 * the static block runs initKeys, so table and key are set before buildString can read them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.concurrent.Executor;
import kotlin.Unit;

/**
 * Reads a Boolean value from the app settings.
 */
public final class SettingsAction extends LiveDataTask {
    /**
     * Source of the Boolean returned by every execute call; it is assigned once in the constructor
     * and never replaced.
     */
    private final SettingsStore appSettings;

    public SettingsAction(SettingsStore appSettings) {
        super();

        Intrinsics.checkNotNullParameter(appSettings, "appSettings");

        this.appSettings = appSettings;
    }

    /**
     * The parameter is cast to Unit, so any other type fails with ClassCastException. The Boolean
     * from isEnabled is returned boxed as Object, and callers cast it back.
     */
    @Override
    public final Object execute(Object parameters) {
        int i = writeSeq + 115;
        readSeq = i % 128;
        int i1 = i % 2;
        Unit unit = (Unit) parameters;
        Intrinsics.checkNotNullParameter(unit, "parameters");
        buildString((char) (android.os.Process.myPid() >> 22), TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24).intern();
        Boolean value = this.appSettings.isEnabled();
        int i2 = readSeq + 77;
        writeSeq = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    private static char[] table;
    private static long key;
    private static int readSeq;
    private static int writeSeq = 1;

    static {
        initKeys();
        int i = readSeq + 3;
        writeSeq = i % 128;
        int i1 = i % 2;
    }

    /**
     * Builds length characters where character i is table[offset + i] XOR (i * key) XOR seed,
     * truncated to char. offset + length must not exceed the table's length, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String buildString(char seed, int offset, int length) {
        if (table != null && table.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = readSeq + 99;
        writeSeq = i % 128;
        int i1 = i % 2;
        char[] chars = new char[length];
        int index = 0;

        while (true) {
            if (index >= length) {
                String result = new String(chars);
                int i2 = readSeq + 23;
                writeSeq = i2 % 128;
                if (i2 % 2 != 0) {
                    return result;
                }
                int length2 = ((Object[]) null).length;
                return result;
            }
            int i3 = writeSeq + 73;
            readSeq = i3 % 128;
            int i4 = i3 % 2;
            chars[index] = (char) (table[offset + index] ^ index * key ^ seed);
            ++index;
        }
    }

    static void initKeys() {
        table = new char[]{};
        key = -8707773631435498536L;
    }

    /**
     * Executor that posts each runnable to a Handler bound to the given Looper, so the work runs
     * on that Looper's thread in post order rather than on the caller's thread.
     */
    public static final class HandlerExecutor implements Executor {
        private Handler handler;

        private HandlerExecutor() {
        }

        public HandlerExecutor(Looper looper) {
            this.handler = new Handler(looper);
        }

        @Override
        public final void execute(Runnable runnable) {
            // Handler.post only queues the runnable and returns at once, so the runnable never
            // runs inside this call, even when execute is called from the Looper thread.
            this.handler.post(runnable);
        }
    }
}
