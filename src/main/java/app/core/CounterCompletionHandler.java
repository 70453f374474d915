/*
 * Stateless no-op callback returning Unit, kept as one shared INSTANCE; CounterResultObserver
 * passes it as the last of its three handlers for each progress result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CounterCompletionHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final CounterCompletionHandler INSTANCE;

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    CounterCompletionHandler() {
        super(0);
    }

    static  {
        INSTANCE = new CounterCompletionHandler();
    }

}
