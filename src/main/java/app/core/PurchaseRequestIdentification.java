/*
 * Nested identification object of a purchase request, holding a license key and a uuid under the
 * keys license_key and uuid. Both are final, either may be null, and they are compared and hashed
 * field by field.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequestIdentification {
    @SerializedName("license_key")
    private final String licenseKey;
    @SerializedName("uuid")
    private final String uuid;

    public PurchaseRequestIdentification(String str, String str2) {
        licenseKey = str;
        uuid = str2;
    }

    @Override
    public final String toString() {
        return "PurchaseRequestIdentification(" + "licenseKey=" + this.licenseKey + ", uuid=" + this.uuid + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        return this == obj || ((obj instanceof PurchaseRequestIdentification) && Intrinsics.areEqual(licenseKey, ((PurchaseRequestIdentification) obj).licenseKey) && Intrinsics.areEqual(uuid, ((PurchaseRequestIdentification) obj).uuid));
    }

    @Override
    public final int hashCode() {
        int result = licenseKey != null ? licenseKey.hashCode() : 0;
        // Each null field counts as 0, so two objects with both fields null are equal and hash to
        // 0.
        return result * 31 + (uuid != null ? uuid.hashCode() : 0);
    }
}
