package app.core

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import java.util.Date

/**
 * Figures of the last scan as the antivirus screens show them: infections, unwanted apps, files
 * and apps checked, and when the scan ran. Built from the scan history's latest job.
 */
data class ScanStats(
    val virusCount: Int,
    val unwantedCount: Int,
    val fileCount: Int,
    val appCount: Int,
    val lastScanDate: Date?
) {
    // The status screens read the same counts under these names.
    val infectionCount: Int get() = virusCount
    val suspiciousCount: Int get() = unwantedCount
    val infected: Int get() = virusCount
    val suspicious: Int get() = unwantedCount

    companion object {
        /**
         * Stats of [job]; no job (no scan yet) counts as zero, dated [scanDate].
         */
        fun of(job: ScanHistoryData.ScanHistoryJob?, scanDate: Date?): ScanStats {
            if (job == null) {
                return ScanStats(0, 0, 0, 0, scanDate)
            }
            return ScanStats(job.infectionCount, job.puaCount, job.scannedFilesCount, job.scannedAppsCount, scanDate ?: job.date)
        }
    }
}
