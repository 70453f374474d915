/*
 * A shared zero-argument callback that does nothing and returns Unit; the single INSTANCE avoids
 * allocating one per use.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class EmptyCallback extends LambdaBase implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyCallback() {
        // Passes the arity, 0, to LambdaBase.
        super(0);
    }
}
