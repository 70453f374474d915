/*
 * Nested purchase_data object of a purchase request, holding a receipt and a signature under those
 * JSON keys. Both are final and may be null, which toString, equals and hashCode all handle.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequestData {
    @SerializedName("receipt")
    private final String receipt;
    @SerializedName("signature")
    private final String signature;

    public PurchaseRequestData(String str, String str2) {

        receipt = str;
        signature = str2;
    }

    @Override
    public final String toString() {
        return "PurchaseRequestData(" + "receipt=" + this.receipt + ", signature=" + this.signature + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        return this == obj || ((obj instanceof PurchaseRequestData) && Intrinsics.areEqual(receipt, ((PurchaseRequestData) obj).receipt) && Intrinsics.areEqual(signature, ((PurchaseRequestData) obj).signature));
    }

    @Override
    public final int hashCode() {
        int result = receipt != null ? receipt.hashCode() : 0;
        // With a null receipt the result is just the signature's hash, and it is 0 when both are
        // null.
        return result * 31 + (signature != null ? signature.hashCode() : 0);
    }
}
