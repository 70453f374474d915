/*
 * Immutable value of four finder flags that can be written to a Parcel and read back. The
 * constructor copies three of the flags into two alias fields each, while sufficientScreenLock has
 * none. equals, hashCode, toString and the Parcel format use only the four primary flags, which is
 * enough since the aliases are derived from them. writeToParcel and FinderStatusCreator must keep
 * the same int order for a round trip to hold.
 */
package com.telteno.ucf.interfaces.finder;

import android.os.Parcel;
import android.os.Parcelable;

public final class FinderStatus implements Parcelable {

    /**
     * The parameter order is finderActive, locateAvailable, deviceAdminEnabled,
     * sufficientScreenLock, which differs from the field order below. enabled and started take
     * finderActive, ready and locationEnabled take locateAvailable, and configured and adminActive
     * take deviceAdminEnabled.
     */
    public FinderStatus(boolean finderActive, boolean locateAvailable, boolean deviceAdminEnabled, boolean sufficientScreenLock) {
        this.locateAvailable = locateAvailable;
        this.finderActive = finderActive;
        this.deviceAdminEnabled = deviceAdminEnabled;
        this.sufficientScreenLock = sufficientScreenLock;
        this.enabled = finderActive;
        this.started = finderActive;
        this.ready = locateAvailable;
        this.locationEnabled = locateAvailable;
        this.configured = deviceAdminEnabled;
        this.adminActive = deviceAdminEnabled;
    }

    // The same four flags under the names the status handler and the permission check read.
    public final boolean enabled;
    public final boolean started;
    public final boolean ready;
    public final boolean locationEnabled;
    public final boolean configured;
    public final boolean adminActive;

    public final boolean locateAvailable;
    public final boolean finderActive;
    public final boolean deviceAdminEnabled;
    public final boolean sufficientScreenLock;

    public final int describeContents() {
        return 0;
    }

    /**
     * Identity short-circuits to true, and null or any other type fails instanceof and returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FinderStatus) {
                FinderStatus finderStatus = (FinderStatus) obj;
                if (this.finderActive == finderStatus.finderActive &&
                        this.locateAvailable == finderStatus.locateAvailable &&
                        this.deviceAdminEnabled == finderStatus.deviceAdminEnabled &&
                        this.sufficientScreenLock == finderStatus.sufficientScreenLock) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the four bits in base 31 in equals order. All true gives ((1*31+1)*31+1)*31+1 = 30784,
     * and all false gives 0.
     */
    public final int hashCode() {
        int finderActiveBit = this.finderActive ? 1 : 0;
        int locateAvailableBit = this.locateAvailable ? 1 : 0;
        int deviceAdminEnabledBit = this.deviceAdminEnabled ? 1 : 0;
        int sufficientScreenLockBit = this.sufficientScreenLock ? 1 : 0;
        return (((((finderActiveBit * 31) + locateAvailableBit) * 31) + deviceAdminEnabledBit) * 31) + sufficientScreenLockBit;
    }

    public final String toString() {
        return "FinderStatus(finderActive=" + this.finderActive + ", locateAvailable=" + this.locateAvailable + ", deviceAdminEnabled=" + this.deviceAdminEnabled + ", sufficientScreenLock=" + this.sufficientScreenLock + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Writes one int per flag, 1 or 0, in the order createFromParcel reads them.
        parcel.writeInt(this.finderActive ? 1 : 0);
        parcel.writeInt(this.locateAvailable ? 1 : 0);
        parcel.writeInt(this.deviceAdminEnabled ? 1 : 0);
        parcel.writeInt(this.sufficientScreenLock ? 1 : 0);
    }

    public static final class FinderStatusCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            boolean sufficientScreenLock = false;
            // Reads in write order, and any nonzero int counts as true.
            boolean finderActive = parcel.readInt() != 0;
            boolean locateAvailable = parcel.readInt() != 0;
            boolean deviceAdminEnabled = parcel.readInt() != 0;
            if (parcel.readInt() != 0) {
                sufficientScreenLock = true;
            }
            return new FinderStatus(finderActive, locateAvailable, deviceAdminEnabled, sufficientScreenLock);
        }

        public final Object[] newArray(int i) {
            return new FinderStatus[i];
        }
    }

    /**
     * Android unparcels through a public static field named CREATOR, so the name must stay.
     */
    public static final Creator CREATOR = new FinderStatusCreator();
}
