/*
 * A shared, stateless one-argument function that takes an exception, checks only that it is
 * non-null, and returns Unit. handleExpiration passes it alongside its state-updating function.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

final class ErrorIgnoringHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    @Override
    public Unit invoke(final Exception exception) {
        checkNotNullParameter(exception, "");
        return Unit.INSTANCE;
    }

    ErrorIgnoringHandler() {
        // Arity 1 matches the single exception parameter of invoke.
        super(1);
    }
}
