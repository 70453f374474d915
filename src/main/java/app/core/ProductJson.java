/*
 * Holds one product entry as the backend sends it, with the JSON key names set by SerializedName.
 * Product reads subscriptionLength and subscriptionType from it, and equals and hashCode cover all
 * three fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class ProductJson {
    @SerializedName("subscription_license_size")
    int subscriptionLicenseSize;
    @SerializedName("subscription_length")
    int subscriptionLength;
    @SerializedName("subscription_type")
    public String subscriptionType;

    /** The subscription type as the backend names it. */
    public final String getType() {
        return subscriptionType;
    }

    @Override
    public final String toString() {
        return "ProductJSON(" + "subscriptionLength=" + this.subscriptionLength + ", subscriptionLicenseSize=" + this.subscriptionLicenseSize + ", subscriptionType=" + this.subscriptionType + ')';
    }

    @Override
    public final boolean equals(Object obj) {

        // The int fields compare by value and the type string through Intrinsics.areEqual.
        return this == obj || ((obj instanceof ProductJson) && subscriptionLength == ((ProductJson) obj).subscriptionLength && subscriptionLicenseSize == ((ProductJson) obj).subscriptionLicenseSize && Intrinsics.areEqual(subscriptionType, ((ProductJson) obj).subscriptionType));
    }

    @Override
    public final int hashCode() {
        int typeHash;
        int result = subscriptionLength;
        result = result * 31 + subscriptionLicenseSize;
        if (subscriptionType != null) {
            typeHash = subscriptionType.hashCode();
        } else {
            typeHash = 0;
        }
        // For length 1, license size 2 and a null type: 1*31+2 = 33, then 33*31+0 = 1023.
        return result * 31 + typeHash;
    }
}
