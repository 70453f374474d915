/*
 * Shared Function1 that DismissalResultObserver passes as the error callback; it casts its
 * argument to Exception, hands it with the name "it" to Intrinsics.IconCompatParcelizer, and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DismissalErrorLambda extends LambdaBase implements Function1 {
    public static final DismissalErrorLambda INSTANCE = new DismissalErrorLambda();

    @Override
    public final Object invoke(Object it) {
        Intrinsics.IconCompatParcelizer((Exception) it, "it");
        return Unit.INSTANCE;
    }

    DismissalErrorLambda() {
        super(1);
    }
}
