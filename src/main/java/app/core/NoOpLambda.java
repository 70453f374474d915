/*
 * Shared, stateless Function0 that does nothing and returns Unit; GroupDataObserver passes it as
 * the empty-result callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpLambda extends LambdaBase implements Function0 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NoOpLambda() {
        super(0);
    }
}
