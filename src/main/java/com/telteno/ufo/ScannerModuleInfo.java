/*
 * Carries a scanner module's name as a Parcelable; the parcel holds only that one string.
 */
package com.telteno.ufo;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerModuleInfo implements Parcelable {
    public static final Creator<ScannerModuleInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ScannerModuleInfo(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ScannerModuleInfo[size];
        }
    };
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
    }

    /**
     * Reads the single string that writeToParcel wrote, so the two must change together.
     */
    private ScannerModuleInfo(Parcel parcel) {
        this.name = parcel.readString();
    }

    /**
     * Reachable only from subclasses and the package, and it leaves name null.
     */
    protected ScannerModuleInfo() {
    }

    public ScannerModuleInfo(String name) {
        this.name = name;
    }
}
