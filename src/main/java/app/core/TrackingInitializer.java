/*
 * Deferred lookup of the AnalyticsTracker from Koin, run by a lazy delegate in the fragment.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.j;

public final class TrackingInitializer extends eez implements edt {
    private ComponentCallbacks callbacks;

    private j.aux extras;

    private edt initializer;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        j.aux extras = this.extras;
        edt initializer = this.initializer;
        // Reaches Koin through the given ComponentCallbacks and resolves AnalyticsTracker from the
        // root scope, forwarding extras and initializer unchanged. Every invoke performs a new
        // lookup, so the result is cached only by the Lazy that wraps this object.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), extras, initializer);
    }

    public TrackingInitializer(ComponentCallbacks callbacks, j.aux extras, edt initializer) {
        super(0);
        this.callbacks = callbacks;
        this.extras = extras;
        this.initializer = initializer;
    }
}
