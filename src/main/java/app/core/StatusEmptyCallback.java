/*
 * Shared no-argument callback that returns Unit.INSTANCE and has no other effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class StatusEmptyCallback extends LambdaBase implements Function0 {
    public static final StatusEmptyCallback INSTANCE = new StatusEmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    StatusEmptyCallback() {
        super(0);
    }
}
