/*
 * Turns the antivirus feature's availability into an AvState held in liveData. observeAvailability
 * adds the scanner's active-state LiveData as a source of liveData, and each change runs
 * computeState, whose result is set as a SuccessResult. execute casts its argument to Unit and
 * forwards it.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ProtectionStatusController extends ObservableTask {
    /** The antivirus feature's AvState for the screens; the same LiveData as liveData. */
    public final MediatorLiveData uiState = this.liveData;
    private final AntivirusScanner antivirusScanner;
    private final PreferenceReader preferenceReader;

    @Override
    public final void execute(Object parameters) {
        this.observeAvailability((Unit) parameters);
    }

    public ProtectionStatusController(AntivirusScanner antiVirus, PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.antivirusScanner = antiVirus;
        this.preferenceReader = buildConfiguration;
    }

    public final void observeAvailability(Unit parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");

        AntivirusScanner scanner = this.antivirusScanner;
        LiveData activeState = scanner.getActiveState();

        ProtectionStatusController ctl = this;

        // The emitted value is ignored and the state is recomputed from the current feature flag,
        // active value and provisioning; MediatorLiveData only delivers source changes while
        // liveData has active observers.
        Observer observer = new Observer() {
            @Override
            public final void onChanged(Object value) {
                MediatorLiveData ld2 = ProtectionStatusController.getLiveData(ctl);

                AvState u = ProtectionStatusController.computeState(ctl);

                AsyncResult.SuccessResult<AvState> newVal =
                        new AsyncResult.SuccessResult<>(u);

                ld2.setValue(newVal);
            }
        };

        this.liveData.addSource(activeState, observer);
    }

    public static final MediatorLiveData getLiveData(ProtectionStatusController controller) {
        return controller.liveData;
    }

    /**
     * Checks run in a fixed order: flag off gives NOT_AVAILABLE without touching the scanner;
     * otherwise an active value of true gives ACTIVE, then provisioning gives PROVISIONED, else
     * AVAILABLE. With the flag on, active value null and provisioning true, the result is
     * PROVISIONED.
     */
    public static final AvState computeState(ProtectionStatusController ctl) {
        AvState state;
        PreferenceReader pr = ctl.preferenceReader;
        FeatureFlag flag = FeatureFlag.ANTIVIRUS;
        boolean enabled = pr.isFeatureEnabled(flag);

        if (!enabled) {
            state = AvState.NOT_AVAILABLE;
        } else {
            LiveData activeState = ctl.antivirusScanner.getActiveState();
            Object live = activeState.getValue();
            // An unset LiveData value counts as no value.
            Boolean isScanning = (Boolean) (live == null ? null : live);

            // A null or false active value does not match Boolean.TRUE and falls through to the
            // provisioning check.
            if (eex.MediaBrowserCompat$CustomActionResultReceiver(isScanning, Boolean.TRUE)) {
                state = AvState.ACTIVE;
            } else if (ctl.antivirusScanner.isProvisioned()) {
                state = AvState.PROVISIONED;
            } else {
                state = AvState.AVAILABLE;
            }
        }
        return state;
    }
}
