/*
 * Supplies the value for BackgroundRestrictionDialog's lazy analytics tracker: when invoked, it
 * fetches an AnalyticsTracker from the Koin root scope reached through the stored
 * ComponentCallbacks.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundRestrictionTrackingInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private CreationExtras qualifier;
    private Function0 parameters;

    /**
     * Lazy calls this on the first getValue(); the qualifier and parameters are passed unchanged,
     * and both may be null.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        CreationExtras qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }

    /**
     * Arity 0 matches Function0, the no-argument initializer form that LazyKt.lazy expects.
     */
    public BackgroundRestrictionTrackingInitializer(ComponentCallbacks callbacks, CreationExtras qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
