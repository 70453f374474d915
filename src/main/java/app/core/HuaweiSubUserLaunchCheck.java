/*
 * Decides on each execute call whether a launch prompt should be shown, combining a device result
 * from huaweiUseCase, DeviceUtils.isSupported, a sub-user result for the current profile, the
 * current value of the monitor's active state and the dismissal flag in settings. Both use-case
 * results pass through androidx.appcompat.R.if_.IconCompatParcelizer together with a Boolean
 * mapper, an exception rethrower and a FALSE fallback, and the returned Object is unboxed. The
 * static fields counter and savedCounter are shared by execute, decode and the static initializer,
 * and are rewritten as mod-128 step values along several paths.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import app.core.dlh;
import com.google.android.play.core.tasks.Task;
import app.core.ebh;
import app.core.edt;
import app.core.edu;
import app.core.eex;
import kotlin.Unit;

public final class HuaweiSubUserLaunchCheck extends LiveDataTask {

    private final ScanController4 monitor;
    private final SettingsStore settings;
    private final AccountInfoAction userProfileUseCase;
    private final IsHuaweiDeviceUseCase huaweiUseCase;

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        char shift = (char) KeyEvent.keyCodeFromString("");
        // The decoded string is interned and then discarded, so execute's answer does not depend
        // on it.
        decode(shift,
                TextUtils.indexOf("", '0', 0, 0) + 1,
                (android.os.Process.myPid() >> 22) + 48).intern();
        // HuaweiBooleanUnboxer maps a Boolean result, HuaweiExceptionThrower receives an
        // exception, and HuaweiAlwaysFalseProvider supplies FALSE; unboxing the cast result means
        // a null return would throw NullPointerException here.
        boolean huawei = (((java.lang.Boolean)(androidx.appcompat.R.if_.IconCompatParcelizer(huaweiUseCase.runForResult(ebh.read),
                (edu) HuaweiBooleanUnboxer.instance,
                (edu) HuaweiExceptionThrower.instance,
                (edt) HuaweiAlwaysFalseProvider.instance))));
        // Same pattern for the current profile: SubUserTypeCheck yields TRUE only for
        // UserType.SUB_USER, and both results are computed before any gate is tested.
        boolean isSubUser = (((java.lang.Boolean)(androidx.appcompat.R.if_.IconCompatParcelizer(userProfileUseCase.runForResult(ebh.read),
                (edu) SubUserTypeCheck.instance,
                (edu) HuaweiExceptionRethrower.instance,
                (edt) HuaweiAlwaysFalseSupplier.instance))));
        // LiveData.getValue reads the current value without observing, so it is null until the
        // monitor has posted one.
        Object state = monitor.getActiveState()
                .getValue();
        if (state == null) {
            state = null;
        }

        Boolean stateValue = (Boolean) state;
        boolean activityTimeout;
        // A null state counts as no timeout, so only an explicit TRUE from the monitor blocks the
        // prompt.
        if (stateValue != null) {
            // Counter bookkeeping only; counter stays in 0..127 and does not influence
            // activityTimeout.
            int step = savedCounter + 57;
            counter = step % 128;
            activityTimeout = stateValue;
        } else {
            activityTimeout = false;
        }

        boolean result = false;
        // The && chain evaluates left to right, so DeviceUtils.isSupported runs only after a
        // positive device result, and settings are read only when all four gates pass.
        if (huawei && DeviceUtils.isSupported() && isSubUser && !activityTimeout) {
            // The parity of step picks the branch: with counter at 1, step is 108 and savedCounter
            // becomes 108, so the else-if path runs and returns true only when the prompt has not
            // been dismissed.
            int step = counter + 107;
            savedCounter = step % 128;
            if (step % 2 != 0) {
                if (!settings.isHuaweiPromptDismissed()) {
                    step = counter + 67;
                    savedCounter = step % 128;
                }
                result = true;
            } else if (!settings.isHuaweiPromptDismissed()) {
                step = counter + 67;
                savedCounter = step % 128;
                result = true;
            }
        }

        return result;
    }

    /**
     * Each collaborator is passed with its parameter name to eex.IconCompatParcelizer before being
     * stored in its final field.
     */
    public HuaweiSubUserLaunchCheck(ScanController4 activityMonitor,
                                    SettingsStore appSettings,
                                    AccountInfoAction getCurrentUserProfileUseCase,
                                    IsHuaweiDeviceUseCase isHuaweiDeviceUseCase) {
        eex.IconCompatParcelizer(activityMonitor, "activityMonitor");
        eex.IconCompatParcelizer(appSettings, "appSettings");
        eex.IconCompatParcelizer(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        eex.IconCompatParcelizer(isHuaweiDeviceUseCase, "isHuaweiDeviceUseCase");
        monitor = activityMonitor;
        settings = appSettings;
        userProfileUseCase = getCurrentUserProfileUseCase;
        huaweiUseCase = isHuaweiDeviceUseCase;
    }

    /**
     * Holds one SplitInstallRequest so that a SplitInstallManager given later can be asked to
     * start it.
     */
    public static final class SessionTransformer implements dlh {

        private SplitInstallRequest splitRequest;

        @Override
        public final Task<Integer> read(SplitInstallManager source) {
            // Returns the manager's task for the install session; an instance built with the
            // private constructor passes a null request.
            return source.startInstall(splitRequest);
        }

        private SessionTransformer() {}

        SessionTransformer(SplitInstallRequest request) {
            this.splitRequest = request;
        }

    }

    /**
     * Paired with savedCounter as a mod-128 step value; it starts at 1 and is rewritten by execute
     * and decode.
     */
    private static int counter = 1;

    // XORs the key characters with a position-scaled key and the shift character
    private static String decode(char shift, int deltaBase, int length) {
        // Returns before the loop when keyChars has no elements; otherwise keyChars must hold at
        // least deltaBase + length elements.
        if (keyChars != null && keyChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] result = new char[length];
        int i = 0;

        while (true) {
            if (i >= length) {
                String decoded = new String(result);
                int step = savedCounter + 33;
                counter = step % 128;
                if (step % 2 != 0) {
                    return decoded;
                }
                // Guard branch: dereferences null and throws when taken
                int nullLength = ((Object[]) null).length;
                return decoded;
            }
            int step = counter + 77;
            savedCounter = step % 128;
            // XOR binds looser than *, so the long product scaleFactor * i is XORed with the key
            // char and shift, then cast to char, keeping the low 16 bits; at i = 0 the product is
            // zero and the char is keyChars[deltaBase] XOR shift.
            result[i] = (char) (keyChars[deltaBase + i] ^
                    scaleFactor * i ^ shift);
            ++i;
        }
    }

    private static char[] keyChars;
    private static long scaleFactor;

    /**
     * Sets keyChars and scaleFactor; decode reads both, so this must run first, which the static
     * block ensures.
     */
    static void initKeys() {
        keyChars = new char[]{

        };

        scaleFactor = -768684926163836272L;
    }

    private static int savedCounter;

    static {
        initKeys();
        // With counter at 1, step is 24 and savedCounter becomes 24; 24 is even, so class
        // initialization skips the guard branch.
        int step = counter + 23;
        savedCounter = step % 128;
        if (step % 2 != 0) {
            // Guard branch: divides by zero when taken
            int guard = 84 / 0;
        }
    }
}
