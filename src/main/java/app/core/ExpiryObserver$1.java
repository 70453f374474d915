/*
 * Shared no-argument function that does nothing and returns Unit; ExpiryObserver passes it as the
 * last callback of its dispatch.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ExpiryObserver$1 extends LambdaBase implements Function0 {
    public static final ExpiryObserver$1 INSTANCE = new ExpiryObserver$1();

    ExpiryObserver$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
