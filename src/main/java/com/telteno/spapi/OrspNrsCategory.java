package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reputation category of an ORSP/NRS tuple: the category's name and its score.
 */
public class OrspNrsCategory implements Parcelable {
    public String name;
    public int value;

    public OrspNrsCategory() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrspNrsCategory> CREATOR = new Creator<OrspNrsCategory>() {
        public final OrspNrsCategory createFromParcel(Parcel source) {
            return new OrspNrsCategory(source);
        }

        public final OrspNrsCategory[] newArray(int size) {
            return new OrspNrsCategory[size];
        }
    };

    private OrspNrsCategory(Parcel source) {
        this.name = source.readString();
        this.value = source.readInt();
    }
}
