/*
 * Holds a snapshot of Wi-Fi networks: the one currently joined, which may be null, and a list of
 * trusted ones. Each network is reduced to a display SSID and a protected flag. The value is
 * compared and hashed on all three fields, including the mutable protectedStatusKnown flag. That
 * flag starts true and can be cleared after construction when the protected flags are not known.
 * The get methods return the same fields under other names.
 */
package app.core;

import java.util.List;

import app.core.eex;

/**
 * Describes the current and all trusted Wi-Fi-connections and their protection status
 */
public final class PrivacyTrustedWifiStatus {
    /**
     * The constructor does not check this field; hashCode maps a null current network to 0.
     */
    public final WifiStatus currentWifi;
    public final List<WifiStatus> trustedWifiList;
    /**
     * Indicates whether the encryption protection status of the Wi-Fi-connections in the
     * lists 'currentWifi' or 'trustedWifiList' are known or not.
     */
    public boolean protectedStatusKnown = true;

    public PrivacyTrustedWifiStatus(WifiStatus currentWifi, List<WifiStatus> trustedWifiList) {
        this.currentWifi = currentWifi;
        eex.IconCompatParcelizer(trustedWifiList, "trustedWifiList");
        // The list reference is stored as given, so later changes the caller makes to it show
        // through here and in hashCode.
        this.trustedWifiList = trustedWifiList;
    }

    /** The trusted networks, under the name the trusted-networks screen reads. */
    public final List<WifiStatus> getNetworks() {
        return trustedWifiList;
    }

    /** The current network, or null. */
    public final WifiStatus getCurrent() {
        return currentWifi;
    }

    /** Whether the networks' protection (password) status is known; the same as protectedStatusKnown. */
    public final boolean getPasswordKnown() {
        return protectedStatusKnown;
    }

    /**
     * Describes a single Wi-Fi-connection
     */
    public static final class WifiStatus {
        public final String displaySSID;
        public final boolean isProtected;

        /** The network's name, under the name the trusted-networks screen reads. */
        public final String getSsid() {
            return displaySSID;
        }

        public WifiStatus(String displaySSID, boolean isProtected) {
            eex.IconCompatParcelizer(displaySSID, "displaySSID");
            this.displaySSID = displaySSID;
            this.isProtected = isProtected;
        }

        /**
         * Two entries are equal only when the SSIDs match under
         * eex.MediaBrowserCompat$CustomActionResultReceiver and the protected flags are the same.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof WifiStatus) {
                WifiStatus wifiStatus = (WifiStatus) other;
                return eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displaySSID, (Object) wifiStatus.displaySSID) && this.isProtected == wifiStatus.isProtected;
            }
            return false;
        }

        public final int hashCode() {
            String ssid = this.displaySSID;
            int hashCode = ssid != null ? ssid.hashCode() : 0;
            boolean isProtected = this.isProtected;
            // The result is 31 times the SSID hash, plus 1 for a protected network. An SSID
            // hashing to 10 gives 311 if protected and 310 if not.
            return (hashCode * 31) + (isProtected ? 1 : isProtected ? 1 : 0);
        }

        public final String toString() {
            return "WifiStatus(displaySSID=" + this.displaySSID + ", isProtected=" + this.isProtected + ")";
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PrivacyTrustedWifiStatus) {
            PrivacyTrustedWifiStatus privacyTrustedWifiStatus = (PrivacyTrustedWifiStatus) other;
            return eex.MediaBrowserCompat$CustomActionResultReceiver(this.currentWifi, privacyTrustedWifiStatus.currentWifi) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.trustedWifiList, privacyTrustedWifiStatus.trustedWifiList) && this.protectedStatusKnown == privacyTrustedWifiStatus.protectedStatusKnown;
        }
        return false;
    }

    public final int hashCode() {
        WifiStatus wifiStatus = this.currentWifi;
        int hashCode = (wifiStatus != null ? wifiStatus.hashCode() : 0) * 31;
        List<WifiStatus> list = this.trustedWifiList;
        // The list's hash, which under the List contract depends on element order, is folded in
        // second, and the last term adds 1 when protectedStatusKnown is true. With no current
        // network, an empty list (hash 1) and the flag true, the result is (0 + 1) * 31 + 1 = 32.
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        boolean known = this.protectedStatusKnown;
        return hashCode2 + (known ? 1 : known ? 1 : 0);
    }

    public final String toString() {
        return "PrivacyTrustedWifiStatus(currentWifi=" + this.currentWifi + ", trustedWifiList=" + this.trustedWifiList + ", protectedStatusKnown=" + this.protectedStatusKnown + ")";
    }
}
