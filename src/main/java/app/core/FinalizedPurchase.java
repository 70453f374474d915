package app.core;

/**
 * A purchase that went through: the product that was bought, null when the purchase flow was not
 * started from this view model.
 */
public final class FinalizedPurchase {
    public final InAppPurchaseProduct purchase;

    public FinalizedPurchase(InAppPurchaseProduct purchase) {
        this.purchase = purchase;
    }
}
