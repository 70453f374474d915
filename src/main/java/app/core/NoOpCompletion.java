/*
 * Zero-argument callback that does nothing but return Unit; the shared INSTANCE fills a required
 * completion slot.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpCompletion extends LambdaBase<Unit> implements Function0<Unit> {
    public static final NoOpCompletion INSTANCE = new NoOpCompletion();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpCompletion() {
        super(0);
    }
}
