/*
 * Joins a backend product description with its Play Store SkuDetails into one value object. The
 * public constructor parses the backend's type string and passes on the length. Price and title
 * are copied from the SkuDetails at construction, so they stay null when no SkuDetails is given.
 */
package app.core;

import com.android.billingclient.api.SkuDetails;

public final class Product {
    private final int subscriptionLength;
    private final SubscriptionType subscriptionType;
    public final SkuDetails skuDetails;
    public final String name;
    // The Play Store product id (the same as name) and what the Play Store gives for it.
    public final String productId;
    public final String price;
    public final String title;

    /**
     * Throws whatever SubscriptionType.Parser.parse throws: a NotImplementedError for an unknown
     * type and a NullPointerException when the type string is null.
     */
    public Product(String str, ProductJson productJSON, SkuDetails skuDetails) throws Throwable {
        this(str, productJSON.subscriptionLength, SubscriptionType.Parser.parse(productJSON.subscriptionType), skuDetails);
    }

    private Product(String str, int i, SubscriptionType subscriptionType, SkuDetails skuDetails) {
        name = str;
        subscriptionLength = i;
        this.subscriptionType = subscriptionType;
        this.skuDetails = skuDetails;
        productId = str;
        price = skuDetails != null ? skuDetails.getPrice() : null;
        title = skuDetails != null ? skuDetails.getTitle() : null;
    }

    /** The Play Store details of this product. */
    public final SkuDetails getDetails() {
        return skuDetails;
    }

    @Override
    public final String toString() {
        return "Product(" + "name=" + this.name + ", subscriptionLength=" + this.subscriptionLength + ", subscriptionType=" + this.subscriptionType + ", skuDetails=" + this.skuDetails + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        // Equality covers name, length, type and SkuDetails; productId, price and title are left
        // out since they come from name and the SkuDetails.
        return (this == obj || ((obj instanceof Product) && Intrinsics.areEqual(name, ((Product) obj).name) && subscriptionLength == ((Product) obj).subscriptionLength && Intrinsics.areEqual(subscriptionType, ((Product) obj).subscriptionType) && Intrinsics.areEqual(skuDetails, ((Product) obj).skuDetails))) ? true : false;
    }

    @Override
    public final int hashCode() {
        int typeHash;
        int result = name != null ? name.hashCode() : 0;
        // For name null, length 12 and no type or SkuDetails: (0*31+12)*31 = 372, then
        // (372+0)*31+0 = 11532.
        result = (((result * 31) + subscriptionLength) * 31);
        if (subscriptionType != null) {
            typeHash = subscriptionType.hashCode();
        } else {
            typeHash = 0;
        }
        return ((result + typeHash) * 31) + (skuDetails != null ? skuDetails.hashCode() : 0);
    }
}
