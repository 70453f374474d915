/*
 * Value describing a purchasable product: a title, a price text, a required id and an optional
 * Activity, with equality and hashing over all four fields.
 */
package app.core;

import android.app.Activity;

public final class InAppPurchaseProduct {
    public final String productTitle;
    public final String productPrice;
    public final String productId;
    /**
     * Null when built with the three-argument constructor; since it takes part in equals and
     * hashCode, the same product bound to two different activities is not equal.
     */
    public final Activity activity;

    @Override
    public String toString() {
        return "InAppPurchaseProduct(productTitle=" + this.productTitle + ", productPrice=" + this.productPrice + ", productId=" + this.productId + ", activity=" + this.activity + ")";
    }

    @Override
    public int hashCode() {
        String value = this.productTitle;
        int titleHash = value != null ? value.hashCode() : 0;
        value = this.productPrice;
        int priceHash = value != null ? value.hashCode() : 0;
        value = this.productId;
        int idHash = value != null ? value.hashCode() : 0;
        Activity activity = this.activity;
        // Folds the four hashes left to right, multiplying by 31 before each next one; a null
        // field adds 0.
        return ((titleHash * 31 + priceHash) * 31 + idHash) * 31 + (activity != null ? activity.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InAppPurchaseProduct) {
                InAppPurchaseProduct product = (InAppPurchaseProduct)other;
                if (Checks.areEqual(this.productTitle, product.productTitle) && Checks.areEqual(this.productPrice, product.productPrice) && Checks.areEqual(this.productId, product.productId) && Checks.areEqual(this.activity, product.activity)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /** The product's title, under the name the plan list reads. */
    public final String getTitle() {
        return productTitle;
    }

    /** The product's price text, under the name the plan list reads. */
    public final String getPrice() {
        return productPrice;
    }

    public InAppPurchaseProduct(String productTitle, String productPrice, String productId, Activity activity) {
        // Only productId is checked; title and price may be null, and toString then prints null
        // for them.
        Checks.checkNotNull(productId, "productId");
        this.productTitle = productTitle;
        this.productPrice = productPrice;
        this.productId = productId;
        this.activity = activity;
    }

    public InAppPurchaseProduct(String productTitle, String productPrice, String productId) {
        // Builds the product with no activity attached.
        this(productTitle, productPrice, productId, null);
    }
}
