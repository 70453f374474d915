/*
 * A shared one-argument callback that casts its argument to Exception, rejects null through the
 * parameter check, and otherwise discards it, returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ErrorResultExceptionIgnorer extends LambdaBase implements Function1 {
    public static final ErrorResultExceptionIgnorer INSTANCE = new ErrorResultExceptionIgnorer();

    @Override
    public final Object invoke(Object p1) {
        Exception exc = (Exception) p1;
        Intrinsics.checkNotNullParameter((Object) exc, (String) "");
        return Unit.INSTANCE;
    }

    ErrorResultExceptionIgnorer() {
        super(1);
    }
}
