/*
 * Wraps the backend's product list, a map from Play Store id to ProductJson under the product_list
 * key. equals and hashCode follow the map alone, and a null map hashes to 0.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ProductResponse {
    @SerializedName("product_list")
    Map<String, ProductJson> productJsonList;

    /** The products by their Play Store id; null when the JSON has none. */
    public final Map<String, ProductJson> getProducts() {
        return productJsonList;
    }

    @Override
    public final String toString() {
        return "ProductResponse(" + "productJSONList=" + this.productJsonList + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        return this == obj || ((obj instanceof ProductResponse) && Intrinsics.areEqual(productJsonList, ((ProductResponse) obj).productJsonList));
    }

    @Override
    public final int hashCode() {
        if (productJsonList != null) {
            return productJsonList.hashCode();
        }
        return 0;
    }
}
