/*
 * Observes the app init state for AppStartup. When APPLICATION_INIT_COMPLETED arrives, it marks
 * the launch-target resolver completed, publishes a success result on the startup live data and
 * schedules InitTask on the background scheduler to detach the source. Any other state, or null,
 * falls through to a decode call whose result is interned and dropped. decode follows the same
 * table scheme as AppStartup's, with its own table and key.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;

final class AppStartupListener implements androidx.lifecycle.Observer {
    private static int counterA = 1;
    private static boolean decodeEnabled = true;
    private static int decodeKey = 291;
    private static int counterB;
    private static boolean decodeFlag = true;
    private static char[] decodeTable = {374, 407, 388, 405, 376, 364, 361, 399, 402, 410, 406, 392, 358};
    final AppStartup appStartup;

    AppStartupListener(AppStartup appStartup) {
        this.appStartup = appStartup;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = counterA + 105;
        counterB = i % 128;
        InitStateSource.InitState state = (InitStateSource.InitState) obj;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (state != null) {
            // Only the completed state is acted on, and the return skips the decode call below.
            switch (state) {
                case APPLICATION_INIT_COMPLETED:
                    // Completion is recorded before the success value is set, so observers
                    // reacting to that value see the resolver already marked.
                    AppStartup.getAdvanceToNextLaunchTargetUseCase(this.appStartup).setCompleted(true);
                    AppStartup.getInitLiveData(this.appStartup).setValue(new AsyncResult.SuccessResult(Unit.INSTANCE));
                    BackgroundExecutor backgroundExecutor = BackgroundExecutor.INSTANCE;
                    DefaultArgs<Unit> task = new InitTask(this);
                    Intrinsics.checkNotNullParameter(task, "task");
                    // Removal of the source is handed to the background scheduler instead of being
                    // done inside this callback.
                    BackgroundExecutor.scheduler.execute(task);
                    return;
                default:
                    break;
            }
        }
        // The minimum fling velocity shifted right by 16 is 0 for any value below 65536, which
        // gives an offset of 127.
        decode(new byte[]{-116, -117, -125, -115, -116, -117, -123, -118, -119, -120, -121, -122, -123, -126, -124, -125, -126, -127}, null, 127 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), null).intern();
        int i2 = counterA + 105;
        counterB = i2 % 128;
    }

    // Rebuilds a string from the lookup table, reading the input from its last element backwards.
    private static String decode(byte[] encodedBytes, char[] encodedChars, int offset, int[] encodedInts) {
        int step = counterB + 71;
        counterA = step % 128;
        char[] table = decodeTable;
        int key = decodeKey;
        int index = 0;
        // decodeFlag starts true and is never cleared here, so the byte array branch is taken.
        if (decodeFlag) {
            int length = encodedBytes.length;
            char[] decoded = new char[length];
            while (index < length) {
                int loopStep = counterA + 17;
                counterB = loopStep % 128;
                if (loopStep % 2 != 0) {
                    decoded[index] = (char) (table[encodedBytes[(length + 0) * index] - offset] / key);
                    index += 39;
                    continue;
                }
                decoded[index] = (char) (table[encodedBytes[length - 1 - index] + offset] - key);
                index++;
            }
            return new String(decoded);
        }
        if (decodeEnabled) {
            int charStep = counterB + 73;
            counterA = charStep % 128;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            for (; index < length; index++) {
                decoded[index] = (char) (table[encodedChars[length - 1 - index] - offset] - key);
            }
            return new String(decoded);
        }
        int length = encodedInts.length;
        char[] decoded = new char[length];
        for (int position = 0; position < length; position++) {
            decoded[position] = (char) (table[encodedInts[length - 1 - position] - offset] - key);
        }
        String result = new String(decoded);
        int endStep = counterB + 79;
        counterA = endStep % 128;
        if (endStep % 2 == 0) {
            int failure = 28 / 0;
            return result;
        }
        return result;
    }
}
