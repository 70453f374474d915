/*
 * Checks only that its argument is a non-null Exception, then returns Unit with no other effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StatusErrorCallback extends LambdaBase implements Function1 {
    public static final StatusErrorCallback INSTANCE = new StatusErrorCallback();

    @Override
    public final Object invoke(Object t) {
        Intrinsics.checkNotNullParameter((Exception) t, "it");
        return Unit.INSTANCE;
    }

    StatusErrorCallback() {
        super(1);
    }
}
