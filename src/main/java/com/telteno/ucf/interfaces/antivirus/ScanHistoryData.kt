/*
 * Holds a list of scan-history jobs, each of which can be written to and rebuilt from an Android
 * Parcel. The private parcel constructor must read fields in the same order that writeToParcel
 * writes them. Infected files are written as a count followed by each entry.
 */
package com.telteno.ucf.interfaces.antivirus

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ScanHistoryData(
    val scanHistoryData: List<ScanHistoryJob>
) {
    data class ScanHistoryJob(
        val jobType: FsmsScanJobType,
        val fileCount: Int,
        val scannedFilesCount: Int,
        val scannedFileName: String?,
        val scannedAppsCount: Int,
        val scanStatus: Int,
        val date: Date,
        val infections: List<InfectedFile>,
        val infectionCount: Int,
        val puaCount: Int
    ) : Parcelable {
        /**
         * Reads fields in writeToParcel's order; a null job-type string fails the cast to String.
         */
        private constructor(parcel: Parcel) : this(
            FsmsScanJobType.valueOf(parcel.readString() as String),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Date,
            mutableListOf<InfectedFile>().apply {
                // The count written ahead of the entries says how many InfectedFile records
                // follow, so zero adds none.
                val size = parcel.readInt()
                repeat(size) {
                    add(InfectedFile.CREATOR.createFromParcel(parcel) as InfectedFile)
                }
            },
            parcel.readInt(),
            parcel.readInt()

        )

        /**
         * Uses infectionCount rather than the size of infections, so the two may differ.
         */
        val hasInfection: Boolean
            get() = infectionCount > 0
        val hasPua: Boolean
            get() = puaCount > 0
        val hasExistingInfections: Boolean
            get() {
                // Returns at the first file whose exists() is true; an empty list gives false.
                infections.forEach {
                    if (it.exists()) return true
                }
                return false
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jobType.name)
            parcel.writeInt(fileCount)
            parcel.writeInt(scannedFilesCount)
            parcel.writeString(scannedFileName)
            parcel.writeInt(scannedAppsCount)
            parcel.writeInt(scanStatus)
            // Written as Serializable to match readSerializable in the constructor.
            parcel.writeSerializable(date)
            parcel.writeInt(infections.size)
            infections.forEach {
                it.writeToParcel(parcel, 0)
            }
            parcel.writeInt(infectionCount)
            parcel.writeInt(puaCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android's Parcelable lookup finds it.
         */
        companion object CREATOR : Parcelable.Creator<ScanHistoryJob> {
            override fun createFromParcel(parcel: Parcel): ScanHistoryJob {
                return ScanHistoryJob(parcel)
            }

            override fun newArray(size: Int): Array<ScanHistoryJob?> {
                return arrayOfNulls(size)
            }
        }

    }
}
