/*
 * A LiveDataTask that asks the InAppPurchaseRepository to refresh on each execute and returns
 * NoValue.INSTANCE, ignoring its argument.
 */
package app.core;

public final class PurchaseHandler extends LiveDataTask {
    private final InAppPurchaseRepository repository;

    @Override
    public final Object execute(Object obj) {
        this.repository.refresh();
        return NoValue.INSTANCE;
    }

    public PurchaseHandler(InAppPurchaseRepository inAppPurchase) {
        this.repository = inAppPurchase;
    }
}
