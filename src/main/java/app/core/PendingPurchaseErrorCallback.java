/*
 * Checks only that the Exception is non-null and returns Unit, so an error leaves pendingPurchase
 * at its last value.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PendingPurchaseErrorCallback extends LambdaBase implements Function1 {
    public static final PendingPurchaseErrorCallback INSTANCE = new PendingPurchaseErrorCallback();

    @Override
    public final Object invoke(Object t) {
        Intrinsics.checkNotNullParameter((Exception) t, "it");
        return Unit.INSTANCE;
    }

    PendingPurchaseErrorCallback() {
        super(1);
    }
}
