/*
 * View model that starts app launch by wiring the init-state source into its result
 * MediatorLiveData, with AppStartupListener reacting to each state. The static getters hand the
 * private fields to that listener and to InitTask. Each method also advances two static counters,
 * and the modulo keeps them in the range 0 to 127. decode rebuilds strings from a static table
 * that initDecodeTables fills once, in the static initializer.
 */
package app.core;

import android.view.ViewConfiguration;

import java.io.File;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class AppStartup extends BaseViewModel {
    private static int counterA = 1;
    private static boolean decodeEnabled;
    private static int decodeKeyA;
    private static int counterB;
    private static boolean decodeFlag;
    private static char[] decodeTable;
    private final InitStateSource appInitState;
    private final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;

    static {
        // This fills the table and key that decode reads, so it has to run before any decode call.
        initDecodeTables();
        int step = counterA + 35;
        counterB = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static final OnboardingFlowResolver getAdvanceToNextLaunchTargetUseCase(AppStartup startup) {
        int step = counterA + 23;
        counterB = step % 128;
        OnboardingFlowResolver useCase = startup.advanceToNextLaunchTargetUseCase;
        int nextStep = counterA + 13;
        counterB = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 98 / 0;
            return useCase;
        }
        return useCase;
    }

    public static final InitStateSource getAppInitState(AppStartup startup) {
        int branch;
        int step = counterA + 53;
        counterB = step % 128;
        if (step % 2 != 0) {
            branch = 33;
        } else {
            branch = 24;
        }
        InitStateSource state = startup.appInitState;
        if (branch == 33) {
            int failure = 61 / 0;
            return state;
        } else {
            return state;
        }
    }

    @Override
    public final void start(Object parameters) {
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        byte[] encoded = {-116, -117, -125, -115, -116, -117, -123, -118, -119, -120, -121, -122, -123, -126, -124, -125, -126, -127};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The offset is 128 minus the sign of the timeout: 127 for a positive timeout and 128 for
        // zero. The interned result is not kept.
        decode(encoded, null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null).intern();
        // Each new value of the init state source reaches AppStartupListener while the source
        // stays registered; InitTask removes it later.
        this.result.addSource(this.appInitState.getSource(), new AppStartupListener(this));
        int step = counterB + 47;
        counterA = step % 128;
    }

    public AppStartup(InitStateSource appInitState, OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
        super();
        // Both dependencies are required, and a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(appInitState, "appInitState");
        Intrinsics.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        this.appInitState = appInitState;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
    }

    public static final MediatorLiveData<AsyncResult<Unit>> getInitLiveData(AppStartup startup) {
        int step = counterB + 67;
        counterA = step % 128;
        MediatorLiveData<AsyncResult<Unit>> liveData = startup.result;
        int nextStep = counterA + 73;
        counterB = nextStep % 128;
        return liveData;
    }

    // Rebuilds a string from the lookup table, reading the input from its last element backwards.
    private static String decode(byte[] encodedBytes, char[] encodedChars, int offset, int[] encodedInts) {
        // The flags decide which input array is read. initDecodeTables sets decodeFlag true and
        // nothing here clears it, so the byte array branch runs and the other arrays may be null.
        char[] table = decodeTable;
        int key = decodeKeyA;
        int index = 0;
        if (decodeFlag) {
            int step = counterA + 93;
            counterB = step % 128;
            int length;
            char[] decoded;
            if (step % 2 != 0) {
                length = encodedBytes.length;
                decoded = new char[length];
                // Starting at 1 leaves the first output char as zero.
                index = 1;
            } else {
                length = encodedBytes.length;
                decoded = new char[length];
            }
            int nextStep = counterA + 53;
            counterB = nextStep % 128;
            for (; index < length; index++) {
                // Each output char is the table entry at the input value plus the offset, minus
                // the key, with the input read from its end towards its start.
                decoded[index] = (char) (table[encodedBytes[length - 1 - index] + offset] - key);
            }
            return new String(decoded);
        }
        if (decodeEnabled) {
            int step = counterA + 49;
            counterB = step % 128;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            for (; index < length; index++) {
                decoded[index] = (char) (table[encodedChars[length - 1 - index] - offset] - key);
            }
            return new String(decoded);
        }
        int length = encodedInts.length;
        char[] decoded = new char[length];
        while (index < length) {
            int step = counterA + 119;
            counterB = step % 128;
            if (step % 2 != 0) {
                decoded[index] = (char) (table[encodedInts[length + 0 >>> index] / offset] % key);
                index += 91;
                continue;
            }
            decoded[index] = (char) (table[encodedInts[length - 1 - index] - offset] - key);
            index++;
        }
        return new String(decoded);
    }

    static void initDecodeTables() {
        // Setting both flags true selects the byte array branch in decode.
        decodeKeyA = 194;
        decodeTable = new char[]{277, 310, 291, 308, 279, 267, 264, 302, 305, 313, 309, 295, 261};
        decodeEnabled = true;
        decodeFlag = true;
    }
}
