/*
 * Shared error callback that accepts an Exception, discards it and returns Unit, so
 * ExpiryObserver's dispatch changes no view model state through it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ExpiryObserver$4 extends LambdaBase implements Function1 {
    public static final ExpiryObserver$4 INSTANCE = new ExpiryObserver$4();

    ExpiryObserver$4() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
