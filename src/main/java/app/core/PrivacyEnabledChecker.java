/*
 * Reduces an AsyncResult to a primitive boolean by passing it to IconCompatParcelizer together
 * with EnabledFlagDecoder, PrivacyErrorLogger and FalseSupplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyEnabledChecker extends Lambda implements Function1 {
    public static final PrivacyEnabledChecker INSTANCE = new PrivacyEnabledChecker();

    @Override
    public final Object invoke(Object it) {
        AsyncResult enabled = (AsyncResult) it;
        Intrinsics.checkParameterIsNotNull(enabled, "enabled");
        // Each of the three handlers returns a Boolean; the object that comes back is cast to
        // Boolean and unboxed.
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(enabled, (Function1) EnabledFlagDecoder.INSTANCE,
                (Function1) PrivacyErrorLogger.INSTANCE, (Function0) FalseSupplier.INSTANCE)).booleanValue();
    }

    PrivacyEnabledChecker() {
        super(1);
    }
}
