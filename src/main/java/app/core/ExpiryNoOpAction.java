/*
 * A shared, stateless function with no arguments that only returns Unit; ExpiryStatusSubscriber
 * passes it as the last function when handling a result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExpiryNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ExpiryNoOpAction INSTANCE = new ExpiryNoOpAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    ExpiryNoOpAction() {
        super(0);
    }
}
