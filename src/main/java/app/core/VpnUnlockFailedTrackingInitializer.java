package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import androidx.appcompat.R;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.j;

// Resolves the tracking instance from the dependency container of the given component.
public final class VpnUnlockFailedTrackingInitializer extends eez implements edt {
    private ComponentCallbacks owner;
    private j.aux extras;
    private edt parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = owner;
        j.aux creationExtras = extras;
        edt function0  = parameters;
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, function0);
    }

    public VpnUnlockFailedTrackingInitializer(ComponentCallbacks $this_viewModel, j.aux $extras, edt $parameters) {
        super(0);
        this.owner  = $this_viewModel;
        this.extras  = $extras;
        this.parameters  = $parameters;
    }

}
