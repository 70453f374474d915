/*
 * Shared no-argument callback for the group observer; it returns Unit.INSTANCE and leaves
 * purchased unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PurchasedEmptyCallback extends LambdaBase implements Function0 {
    public static final PurchasedEmptyCallback INSTANCE = new PurchasedEmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PurchasedEmptyCallback() {
        super(0);
    }
}
