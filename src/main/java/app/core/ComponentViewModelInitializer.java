/*
 * Lazy initializer whose invoke looks up an AnalyticsTracker in the root scope of the Koin
 * container attached to the stored ComponentCallbacks, and forwards the two other stored values
 * unchanged. SecureBrowsingStatusFragment wraps one in LazyKt.lazy, so the lookup waits until that
 * lazy is first read.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.j;

public final class ComponentViewModelInitializer extends eez implements edt {
    private ComponentCallbacks callbacks;
    private j.aux creationExtras;
    private edt extrasProvider;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), this.creationExtras, this.extrasProvider);
    }

    public ComponentViewModelInitializer(final ComponentCallbacks callbacks, final j.aux creationExtras, final edt extrasProvider) {
        super(0);
        this.callbacks = callbacks;
        this.creationExtras = creationExtras;
        this.extrasProvider = extrasProvider;
    }
}
