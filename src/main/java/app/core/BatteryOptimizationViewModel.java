/*
 * View model that exposes two observable values. The constructor stores four collaborators and
 * derives isIgnoreBatteryOptimizationsRequestEnabled by mapping isEnabledResult through
 * BatteryOptimizationViewModel$EnabledMapper. It then links backgroundRestrictionResult into the
 * backgroundRestrictionState mediator through a BatteryOptimizationViewModel$3 observer. Last, it
 * calls the ignore-optimizations use case with isEnabledResult as its output, without keeping that
 * use case in a field. The static counters and key values are shared by all instances and are set
 * once in the static block.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class BatteryOptimizationViewModel extends ViewModel {
    // Obfuscation-related state
    private static int stateB;
    private static long seedLong;
    private static int seedInt;
    private static char keyChar;
    private static int stateA;
    final LiveData<Boolean> isIgnoreBatteryOptimizationsRequestEnabled;
    final PowerStateChecker backgroundRestrictionUseCase;
    final AnalyticsTracker tracking;
    final NotificationSender removeNotificationUseCase;
    /**
     * Package-visible so that BatteryOptimizationViewModel$3$4 can reach it through
     * parent.viewModel and set each unwrapped state.
     */
    MediatorLiveData<BackgroundRestrictionState> backgroundRestrictionState;
    final MarketingDataEvent launchBatterySystemSettingsUseCase;
    private final MutableLiveData<AsyncResult<Boolean>> isEnabledResult;
    MutableLiveData<AsyncResult<BackgroundRestrictionState>> backgroundRestrictionResult;

    static {
        // Worked order: stateA starts at 1, initKeys sets the key values, then stateB, still at
        // its default 0, gives next 81, so stateA becomes 81.
        stateA = 1;
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        int next = stateB + 81;
        stateA = next % 128;
        int parity = next % 2;
    }

    public BatteryOptimizationViewModel(
            PowerStateChecker powerStateChecker,
            IgnoreBatteryOptimizationsUseCase ignoreBatteryOptimizationsUseCase,
            MarketingDataEvent marketingDataEvent,
            NotificationSender notificationSender,
            AnalyticsTracker tracking) {
        eex.IconCompatParcelizer(powerStateChecker, "backgroundRestrictionUseCase");
        eex.IconCompatParcelizer(ignoreBatteryOptimizationsUseCase, "isIgnoreBatteryOptimizationsRequestEnabledUseCase");
        eex.IconCompatParcelizer(marketingDataEvent, "launchBatterySystemSettingsUseCase");
        eex.IconCompatParcelizer(notificationSender, "removeNotificationUseCase");
        eex.IconCompatParcelizer(tracking, "tracking");

        this.backgroundRestrictionUseCase = powerStateChecker;
        this.launchBatterySystemSettingsUseCase = marketingDataEvent;
        this.removeNotificationUseCase = notificationSender;
        this.tracking = tracking;

        // isEnabledResult must exist before Transformations.map, which takes it as the source of
        // the derived LiveData.
        this.isEnabledResult = new MutableLiveData<>();
        this.isIgnoreBatteryOptimizationsRequestEnabled = Transformations.map((LiveData) this.isEnabledResult, (edu) BatteryOptimizationViewModel$EnabledMapper.instance);

        this.backgroundRestrictionState = new MediatorLiveData<>();
        this.backgroundRestrictionResult = new MutableLiveData<>();

        // The arrays are empty, so decode returns at its first check and the interned value is
        // discarded.
        decode(-317822934 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[0], (char) (26048 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), new char[0], new char[0]).intern();

        // Observe backgroundRestrictionResult and map to state if success
        BatteryOptimizationViewModel$3 observer = new BatteryOptimizationViewModel$3(this);
        this.backgroundRestrictionState.addSource((LiveData) this.backgroundRestrictionResult, (Observer) observer);

        // Request whether ignoring battery optimizations may be asked for
        ignoreBatteryOptimizationsUseCase.execute(ebh.read, this.isEnabledResult);
    }

    // Decodes an obfuscated string
    static String decode(int i, char[] keyArray1, char seed, char[] cipherChars, char[] keyArray2) {
        // A zero-length cipherChars returns at once without touching the key arrays; otherwise
        // keyArray1 needs one element and keyArray2 three.
        if (cipherChars.length == 0) {
            return "";
        }
        char[] localCopy1 = (char[]) keyArray1.clone();
        char[] localCopy2 = (char[]) keyArray2.clone();
        localCopy1[0] = (char) (seed ^ localCopy1[0]);
        localCopy2[2] += (char) i;
        int length = cipherChars.length;
        char[] output = new char[length];
        int next = stateB + 61;
        stateA = next % 128;
        int parity = next % 2;
        int index = 0;
        // Nothing in the loop body writes stateA, so stateA + 77 has the same parity on every pass
        // and every character takes one branch. With stateB at 0 on entry, stateA is 61 and
        // loopNext is 138, so the even branch runs.
        while (index < length) {
            int loopNext = stateA + 77;
            stateB = loopNext % 128;
            if (loopNext % 2 == 0) {
                KeyMixer.mix(localCopy1, localCopy2, index);
                output[index] = (char) (cipherChars[index] ^ localCopy1[(index + 3) % 4] ^ seedLong ^ seedInt ^ keyChar);
                index++;
                continue;
            }
            try {
                KeyMixer.mix(localCopy1, localCopy2, index);
                // index >> 5 >> 4 equals index >> 9, so slot 0 for any index below 512. The step
                // of 59 writes only every 59th character and leaves the rest as '\0'.
                output[index] = (char) ((cipherChars[index] ^ localCopy1[index >> 5 >> 4]) + seedLong + seedInt & keyChar);
                index += 59;
            } catch (Exception e) {
                throw e;
            }
        }
        return new String(output);
    }

    /**
     * Called once from the static block: keyChar and seedLong are reset to zero, and seedInt
     * receives a fixed constant.
     */
    static void initKeys() {
        keyChar = '\0';
        seedLong = 0L;
        seedInt = 840766315;
    }
}
