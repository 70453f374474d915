package app.core;

/**
 * VPN statistics shown on the status screens: the protected traffic in bytes and the number of
 * blocked trackers.
 */
public final class PrivacyStatisticsData {
    public final long trafficBytes;
    public final long trackersBlocked;

    public PrivacyStatisticsData(long trafficBytes, long trackersBlocked) {
        this.trafficBytes = trafficBytes;
        this.trackersBlocked = trackersBlocked;
    }

    public final long getTrafficBytes() {
        return this.trafficBytes;
    }

    public final long getTrackersBlocked() {
        return this.trackersBlocked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyStatisticsData)) {
            return false;
        }
        PrivacyStatisticsData data = (PrivacyStatisticsData) other;
        return this.trafficBytes == data.trafficBytes && this.trackersBlocked == data.trackersBlocked;
    }

    public int hashCode() {
        return (int) (this.trafficBytes ^ (this.trafficBytes >>> 32)) * 31
                + (int) (this.trackersBlocked ^ (this.trackersBlocked >>> 32));
    }
}
