/*
 * Singleton one-argument Kotlin function that reduces an AsyncResult to a plain boolean;
 * EulaUpdateViewModel maps the custom-term acceptance LiveData with it.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AcceptedMapper extends Lambda implements Function1 {

    public final boolean invoke(AsyncResult accepted) {
        Intrinsics.checkNotNullExpressionValue(accepted, "accepted");
        // The helpers passed return the Boolean they get, false for any exception, and false with
        // no argument; the returned object is cast and unboxed, so a null there would throw.
        return ((Boolean)R.if_.IconCompatParcelizer(accepted, (Function1)BooleanUnboxer3.INSTANCE, (Function1)ExceptionToFalseMapper3.INSTANCE, (Function0)FalseProvider3.INSTANCE)).booleanValue();
    }

    AcceptedMapper() {
        super(1);
    }

    static {
        AcceptedMapper instance = new AcceptedMapper();
        INSTANCE = instance;
    }
    public static final AcceptedMapper INSTANCE;

    /**
     * Bridge for the erased Function1 interface: casts the argument and delegates to the typed
     * invoke.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((AsyncResult)o);
    }
}
