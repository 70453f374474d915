/*
 * Shared no-argument callback for the pending-purchase observer; it returns Unit.INSTANCE and
 * changes nothing.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PendingPurchaseEmptyCallback extends LambdaBase implements Function0 {
    public static final PendingPurchaseEmptyCallback INSTANCE = new PendingPurchaseEmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    PendingPurchaseEmptyCallback() {
        super(0);
    }
}
