/*
 * Error callback that only checks the exception is non-null and then discards it, returning Unit;
 * the single INSTANCE serves every caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IgnoreErrorHandler extends LambdaBase<Unit> implements Function1<Exception, Unit> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final Unit invoke(Exception exc) {
        Intrinsics.checkParameterIsNotNull((Object) exc, "it");
        return Unit.INSTANCE;
    }

    IgnoreErrorHandler() {
        super(1);
    }
}
