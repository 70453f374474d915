/*
 * Zero-argument function that does nothing and returns Unit; there is one shared INSTANCE, and
 * super(0) gives the Lambda base its arity.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpTask extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpTask INSTANCE = new NoOpTask();

    NoOpTask() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
