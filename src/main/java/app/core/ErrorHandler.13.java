/*
 * Error callback for a group-data result: it checks that the exception argument is non-null, then
 * ignores it and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Exception) p1, "");
        return Unit.INSTANCE;
    }
    ErrorHandler() {
        super(1);
    }
}
