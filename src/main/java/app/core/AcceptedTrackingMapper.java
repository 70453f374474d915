/*
 * Singleton one-argument Kotlin function that turns an AsyncResult into a boolean;
 * EulaUpdateViewModel uses it to derive trackingAllowedState from allowedResult.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AcceptedTrackingMapper extends Lambda implements Function1 {

    public static final AcceptedTrackingMapper INSTANCE;

    public final boolean invoke(AsyncResult allowed) {
        Intrinsics.checkNotNullExpressionValue(allowed, "allowed");
        // Same three-helper pattern as AcceptedMapper: pass the Boolean through, false for an
        // exception, false from the provider, then cast and unbox.
        return ((Boolean)R.if_.IconCompatParcelizer(allowed, (Function1)BooleanUnboxer.INSTANCE, (Function1)ExceptionToFalseMapper2.INSTANCE, (Function0)FalseProvider.INSTANCE)).booleanValue();
    }

    AcceptedTrackingMapper() {
        super(1);
    }

    static {
        AcceptedTrackingMapper instance = new AcceptedTrackingMapper();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((AsyncResult)o);
    }
}
