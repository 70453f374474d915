/*
 * Shared no-argument callback that does nothing and returns Unit; RequestResultObserver passes its
 * single INSTANCE alongside RequestHandler and ErrorHandler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompletionHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final CompletionHandler INSTANCE;

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    CompletionHandler() {
        super(0);
    }

    static  {
        INSTANCE = new CompletionHandler();
    }

}
