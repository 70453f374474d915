/*
 * Shared single-argument callback that AnalyticsObserver passes along with the request handler. It
 * casts its argument to Exception, rejects null and otherwise ignores it, returning Unit.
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
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        NullCheck.checkNotNull(exc, "");
        return Unit.INSTANCE;
    }
}
