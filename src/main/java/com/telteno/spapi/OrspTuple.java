/*
 * Parcelable holder of a count, a type and two byte arrays. The fields are private and are set
 * only by the Parcel constructor, which reads them in the order writeToParcel writes them: count,
 * type, data, extra.
 */
package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

public class OrspTuple implements Parcelable {
    private int count;
    private int type;
    private byte[] data;
    private byte[] extra;

    public OrspTuple() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeInt(this.type);
        // writeByteArray accepts null and createByteArray returns null for it, so a null data or
        // extra survives the round trip as null.
        parcel.writeByteArray(this.data);
        parcel.writeByteArray(this.extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrspTuple> CREATOR = new Creator<OrspTuple>() {
        public final OrspTuple createFromParcel(Parcel source) {
            return new OrspTuple(source);
        }

        public final OrspTuple[] newArray(int size) {
            return new OrspTuple[size];
        }
    };

    /**
     * The read order must stay in step with writeToParcel, or every later field is read from the
     * wrong position.
     */
    private OrspTuple(Parcel source) {
        this.count = source.readInt();
        this.type = source.readInt();
        this.data = source.createByteArray();
        this.extra = source.createByteArray();
    }
}
