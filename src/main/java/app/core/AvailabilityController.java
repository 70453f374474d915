package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import app.core.ir;
import app.core.iv;

public final class AvailabilityController extends ObservableTask {
    private final DeviceFinder deviceFinder;
    private final PreferenceReader preferenceReader;

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((ebh) parameters, "parameters");
        result.write(this.deviceFinder.getActive(), (iv) new AvailabilityObserver(this));
    }

    public AvailabilityController(DeviceFinder finder, PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(finder, "finder");
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.deviceFinder = finder;
        this.preferenceReader = buildConfiguration;
    }

    public static final ir getLiveData(AvailabilityController controller) {
        return controller.result;
    }

    public static final AvState getState(AvailabilityController controller) {
        AvState state;
        if (!controller.preferenceReader.isEnabled(Feature.FINDER)) {
            state = AvState.NOT_AVAILABLE;
        } else {
            Object value = controller.deviceFinder.getActive().MediaBrowserCompat$CustomActionResultReceiver;
            state = eex.MediaBrowserCompat$CustomActionResultReceiver((Boolean) (value == LiveData.write ? null : value),
                    Boolean.TRUE) ? AvState.ACTIVE
                    : controller.deviceFinder.isProvisioned()
                    ? AvState.PROVISIONED : AvState.AVAILABLE;
        }
        return state;
    }
}
