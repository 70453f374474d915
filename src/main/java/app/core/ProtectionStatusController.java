package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import app.core.ir;
import app.core.iv;

public final class ProtectionStatusController extends ObservableTask {
    private final AntivirusScanner antivirusScanner;
    private final PreferenceReader preferenceReader;

    @Override
    public final void execute(Object parameters) {
        this.observeAvailability((ebh) parameters);
    }

    public ProtectionStatusController(AntivirusScanner antiVirus, PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.antivirusScanner = antiVirus;
        this.preferenceReader = buildConfiguration;
    }

    public final void observeAvailability(ebh parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");

        AntivirusScanner scanner = this.antivirusScanner;
        LiveData activeState = scanner.getActiveState();

        ProtectionStatusController ctl = this;

        iv observer = new iv() {
            @Override
            public final void onChanged(Object value) {
                ir ld2 = ProtectionStatusController.getLiveData(ctl);

                AvState u = ProtectionStatusController.computeState(ctl);

                AsyncResult.SuccessResult<AvState> newVal =
                        new AsyncResult.SuccessResult<>(u);

                ld2.MediaBrowserCompat$CustomActionResultReceiver(newVal);
            }
        };

        this.liveData.write(activeState, observer);
    }

    public static final ir getLiveData(ProtectionStatusController controller) {
        return controller.liveData;
    }

    public static final AvState computeState(ProtectionStatusController ctl) {
        AvState state;
        PreferenceReader pr = ctl.preferenceReader;
        FeatureFlag flag = FeatureFlag.ANTIVIRUS;
        boolean enabled = pr.isEnabled(flag);

        if (!enabled) {
            state = AvState.NOT_AVAILABLE;
        } else {
            LiveData activeState = ctl.antivirusScanner.getActiveState();
            Object live = activeState.MediaBrowserCompat$CustomActionResultReceiver;
            // An unset LiveData value counts as no value.
            Boolean isScanning = (Boolean) (live == LiveData.write ? null : live);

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
