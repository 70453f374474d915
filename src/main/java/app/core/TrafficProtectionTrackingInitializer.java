/*
 * Lazy initializer that resolves an AnalyticsTracker from the root scope of the Koin container
 * reached through the given ComponentCallbacks. The extras and initializer captured at
 * construction are passed unchanged to that lookup. The fragment's constructor supplies itself as
 * the callbacks and null for both.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrafficProtectionTrackingInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacksHolder;
    private j.aux extras;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = callbacksHolder;
        j.aux extras = this.extras;
        Function0 initializer = this.initializer;
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), extras, initializer);
    }

    public TrafficProtectionTrackingInitializer(ComponentCallbacks callbacks, j.aux extras, Function0 initializer) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        callbacksHolder = callbacks;
        this.extras = extras;
        this.initializer = initializer;
    }
}
