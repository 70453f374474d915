/*
 * Failure callback for the corporate build check: it rejects a null exception and otherwise just
 * returns Unit, leaving isCorporateBuild untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Errors of the corporate build check are ignored.
final class ErrorHandler extends LambdaBase implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    ErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "exception");
        return Unit.INSTANCE;
    }
}
