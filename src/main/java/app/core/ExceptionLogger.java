/*
 * Shared Function1 instance that casts its argument to Exception, throws on null through the
 * parameter check, and otherwise does nothing but return Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExceptionLogger extends Lambda implements Function1 {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override
    public final Object invoke(Object p1) {
        Exception exception = (Exception) p1;
        Intrinsics.checkNotNullParameter(exception, "");
        return Unit.INSTANCE;
    }

    ExceptionLogger() {
        super(1);
    }
}
