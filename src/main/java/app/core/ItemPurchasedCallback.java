/*
 * Turns an item-purchased notification into itemPurchased = true on the observer's view model,
 * which makes IapPurchaseViewModel post a purchaseSucceeded event for lastProduct.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ItemPurchasedCallback extends LambdaBase implements Function1 {
    
    private ItemPurchasedObserver observer;

    @Override
    public final Object invoke(Object t) {
        // The cast throws on a non-Unit argument, and a null one fails the check before
        // itemPurchased is set.
        Unit it = (Unit) t;
        Intrinsics.checkNotNullParameter(it, "it");
        observer.viewModel.itemPurchased.setValue(true);
        return Unit.INSTANCE;
    }

    ItemPurchasedCallback(ItemPurchasedObserver observer) {
        super(1);
        this.observer = observer;
    }
}
