/*
 * Request body that Gson serializes under the keys product_id, identification and purchase_data,
 * with the last two written as nested objects from their own classes. The constructor sets all
 * fields once and they are final. equals and hashCode cover all three.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequest {
    @SerializedName("product_id")
    private final String productId;
    @SerializedName("identification")
    private final PurchaseRequestIdentification identification;
    @SerializedName("purchase_data")
    private final PurchaseRequestData data;

    public PurchaseRequest(String str, PurchaseRequestIdentification purchaseIdentification, PurchaseRequestData purchaseData) {

        productId = str;
        identification = purchaseIdentification;
        data = purchaseData;
    }

    @Override
    public final String toString() {
        return "PurchaseRequest(" + "productId=" + this.productId + ", identification=" + this.identification + ", data=" + this.data + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        return this == obj || ((obj instanceof PurchaseRequest) && Intrinsics.areEqual(productId, ((PurchaseRequest) obj).productId) && Intrinsics.areEqual(identification, ((PurchaseRequest) obj).identification) && Intrinsics.areEqual(data, ((PurchaseRequest) obj).data));
    }

    @Override
    public final int hashCode() {
        int result = productId != null ? productId.hashCode() : 0;
        // The result is (h(productId)*31 + h(identification))*31 + h(data), with 0 for any null,
        // so all three null gives 0.
        result = (result * 31 + (identification != null ? identification.hashCode() : 0)) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }
}
