/*
 * Shared one-argument failure callback used by SessionObserver.onNext: its argument must be an
 * Exception, goes to Intrinsics.IconCompatParcelizer, and Unit.INSTANCE is returned.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ExceptionHandler extends LambdaBase implements Function1 {
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    ExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.IconCompatParcelizer((Object) (Exception) value, "");
        return Unit.INSTANCE;
    }
}
