/*
 * Wraps a list of site id strings so it can pass between Android components as a Parcelable.
 * writeToParcel writes the list with writeStringList, and the static CREATOR rebuilds it with
 * createStringArrayList. Equality and hashing depend only on that list.
 */
package com.telteno.ucf.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.core.Intrinsics;

public final class SitesHistoryData implements Parcelable
{
    /**
     * Public and mutable, so later assignments bypass the constructor's null check; hashCode still
     * copes with null by returning 0.
     */
    public List<String> siteIds;

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object nullableAny)
    {
        // The identity case returns true. Otherwise the result is true only for another
        // SitesHistoryData whose list compares equal through areEqual.
        if (this != nullableAny)
        {
            if (nullableAny instanceof SitesHistoryData)
            {
                SitesHistoryData sitesHistoryData = (SitesHistoryData) nullableAny;
                if (Intrinsics.areEqual(siteIds, sitesHistoryData.siteIds))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        List<String> list = siteIds;
        return list != null ? list.hashCode() : 0;
    }

    public SitesHistoryData(List<String> siteIds)
    {
        // Null is rejected here, so every newly built instance starts with a list.
        Intrinsics.checkNotNullParameter(siteIds, "siteIds");
        this.siteIds = siteIds;
    }

    @Override
    public final String toString()
    {
        return "SitesHistoryData(siteIds=" + siteIds + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags)
    {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeStringList(siteIds);
    }

    public static final class Creator implements android.os.Parcelable.Creator
    {

        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the list back in the same string-list form writeToParcel used, so a round trip
            // gives an equal object.
            return new SitesHistoryData((List<String>) parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray( int size)
        {
            return new SitesHistoryData[size];
        }
    }

    /**
     * Android looks up the parceling factory through a static field with exactly this name.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

}
