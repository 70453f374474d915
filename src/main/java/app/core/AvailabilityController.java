/*
 * Works out an availability state for the device finder and keeps it published. execute adds the
 * finder's active LiveData as a source of the result mediator through AvailabilityObserver. On
 * every change, that observer calls getState and sets the outcome on the mediator obtained from
 * getLiveData.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AvailabilityController extends ObservableTask {
    private final DeviceFinder deviceFinder;
    private final PreferenceReader preferenceReader;

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        result.addSource(this.deviceFinder.getActive(), (Observer) new AvailabilityObserver(this));
    }

    public AvailabilityController(DeviceFinder finder, PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(finder, "finder");
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.deviceFinder = finder;
        this.preferenceReader = buildConfiguration;
    }

    public static final MediatorLiveData getLiveData(AvailabilityController controller) {
        return controller.result;
    }

    public static final AvState getState(AvailabilityController controller) {
        AvState state;
        // The feature flag takes priority: when FINDER is off, the state is NOT_AVAILABLE whatever
        // the active value is.
        if (!controller.preferenceReader.isFeatureEnabled(FeatureFlag.FINDER)) {
            state = AvState.NOT_AVAILABLE;
        } else {
            Object value = controller.deviceFinder.getActive().getValue();
            // When the active value matches Boolean.TRUE, the state is ACTIVE. Otherwise it falls
            // to PROVISIONED if the finder is provisioned, as with a false value on a provisioned
            // finder, and to AVAILABLE if it is not.
            state = eex.MediaBrowserCompat$CustomActionResultReceiver((Boolean) (value == null ? null : value),
                    Boolean.TRUE) ? AvState.ACTIVE
                    : controller.deviceFinder.isProvisioned()
                    ? AvState.PROVISIONED : AvState.AVAILABLE;
        }
        return state;
    }
}
