package app.core;

/**
 * Snapshot of three counters. Two instances are equal only when all three match.
 */
public final class PrivacyStatisticsStatus {
    public final long browsingProtectionCount;
    public final long trackingProtectionCount;
    public final long vpnBytesCount;
    /** The counts under the names the traffic protection screen reads. */
    public final long trackersBlocked;
    public final long harmfulSites;

    /**
     * The argument order puts vpnBytesCount first, which differs from the field declaration order.
     */
    public PrivacyStatisticsStatus(long vpnBytesCount, long browsingProtectionCount, long
            trackingProtectionCount) {
        this.vpnBytesCount = vpnBytesCount;
        this.browsingProtectionCount = browsingProtectionCount;
        this.trackingProtectionCount = trackingProtectionCount;
        this.trackersBlocked = trackingProtectionCount;
        this.harmfulSites = browsingProtectionCount;
    }

    /** The VPN traffic count in bytes, as the VPN status screen reads it. */
    public final long getTrafficBytes() {
        return this.vpnBytesCount;
    }

    /** The VPN traffic count in bytes, as the VPN status screen with site selection reads it. */
    public final long getTrafficCount() {
        return this.vpnBytesCount;
    }

    /** The count of blocked trackers, as the VPN status screen reads it. */
    public final long getTrackersBlocked() {
        return this.trackingProtectionCount;
    }

    /** The VPN traffic count in bytes, as the subscription screen's browsing card reads it. */
    public final long getBytesUsed() {
        return this.vpnBytesCount;
    }

    /** The count of blocked trackers, as the subscription screen's browsing card reads it. */
    public final long getBytesSaved() {
        return this.trackingProtectionCount;
    }

    public int hashCode() {
        // Each long folds its high and low halves with XOR, as Long.hashCode does. Counts 1, 0, 0
        // hash to 961.
        return (((int) (this.vpnBytesCount ^ (this.vpnBytesCount >>> 32)) * 31)
                + (int) (this.browsingProtectionCount ^ (this.browsingProtectionCount >>> 32))) * 31
                + (int) (this.trackingProtectionCount ^ (this.trackingProtectionCount >>> 32));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyStatisticsStatus)) {
            return false;
        }
        PrivacyStatisticsStatus privacyStatisticsStatus = (PrivacyStatisticsStatus) other;
        if (this.vpnBytesCount == privacyStatisticsStatus.vpnBytesCount && this
                .browsingProtectionCount == privacyStatisticsStatus.browsingProtectionCount &&
                this.trackingProtectionCount == privacyStatisticsStatus.trackingProtectionCount) {
            return true;
        }
        return false;
    }

    public String toString() {
        return "PrivacyStatisticsStatus(vpnBytesCount=" + this.vpnBytesCount +
                ", browsingProtectionCount=" + this.browsingProtectionCount +
                ", trackingProtectionCount=" + this.trackingProtectionCount + ")";
    }
}
