/*
 * A shared one-argument callback that takes an exception and ignores it, returning Unit; a null
 * argument fails the not-null parameter check instead.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnorer extends Lambda implements Function1 {
    public static final ExceptionIgnorer INSTANCE = new ExceptionIgnorer();

    ExceptionIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object desired) {
        Exception exception = (Exception) desired;
        Intrinsics.checkNotNullParameter(exception, "");
        return Unit.INSTANCE;
    }
}
