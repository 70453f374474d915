/*
 * Failure callback for the VPN tutorial read. It casts its argument to Exception, applies the
 * not-null check and returns Unit without recording any privacy state.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PrivacyToggleHandlerError extends LambdaBase implements Function1 {
    public static final PrivacyToggleHandlerError INSTANCE = new PrivacyToggleHandlerError();

    @Override
    public final Object invoke(Object parameters) {
        Exception it = (Exception) parameters;
        Intrinsics.checkNotNullParameter((Object) it, "");
        return Unit.INSTANCE;
    }

    PrivacyToggleHandlerError() {
        super(1);
    }
}
