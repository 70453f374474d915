/*
 * Pairs two site-to-count maps, one for tracking sites and one for unsafe sites, and carries them
 * between Android components as a Parcelable. Both maps are held by reference and exposed
 * directly, so callers that mutate them change this object's equals and hashCode results. On the
 * wire each map is a count followed by that many key and value pairs, tracking map first, and the
 * creator rebuilds the maps in that same order.
 */
package com.telteno.ucf.interfaces.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.Intrinsics;

public final class TrackingStatisticsStatus implements Parcelable {
    public final HashMap<String, Integer> trackingSites;

    public final HashMap<String, Integer> unsafeSites;

    public TrackingStatisticsStatus(HashMap<String, Integer> trackingSites, HashMap<String, Integer> unsafeSites) {
        Intrinsics.checkNotNullParameter(trackingSites, "trackingSites");
        Intrinsics.checkNotNullParameter(unsafeSites, "unsafeSites");
        this.trackingSites = trackingSites;
        this.unsafeSites = unsafeSites;
    }

    /** The maps under the names the protection log reads: site to blocked attempts. */
    public final Map<String, Integer> getUnsafeSitesMap() {
        return unsafeSites;
    }

    public final Map<String, Integer> getTrackingSitesMap() {
        return trackingSites;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes the entry count and then each key and count; for {"a"=2} that is 1, "a", 2. Pair
        // order follows HashMap iteration, which the reader does not depend on.
        HashMap hashmap = trackingSites;
        parcel.writeInt(hashmap.size());
        Iterator iterator;
        for (iterator = hashmap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            parcel.writeString((String) entry.getKey());
            parcel.writeInt(((Integer) entry.getValue()).intValue());
        }

        // The unsafe map follows in the same layout, so the reader must consume the tracking map
        // fully first.
        hashmap = unsafeSites;
        parcel.writeInt(hashmap.size());
        iterator = hashmap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry1 = (Map.Entry) iterator.next();
            parcel.writeString((String) entry1.getKey());
            parcel.writeInt(((Integer) entry1.getValue()).intValue());
        }
    }

    public static final Parcelable.Creator CREATOR = new TrackingStatisticsStatusCreator();

    public static final class TrackingStatisticsStatusCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int i = parcel.readInt();
            // The written count sizes the map and drives a countdown loop, so exactly that many
            // pairs are consumed before the second map's count is read; the key is read before the
            // value because put's arguments evaluate left to right.
            HashMap map = new HashMap(i);
            for (; i != 0; i--) {
                map.put(parcel.readString(), parcel.readInt());
            }

            int j = parcel.readInt();
            HashMap map1 = new HashMap(j);
            for (; j != 0; j--) {
                map1.put(parcel.readString(), parcel.readInt());
            }

            return new TrackingStatisticsStatus(map, map1);
        }

        @Override
        public Object[] newArray(int i) {
            return new TrackingStatisticsStatus[i];
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrackingStatisticsStatus) {
                TrackingStatisticsStatus trackingstatisticsstatus = (TrackingStatisticsStatus) other;
                // Two instances are equal when both maps hold the same entries, regardless of
                // insertion order.
                if (!Intrinsics.areEqual(trackingSites, trackingstatisticsstatus.trackingSites) || !Intrinsics.areEqual(unsafeSites, trackingstatisticsstatus.unsafeSites)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        HashMap hashmap = trackingSites;
        int i = 0;
        int j;
        if (hashmap != null) {
            j = hashmap.hashCode();
        } else {
            j = 0;
        }
        HashMap hashmap1 = unsafeSites;
        if (hashmap1 != null) {
            i = hashmap1.hashCode();
        }

        // Combines as trackingHash*31 + unsafeHash; with an empty tracking map and an unsafe map
        // whose hash is 5, the result is 5.
        return j * 31 + i;
    }

    public String toString() {
        return (new StringBuilder()).append("TrackingStatisticsStatus(trackingSites=").append(trackingSites).append(", unsafeSites=").append(unsafeSites).append(")").toString();
    }
}
