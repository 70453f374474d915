/*
 * Describes one file reported as infected and lets it be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * and encoding, or later fields are read from the wrong bytes.
 */
package com.telteno.ucf.interfaces.antivirus

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class InfectedFile(
        val absolutePath: String,
        val packageName: String?,
        val infectionName: String,
        val isPua: Boolean,
        val isInstalled: Boolean,
        val size: Long,
        @Transient val icon: Bitmap?,
        val fileName: String?
) : Parcelable {
    /**
     * Checks the disk at call time, so the result can change after the object is created.
     */
    fun exists() = File(absolutePath).exists()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(absolutePath)
        parcel.writeString(packageName)
        parcel.writeString(infectionName)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isPua) 1 else 0)
        parcel.writeInt(if (isInstalled) 1 else 0)
        parcel.writeLong(size)
        // A flag int comes before the bitmap so the reader knows whether one follows; @Transient
        // does not stop the icon being written here.
        if (icon != null) {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfectedFile> = object : Parcelable.Creator<InfectedFile> {
            override fun createFromParcel(parcel: Parcel): InfectedFile {
                // The constructor needs a non-null path, so a null here throws
                // NullPointerException.
                val absolutePath = parcel.readString()!!
                val packageName = parcel.readString()
                val infectionName = parcel.readString()!!
                val isPua = parcel.readInt() != 0
                val isInstalled = parcel.readInt() != 0
                val size = parcel.readLong()
                val icon: Bitmap?;
                val hasIcon = parcel.readInt()
                icon = if (hasIcon != 0) {
                    Bitmap.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val fileName = parcel.readString()
                return InfectedFile(absolutePath, packageName, infectionName, isPua, isInstalled, size, icon, fileName)
            }

            override fun newArray(size: Int): Array<InfectedFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
