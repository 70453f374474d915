/*
 * Holds 13 values returned by the login service, each assigned once in the constructor through
 * public final fields, and compares them by value. The constructor, equals, hashCode and toString
 * all use the same field order, the order of the declarations below. Equality checks the two
 * booleans with == and the eleven strings with Intrinsics.areEqual, so null strings are allowed
 * and two nulls match. Nothing is validated or changed after construction.
 */
package app.core;

import app.core.eex;

/**
 * Response containing the profile information returned by the safe login service
 */
public final class SafeLoginUrlResponse {
    public final boolean hasAppControlConsent;
    public final String userClientUuid;
    public final String userClientSecret;
    public final String sharedSecret;
    public final String userUuid;
    public final String licenseUuid;
    public final String safeProfileName;
    public final boolean userProfileTypeChild;
    public final String deviceName;
    public final String privacySecret;
    public final String privacyUuid;
    public final String tenantName;
    public final String tenantId;

    /**
     * The parameters are positional and match the field declarations one for one. Adjacent String
     * parameters, such as the three secrets and the two UUIDs that follow them, can be swapped
     * without a compile error.
     */
    public SafeLoginUrlResponse(boolean hasAppControlConsent,
                               String userClientUuid,
                               String userClientSecret,
                               String sharedSecret,
                               String userUuid,
                               String licenseUuid,
                               String safeProfileName,
                               boolean userProfileTypeChild,
                               String deviceName,
                               String privacySecret,
                               String privacyUuid,
                               String tenantName,
                               String tenantId) {
        this.hasAppControlConsent = hasAppControlConsent;
        this.userClientUuid = userClientUuid;
        this.userClientSecret = userClientSecret;
        this.sharedSecret = sharedSecret;
        this.userUuid = userUuid;
        this.licenseUuid = licenseUuid;
        this.safeProfileName = safeProfileName;
        this.userProfileTypeChild = userProfileTypeChild;
        this.deviceName = deviceName;
        this.privacySecret = privacySecret;
        this.privacyUuid = privacyUuid;
        this.tenantName = tenantName;
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing an object with itself is true at once. The instanceof check below then rejects
        // both null and any other type, and the final class keeps that check symmetric.
        if (this == obj) return true;
        if (!(obj instanceof SafeLoginUrlResponse)) return false;
        SafeLoginUrlResponse other = (SafeLoginUrlResponse) obj;
        // The 13 checks run in declaration order, and && stops at the first mismatch.
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal; otherwise it uses
        // String.equals.
        return hasAppControlConsent == other.hasAppControlConsent &&
                Intrinsics.areEqual(userClientUuid, other.userClientUuid) &&
                Intrinsics.areEqual(userClientSecret, other.userClientSecret) &&
                Intrinsics.areEqual(sharedSecret, other.sharedSecret) &&
                Intrinsics.areEqual(userUuid, other.userUuid) &&
                Intrinsics.areEqual(licenseUuid, other.licenseUuid) &&
                Intrinsics.areEqual(safeProfileName, other.safeProfileName) &&
                userProfileTypeChild == other.userProfileTypeChild &&
                Intrinsics.areEqual(deviceName, other.deviceName) &&
                Intrinsics.areEqual(privacySecret, other.privacySecret) &&
                Intrinsics.areEqual(privacyUuid, other.privacyUuid) &&
                Intrinsics.areEqual(tenantName, other.tenantName) &&
                Intrinsics.areEqual(tenantId, other.tenantId);
    }

    @Override
    public int hashCode() {
        // The hash starts from the first boolean as 1 or 0, and each later field multiplies the
        // running value by 31 before adding its own hash, with null strings adding 0. For example,
        // with every string null except tenantId = "a" (hash 97), and both booleans false, every
        // step stays at 0 until the last, giving 97.
        int result = (hasAppControlConsent ? 1 : 0);
        result = 31 * result + (userClientUuid != null ? userClientUuid.hashCode() : 0);
        result = 31 * result + (userClientSecret != null ? userClientSecret.hashCode() : 0);
        result = 31 * result + (sharedSecret != null ? sharedSecret.hashCode() : 0);
        result = 31 * result + (userUuid != null ? userUuid.hashCode() : 0);
        result = 31 * result + (licenseUuid != null ? licenseUuid.hashCode() : 0);
        result = 31 * result + (safeProfileName != null ? safeProfileName.hashCode() : 0);
        result = 31 * result + (userProfileTypeChild ? 1 : 0);
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 31 * result + (privacySecret != null ? privacySecret.hashCode() : 0);
        result = 31 * result + (privacyUuid != null ? privacyUuid.hashCode() : 0);
        result = 31 * result + (tenantName != null ? tenantName.hashCode() : 0);
        result = 31 * result + (tenantId != null ? tenantId.hashCode() : 0);
        // This covers the same 13 fields that equals compares, so instances that are equal always
        // produce the same hash.
        return result;
    }

    @Override
    public String toString() {
        // The output lists every field in declaration order, as name=value inside
        // SafeLoginUrlResponse(...). Null strings print as null, and booleans print as true or
        // false.
        return "SafeLoginUrlResponse(hasAppControlConsent=" + hasAppControlConsent +
                ", userClientUuid=" + userClientUuid +
                ", userClientSecret=" + userClientSecret +
                ", sharedSecret=" + sharedSecret +
                ", userUuid=" + userUuid +
                ", licenseUuid=" + licenseUuid +
                ", safeProfileName=" + safeProfileName +
                ", userProfileTypeChild=" + userProfileTypeChild +
                ", deviceName=" + deviceName +
                ", privacySecret=" + privacySecret +
                ", privacyUuid=" + privacyUuid +
                ", tenantName=" + tenantName +
                ", tenantId=" + tenantId + ")";
    }
}
