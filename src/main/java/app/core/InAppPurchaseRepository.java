package app.core;

import java.util.List;

/**
 * The in-app purchase flow as the use cases see it: the products and the purchase state are
 * observed, a product is bought through purchase. PurchaseViewModel is the one implementation.
 */
public interface InAppPurchaseRepository {
    void setUuid(String uuid);

    void purchase(InAppPurchaseProduct inAppPurchaseProduct);

    void observeState(io.reactivex.Observer<AsyncResult<IapState>> observer);

    void observePurchased(io.reactivex.Observer<AsyncResult<Boolean>> observer);

    void observeProducts(io.reactivex.Observer<AsyncResult<List<InAppPurchaseProduct>>> observer);

    void observeVerification(io.reactivex.Observer<AsyncResult<Boolean>> observer);

    void queryProducts();

    void retryPurchaseVerification();

    /** Reloads the products (the provisioning and purchase use cases call it refresh). */
    default void refresh() {
        queryProducts();
    }

    /** Observes the verified purchases, each one a change the provisioning must pick up. */
    default void subscribe(io.reactivex.Observer<AsyncResult<Boolean>> observer) {
        observeVerification(observer);
    }

    /** Observes whether a purchase is still waiting. */
    default void observePendingPurchases(io.reactivex.Observer<AsyncResult<Boolean>> observer) {
        observePurchased(observer);
    }
}
