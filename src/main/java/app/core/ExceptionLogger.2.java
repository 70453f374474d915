/*
 * Takes one argument, discards it and returns Unit. HistoryObserver passes this shared instance as
 * its second function, so that branch has no effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionLogger
        extends Lambda
        implements Function1 {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();


    ExceptionLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }
}
