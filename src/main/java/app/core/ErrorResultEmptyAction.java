/*
 * A shared no-argument callback that does nothing and returns Unit; INSTANCE is the copy handed to
 * result handling.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ErrorResultEmptyAction extends LambdaBase implements Function0 {
    public static final ErrorResultEmptyAction INSTANCE = new ErrorResultEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ErrorResultEmptyAction() {
        super(0);
    }
}
