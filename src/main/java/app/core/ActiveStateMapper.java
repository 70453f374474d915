/*
 * Turns an AsyncResult from the active-state LiveData of ScanHistoryViewModel into a plain
 * boolean. It hands the result and three stateless function singletons to
 * R.if_.IconCompatParcelizer.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveStateMapper
        extends Lambda
        implements Function1 {
    public static final ActiveStateMapper INSTANCE = new ActiveStateMapper();


    ActiveStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        AsyncResult active = (AsyncResult) object;
        // The returned Object is cast to Boolean before unboxing, so any other return type throws
        // ClassCastException.
        return ((Boolean) R.if_.IconCompatParcelizer(active, BooleanUnboxer.INSTANCE, ErrorFallback.INSTANCE,
                FalseDefault.INSTANCE)).booleanValue();
    }
}
