/*
 * Unboxes the Boolean into pendingPurchase, which purchaseStateUpdates maps to PENDING for true
 * and NONE for false.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PendingPurchaseCallback extends LambdaBase implements Function1 {
    
    private PendingPurchaseObserver observer;

    @Override
    public final Object invoke(Object t) {
        // A null argument throws on unboxing.
        boolean value = ((Boolean) t).booleanValue();
        observer.viewModel.pendingPurchase.setValue(value);
        return Unit.INSTANCE;
    }

    PendingPurchaseCallback(PendingPurchaseObserver observer) {
        super(1);
        this.observer = observer;
    }
}
