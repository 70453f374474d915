package app.core;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class AppStateWatcher extends BaseViewModel {
    private static char key;
    private static char[] alphabet;

    private final AppControl appControl;
    private final Observer<Boolean> observer;

    static {
        initDecoder();
    }

    public AppStateWatcher(AppControl appControl) {
        super();
        eex.IconCompatParcelizer(appControl, "appControl");
        this.appControl = appControl;
        final AppStateWatcher watcher = this;
        // Publishes each non-null app state as a successful result.
        Observer stateObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                Boolean state = (Boolean) value;
                if (state != null) {
                    boolean booleanValue = state;
                    AppStateWatcher.getResultHolder(watcher)
                            .setValue(new AsyncResult.SuccessResult<>(booleanValue));
                }
            }
        };
        this.observer = stateObserver;
    }

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");
        long uptimeMillis = SystemClock.uptimeMillis();
        decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 35,
                new char[]{}, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 104)).intern();
        resultHolder.write(this.appControl.getAppState(), this.observer);
    }

    public static final MediatorLiveData getResultHolder(AppStateWatcher watcher) {
        MediatorLiveData<AsyncResult<Boolean>> holder = watcher.resultHolder;
        return holder;
    }

    // Decodes an obfuscated string using a digraph grid cipher over the alphabet table.
    private static String decode(int length, char[] chars, byte offset) {
        if (chars != null && chars.length == 0) return ""; // the hidden string is empty in this source
        char[] table = alphabet;
        char gridKey = key;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int index = 0;
            while (index < length) {
                char first = chars[index];
                int next = index + 1;
                char second = chars[next];
                if (first == second) {
                    decoded[index] = (char) (first - offset);
                    decoded[next] = (char) (second - offset);
                } else {
                    int firstRow = GridCipher.row(first, gridKey);
                    int firstColumn = GridCipher.column(first, gridKey);
                    int secondRow = GridCipher.row(second, gridKey);
                    int secondColumn = GridCipher.column(second, gridKey);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = GridCipher.next(firstRow, gridKey);
                        int shiftedSecond = GridCipher.next(secondRow, gridKey);
                        int firstCell = GridCipher.cell(shiftedFirst, firstColumn, gridKey);
                        int secondCell = GridCipher.cell(shiftedSecond, secondColumn, gridKey);
                        decoded[index] = table[firstCell];
                        decoded[next] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = GridCipher.next(firstColumn, gridKey);
                        int shiftedSecond = GridCipher.next(secondColumn, gridKey);
                        int firstCell = GridCipher.cell(firstRow, shiftedFirst, gridKey);
                        int secondCell = GridCipher.cell(secondRow, shiftedSecond, gridKey);
                        decoded[index] = table[firstCell];
                        decoded[next] = table[secondCell];
                    } else {
                        int firstCell = GridCipher.cell(firstRow, secondColumn, gridKey);
                        int secondCell = GridCipher.cell(secondRow, firstColumn, gridKey);
                        decoded[index] = table[firstCell];
                        decoded[next] = table[secondCell];
                    }
                }
                index += 2;
            }
        }
        return new String(decoded);
    }

    static void initDecoder() {
        alphabet = new char[]{};
        key = '\u0005';
    }

    public static final class IntentDeliveryTask implements Runnable {
        private IntentListeners.Registration registration;
        private Intent intent;

        private IntentDeliveryTask() {
        }

        IntentDeliveryTask(IntentListeners.Registration registration, Intent intent) {
            this.registration = registration;
            this.intent = intent;
        }

        @Override
        public final void run() {
            IntentListeners.Registration current = this.registration;
            Intent delivered = this.intent;
            current.listener.onIntent(current.source, delivered);
        }
    }
}
