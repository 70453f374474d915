package app.core;

import android.view.Gravity;
import android.view.ViewConfiguration;
import kotlin.Unit;

public final class SettingsFlagAction extends BaseHandler {
    private static char[] keyChars;
    private static char keyChar;
    private static int sequence;
    private static int seed;
    private final SettingsStore settings;

    static {
        seed = 1;
        initKeys();
        int next = sequence + 125;
        seed = next % 128;
        if (next % 2 == 0) {
            int quotient = 17 / 0;
        }
    }

    /** handle under the name the privacy onboarding calls. */
    public final Object read(boolean enabled) {
        return handle(enabled);
    }

    public SettingsFlagAction(SettingsStore appSettings) {

        ParameterChecks.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object handle(Object p1) {
        int next = seed + 55;
        sequence = next % 128;
        boolean enabled = ((Boolean) p1).booleanValue();
        decode(40 + (ViewConfiguration.getDoubleTapTimeout() >> 16),
                new char[]{}, (byte) (75 - Gravity.getAbsoluteGravity(0, 0))).intern();

        settings.setFlag(enabled);
        Unit result = VoidResult.INSTANCE;
        int after = seed + 125;
        sequence = after % 128;
        return result;
    }

    public static final class FlagTask implements Runnable {

        private FlagTask() {
        }

        public FlagTask(OnCompleteTaskListener listeners, Task2 initializeTask) {
            this.listener = listeners;
            this.task = initializeTask;
        }

        private OnCompleteTaskListener listener;
        private Task2 task;


        @Override
        public final void run() {
            // Deliver the task to the listener while holding its lock.
            synchronized (listener.lock) {
                if (listener.listener != null) {
                    listener.listener.onComplete(task);
                }
            }
        }
    }

    // Decodes a string pair by pair through the character grid.
    private static String decode(int length, char[] input, byte offset) {
        int next = sequence + 75;
        seed = next % 128;

        char[] alphabet;
        char key;
        char[] output;

        if (next % 2 == 0) {
            alphabet = keyChars;
            key = keyChar;
            output = new char[length];
            if (length >> 5 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
        } else {
            alphabet = keyChars;
            key = keyChar;
            output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
        }
        if (length > 1) {
            int step = sequence + 25;
            seed = step % 128;

            for (int j = 0; j < length; j += 2) {
                char first = input[j];
                int k = j + 1;
                char second = input[k];

                if (first == second) {
                    output[j] = (char) (first - offset);
                    output[k] = (char) (second - offset);
                } else {
                    int row1 = CipherGrid.rowOf(first, key);
                    int column1 = CipherGrid.columnOf(first, key);
                    int row2 = CipherGrid.rowOf(second, key);
                    int column2 = CipherGrid.columnOf(second, key);

                    if (column1 == column2) {
                        int shifted1 = CipherGrid.shift(row1, key);
                        int shifted2 = CipherGrid.shift(row2, key);
                        int index1 = CipherGrid.indexAt(shifted1, column1, key);
                        int index2 = CipherGrid.indexAt(shifted2, column2, key);
                        output[j] = alphabet[index1];
                        output[k] = alphabet[index2];
                    } else if (row1 == row2) {
                        int shifted1 = CipherGrid.shift(column1, key);
                        int shifted2 = CipherGrid.shift(column2, key);
                        int index1 = CipherGrid.indexAt(row1, shifted1, key);
                        int index2 = CipherGrid.indexAt(row2, shifted2, key);
                        output[j] = alphabet[index1];
                        output[k] = alphabet[index2];
                    } else {
                        int index1 = CipherGrid.indexAt(row1, column2, key);
                        int index2 = CipherGrid.indexAt(row2, column1, key);
                        output[j] = alphabet[index1];
                        output[k] = alphabet[index2];
                    }
                }
            }
        }
        return new String(output);
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u0005';
    }

}
