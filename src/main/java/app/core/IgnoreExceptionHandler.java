/*
 * Discards the failure passed in by the privacy-required check in PrivacyOnboardingFlow: it casts
 * its argument to Exception, applies the not-null check, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IgnoreExceptionHandler extends LambdaBase implements Function1 {
    public static final IgnoreExceptionHandler INSTANCE = new IgnoreExceptionHandler();

    @Override
    public final Object invoke(Object parameters) {
        Exception it = (Exception) parameters;
        Intrinsics.checkNotNullParameter((Object) it, "");
        return Unit.INSTANCE;
    }

    IgnoreExceptionHandler() {
        super(1);
    }
}
