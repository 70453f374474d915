package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private inject.DependencyQualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        inject.DependencyQualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, inject.DependencyQualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
