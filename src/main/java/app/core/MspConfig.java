/*
 * Immutable connection and product settings: six strings come from the caller, while port and the
 * three subscription-check values are fixed in the constructor. toString covers all ten fields;
 * equals compares only the six strings and hashCode folds in the four fixed values, so two
 * instances differ only through their strings.
 */
package app.core;

import app.core.eex;

public final class MspConfig {
    public final String address;
    public final String androidPlatformPrefix;
    public final String clientType;
    public final String customerDeviceType;
    public final String filePath;
    public final int port;
    public final String product;
    public final int subscriptionCheckCycleMinutes;
    public final int subscriptionCheckCycle;
    public final boolean subscriptionCheckRandomize;

    /**
     * Each string is passed with its name to eex.IconCompatParcelizer before any field is set.
     */
    public MspConfig(String address, String filePath, String clientType, String
            customerDeviceType, String androidPlatformPrefix, String product) {
        eex.IconCompatParcelizer((Object) address, "address");
        eex.IconCompatParcelizer((Object) filePath, "filePath");
        eex.IconCompatParcelizer((Object) clientType, "clientType");
        eex.IconCompatParcelizer((Object) customerDeviceType, "customerDeviceType");
        eex.IconCompatParcelizer((Object) androidPlatformPrefix, "androidPlatformPrefix");
        eex.IconCompatParcelizer((Object) product, "product");
        this.address = address;
        // Port is always 443; no constructor parameter sets it.
        this.port = 443;
        this.filePath = filePath;
        this.clientType = clientType;
        this.customerDeviceType = customerDeviceType;
        this.androidPlatformPrefix = androidPlatformPrefix;
        this.product = product;
        // These three never vary: 0 minutes, cycle 1 and randomize true for every instance.
        this.subscriptionCheckCycleMinutes = 0;
        this.subscriptionCheckCycle = 1;
        this.subscriptionCheckRandomize = true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MspConfig)) {
            return false;
        }
        MspConfig mspConfig = (MspConfig) other;
        // Only the six strings are compared; the fixed fields hold the same values in every
        // instance, so the result matches a comparison of all ten.
        if (eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.address, (Object) mspConfig.address) && eex
                .MediaBrowserCompat$CustomActionResultReceiver((Object) this.filePath, (Object) mspConfig.filePath) && eex
                .MediaBrowserCompat$CustomActionResultReceiver((Object) this.clientType, (Object) mspConfig.clientType) && eex
                .MediaBrowserCompat$CustomActionResultReceiver((Object) this.customerDeviceType, (Object) mspConfig.customerDeviceType) && eex
                .MediaBrowserCompat$CustomActionResultReceiver((Object) this.androidPlatformPrefix, (Object) mspConfig.androidPlatformPrefix) && eex
                .MediaBrowserCompat$CustomActionResultReceiver((Object) this.product, (Object) mspConfig.product)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Null strings count as 0. The result is built left to right as h = h * 31 + next:
        // address, then 443, then the other five strings, then 0, 1 and 1 for minutes, cycle and
        // randomize, with int overflow wrapping.
        int hashCode = this.address != null ? this.address.hashCode() : 0;
        int hashCode2 = this.filePath != null ? this.filePath.hashCode() : 0;
        int hashCode3 = this.clientType != null ? this.clientType.hashCode() : 0;
        int hashCode4 = this.customerDeviceType != null ? this.customerDeviceType.hashCode() : 0;
        int hashCode5 = this.androidPlatformPrefix != null ? this.androidPlatformPrefix.hashCode() : 0;
        int hashCode6 = this.product != null ? this.product.hashCode() : 0;
        // The constant port, check cycle minutes, check cycle and randomize flag contribute fixed values.
        return (((((((((((((hashCode * 31) + 443) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31 * 31 + 1) * 31 + 1;
    }

    public String toString() {
        // Prints the literal 443 rather than the port field; both hold 443.
        return "MspConfig(address=" + this.address + ", port=" + 443 + ", filePath=" + this
                .filePath + ", clientType=" + this.clientType + ", customerDeviceType=" + this
                .customerDeviceType + ", androidPlatformPrefix=" + this.androidPlatformPrefix + ", product=" + this
                .product + ", subscriptionCheckCycleMinutes=" + this.subscriptionCheckCycleMinutes + ", subscriptionCheckCycle=" + this
                .subscriptionCheckCycle + ", subscriptionCheckRandomize=" + this.subscriptionCheckRandomize + ")";
    }
}
