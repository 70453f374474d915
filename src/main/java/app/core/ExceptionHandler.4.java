/*
 * Function that takes an exception, does nothing with it and returns Unit; there is one shared
 * INSTANCE, and super(1) gives the Lambda base its single-argument arity.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    ExceptionHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Exception exc) {
        return Unit.INSTANCE;
    }
}
