/*
 * Shared, stateless Function0 whose invoke does nothing and returns Unit; DismissalResultObserver
 * passes it as the empty-result callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DismissalEmptyLambda extends LambdaBase implements Function0 {
    public static final DismissalEmptyLambda INSTANCE = new DismissalEmptyLambda();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DismissalEmptyLambda() {
        // Passes 0, the number of parameters invoke takes.
        super(0);
    }
}
