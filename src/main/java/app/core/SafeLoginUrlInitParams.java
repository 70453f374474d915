/*
 * Bundles twelve values: an activation URI, locale, attribution and referrer, device name and
 * display flag, VPN support, the installed-app list, an SSL flag and three client credentials.
 * Only the public constructor can be called from outside. It leaves ccrClientUuid,
 * subscriptionNumber and ccrAccessToken null, and because those three fields are not final they
 * can be assigned on the instance afterwards. equals and hashCode cover all twelve fields, the
 * three mutable ones included, so an instance's hash changes once they are set.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.List;

import app.core.eex;

/**
 * Parameters for initializing the safe login url
 * @property allAppList List of Apps installed on the device.
 */
public final class SafeLoginUrlInitParams {
    public final String activationUri;
    public final List<PackageInfo> allAppList;
    public final boolean allowSslFailures;
    /**
     * Mutable, like ccrAccessToken and subscriptionNumber; the public constructor leaves all three
     * null.
     */
    public String ccrClientUuid;
    public String ccrAccessToken;
    public final String locale;
    public final String attributionId;
    public final String referrer;
    public final String deviceName;
    public final boolean showDeviceName;
    public final boolean vpnSupported;
    public String subscriptionNumber;

    /**
     * Holds the full field set. activationUri, locale, deviceName and allAppList are each passed
     * with their names to eex.IconCompatParcelizer before any field is assigned. The other strings
     * are stored without that step.
     */
    private SafeLoginUrlInitParams(String activationUri, String ccrClientUuid, String subscriptionNumber, String locale, String attributionId, String referrer, String deviceName, boolean showDeviceName, boolean vpnSupported, List<? extends PackageInfo> allAppList, boolean allowSslFailures, String ccrAccessToken) {
        eex.IconCompatParcelizer(activationUri, "activationUri");
        eex.IconCompatParcelizer(locale, "locale");
        eex.IconCompatParcelizer(deviceName, "deviceName");
        eex.IconCompatParcelizer(allAppList, "allAppList");
        this.activationUri = activationUri;
        this.ccrClientUuid = ccrClientUuid;
        this.subscriptionNumber = subscriptionNumber;
        this.locale = locale;
        this.attributionId = attributionId;
        this.referrer = referrer;
        this.deviceName = deviceName;
        this.showDeviceName = showDeviceName;
        this.vpnSupported = vpnSupported;
        // An unchecked cast from List<? extends PackageInfo>. The same list object is kept, so
        // later changes the caller makes to it are visible here.
        this.allAppList = (List<PackageInfo>) allAppList;
        this.allowSslFailures = allowSslFailures;
        this.ccrAccessToken = ccrAccessToken;
    }

    public SafeLoginUrlInitParams(String activationUri, String locale, String attributionId, String referrer, String deviceName, boolean showDeviceName, boolean vpnSupported, List allAppList, boolean allowSslFailures) {
        // Passes null for ccrClientUuid, subscriptionNumber and ccrAccessToken.
        this(activationUri, null, null, locale, attributionId, referrer, deviceName, showDeviceName, vpnSupported, allAppList, false, null);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SafeLoginUrlInitParams) {
            SafeLoginUrlInitParams safeLoginUrlInitParams = (SafeLoginUrlInitParams) other;
            // Compares field by field in the private constructor's parameter order. Strings and
            // the list go through eex.MediaBrowserCompat$CustomActionResultReceiver; the booleans
            // compare with ==.
            return eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.activationUri, (Object) safeLoginUrlInitParams.activationUri) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.ccrClientUuid, (Object) safeLoginUrlInitParams.ccrClientUuid) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.subscriptionNumber, (Object) safeLoginUrlInitParams.subscriptionNumber) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.locale, (Object) safeLoginUrlInitParams.locale) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.attributionId, (Object) safeLoginUrlInitParams.attributionId) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.referrer, (Object) safeLoginUrlInitParams.referrer) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.deviceName, (Object) safeLoginUrlInitParams.deviceName) && this.showDeviceName == safeLoginUrlInitParams.showDeviceName && this.vpnSupported == safeLoginUrlInitParams.vpnSupported && eex.MediaBrowserCompat$CustomActionResultReceiver(this.allAppList, safeLoginUrlInitParams.allAppList) && this.allowSslFailures == safeLoginUrlInitParams.allowSslFailures && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.ccrAccessToken, (Object) safeLoginUrlInitParams.ccrAccessToken);
        }
        return false;
    }

    public final int hashCode() {
        String activationUri = this.activationUri;
        // Folds the fields with a multiplier of 31, in the same order as equals. Null strings and
        // a null list add 0, and each true flag adds 1.
        int hashCode = (activationUri != null ? activationUri.hashCode() : 0) * 31;
        String ccrClientUuid = this.ccrClientUuid;
        int hashCode2 = (hashCode + (ccrClientUuid != null ? ccrClientUuid.hashCode() : 0)) * 31;
        String subscriptionNumber = this.subscriptionNumber;
        int hashCode3 = (hashCode2 + (subscriptionNumber != null ? subscriptionNumber.hashCode() : 0)) * 31;
        String locale = this.locale;
        int hashCode4 = (hashCode3 + (locale != null ? locale.hashCode() : 0)) * 31;
        String attributionId = this.attributionId;
        int hashCode5 = (hashCode4 + (attributionId != null ? attributionId.hashCode() : 0)) * 31;
        String referrer = this.referrer;
        int hashCode6 = (hashCode5 + (referrer != null ? referrer.hashCode() : 0)) * 31;
        String deviceName = this.deviceName;
        int hashCode7 = (hashCode6 + (deviceName != null ? deviceName.hashCode() : 0)) * 31;
        int i = this.showDeviceName ? 1 : 0;
        int i2 = (hashCode7 + i) * 31;
        int i3 = this.vpnSupported ? 1 : 0;
        int i4 = (i2 + i3) * 31;
        List<PackageInfo> list = this.allAppList;
        int hashCode8 = (i4 + (list != null ? list.hashCode() : 0)) * 31;
        boolean allowSslFailures = this.allowSslFailures;
        // For example, if every earlier term is 0 and allowSslFailures is true, i5 is (0 + 1) * 31
        // = 31, and a null ccrAccessToken leaves the result at 31.
        int i5 = (hashCode8 + (allowSslFailures ? 1 : allowSslFailures ? 1 : 0)) * 31;
        String ccrAccessToken = this.ccrAccessToken;
        return i5 + (ccrAccessToken != null ? ccrAccessToken.hashCode() : 0);
    }

    public final String toString() {
        // Prints every field; the label spells ccrClientUUID in capitals, while the field is named
        // ccrClientUuid.
        return "SafeLoginUrlInitParams(activationUri=" + this.activationUri + ", ccrClientUUID=" + this.ccrClientUuid + ", subscriptionNumber=" + this.subscriptionNumber + ", locale=" + this.locale + ", attributionId=" + this.attributionId + ", referrer=" + this.referrer + ", deviceName=" + this.deviceName + ", showDeviceName=" + this.showDeviceName + ", vpnSupported=" + this.vpnSupported + ", allAppList=" + this.allAppList + ", allowSslFailures=" + this.allowSslFailures + ", ccrAccessToken=" + this.ccrAccessToken + ")";
    }
}
