/*
 * Parcelable record that carries a lookup count, a list of keys, ttl, flags, an action code, a
 * category array and a domain between processes. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order: lookups, key count, each key, ttl, flags, action,
 * categories, domain. CREATOR is the entry point that Parcel uses to rebuild instances.
 */
package com.telteno.spapi;

import android.os.Parcel;
import android.os.Parcelable;

public class OrspNrsTuple implements Parcelable {
    public int lookups;
    public byte[][] keys;
    public int ttl;
    public int flags;
    public int action;
    public String domain;
    public OrspNrsCategory[] cats;

    public OrspNrsTuple() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.lookups);
        // keys must not be null, because its length is read here; that count tells the reader how
        // many byte arrays follow.
        parcel.writeInt(this.keys.length);
        for (int i = 0; i < this.keys.length; i++) {
            parcel.writeByteArray(this.keys[i]);
        }
        parcel.writeInt(this.ttl);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.action);
        // Categories are written before the domain, which differs from the field declaration
        // order, so the reader must do the same.
        parcel.writeTypedArray(this.cats, 0);
        parcel.writeString(this.domain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrspNrsTuple> CREATOR = new Creator<OrspNrsTuple>() {
        public final OrspNrsTuple createFromParcel(Parcel source) {
            return new OrspNrsTuple(source);
        }

        public final OrspNrsTuple[] newArray(int size) {
            return new OrspNrsTuple[size];
        }
    };

    private OrspNrsTuple(Parcel source) {
        this.lookups = source.readInt();
        // Example: lookups 3 with two keys reads 3, then 2, then two byte arrays; a written count
        // of 0 gives an empty outer array.
        int keysLength = source.readInt();
        this.keys = new byte[keysLength][];
        for (int i = 0; i < keysLength; i++) {
            this.keys[i] = source.createByteArray();
        }
        this.ttl = source.readInt();
        this.flags = source.readInt();
        this.action = source.readInt();
        // Categories are rebuilt through OrspNrsCategory.CREATOR, matching the writeTypedArray
        // call on the write side.
        this.cats = source.createTypedArray(OrspNrsCategory.CREATOR);
        this.domain = source.readString();
    }
}
