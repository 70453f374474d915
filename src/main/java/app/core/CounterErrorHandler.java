/*
 * Single shared callback that CounterResultObserver passes as its Exception handler for progress
 * results; it reads the exception's message, discards it, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CounterErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final CounterErrorHandler INSTANCE;

    @Override
    public final Unit invoke(Exception e) {
        e.getMessage();
        return Unit.INSTANCE;
    }

    CounterErrorHandler() {
        super(1);
    }

    static  {
        INSTANCE = new CounterErrorHandler();
    }

}
