/*
 * Subscription state: an expiry date, seconds left, a validity value and three flags. Only enabled
 * and initialized are public; the other four are private with no getter, so only equals, hashCode
 * and toString read them.
 */
package app.core;

import java.util.Date;

import app.core.eex;

public final class PrivacySubscriptionStatus {
    private final Date expiryDate;
    public final boolean enabled;
    public final boolean initialized;
    private final long secondsLeft;
    private final boolean syncedWithServer;
    private final long validUntil;

    public PrivacySubscriptionStatus(Date expiryDate, long secondsLeft, long validUntil, boolean
            enabled, boolean initialized, boolean syncedWithServer) {
        // expiryDate is passed with its name to eex.IconCompatParcelizer first. The Date is then
        // stored as given, so changing that Date later changes this object.
        eex.IconCompatParcelizer(expiryDate, "expiryDate");
        this.expiryDate = expiryDate;
        this.secondsLeft = secondsLeft;
        this.validUntil = validUntil;
        this.enabled = enabled;
        this.initialized = initialized;
        this.syncedWithServer = syncedWithServer;
    }

    public int hashCode() {
        Date date = this.expiryDate;
        int result = 0;
        // Each long is folded as (int) (v ^ (v >>> 32)). For -1 every bit is set and the fold
        // gives 0, the same as for 0, so the two hash alike though equals still tells them apart.
        int result2 = (((date != null ? date.hashCode() : 0) * 31
                + (int) (this.secondsLeft ^ (this.secondsLeft >>> 32))) * 31
                + (int) (this.validUntil ^ (this.validUntil >>> 32))) * 31;
        // Each flag adds 1 when true and 0 when false, after the running total is multiplied by
        // 31; for syncedWithServer, result stays 0 unless the flag is set.
        boolean enabledValue = this.enabled;
        if (enabledValue) {
            enabledValue = true;
        }
        int i = (result2 + (enabledValue ? 1 : 0)) * 31;
        boolean initializedValue = this.initialized;
        if (initializedValue) {
            initializedValue = true;
        }
        int i2 = (i + (initializedValue ? 1 : 0)) * 31;
        boolean syncedValue = this.syncedWithServer;
        if (syncedValue) {
            result = syncedValue ? 1 : 0;
        }
        return i2 + result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacySubscriptionStatus)) {
            return false;
        }
        PrivacySubscriptionStatus privacySubscriptionStatus = (PrivacySubscriptionStatus) other;
        if (eex.MediaBrowserCompat$CustomActionResultReceiver(this.expiryDate, privacySubscriptionStatus.expiryDate) && this
                .secondsLeft == privacySubscriptionStatus.secondsLeft && this
                .validUntil == privacySubscriptionStatus.validUntil && this
                .enabled == privacySubscriptionStatus.enabled && this
                .initialized == privacySubscriptionStatus.initialized && this
                .syncedWithServer == privacySubscriptionStatus.syncedWithServer) {
            return true;
        }
        return false;
    }

    public String toString() {
        return "PrivacySubscriptionStatus(expiryDate=" + this.expiryDate + ", secondsLeft=" + this
                .secondsLeft + ", validUntil=" + this.validUntil + ", enabled=" + this
                .enabled + ", initialized=" + this.initialized + ", syncedWithServer=" + this
                .syncedWithServer + ")";
    }
}
