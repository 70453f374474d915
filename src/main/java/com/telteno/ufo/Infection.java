/*
 * Describes one detected infection and carries it between components as a Parcelable.
 * writeToParcel and the private Parcel constructor must keep the same order: name, location,
 * details, kind, timestamp, then enabled as an int. recordId is not written, so an unparcelled
 * copy has recordId -1.
 */
package com.telteno.ufo;

import android.os.Parcel;
import android.os.Parcelable;

public class Infection implements Parcelable {
    public static final Creator<Infection> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Infection(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Infection[size];
        }
    };
    public boolean enabled = false;
    public int kind;
    public final String location;
    public String name;
    public String details;
    /**
     * Defaults to -1; the parcel carries whatever value is held.
     */
    public long timestamp = -1;
    /**
     * The row the scan database stored this infection in; not parcelled.
     */
    public long recordId = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.location);
        parcel.writeString(this.details);
        parcel.writeInt(this.kind);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    private Infection(Parcel parcel) {
        this.name = parcel.readString();
        this.location = parcel.readString();
        this.details = parcel.readString();
        this.kind = parcel.readInt();
        this.timestamp = parcel.readLong();
        // Only 1 maps to true, which matches the 1 or 0 that writeToParcel writes.
        if (parcel.readInt() == 1) {
            this.enabled = true;
        } else {
            this.enabled = false;
        }
    }

    /**
     * location is final, so every constructor must assign it; here it stays null, and so does
     * name.
     */
    public Infection() {
        this.name = null;
        this.location = null;
    }

    public Infection(String name, String location, boolean enabled) {
        this.name = name;
        this.location = location;
        this.enabled = enabled;
    }
}
