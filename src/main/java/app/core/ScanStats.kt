package app.core

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import org.koin.core.context.GlobalContext
import java.util.Date

/**
 * Figures of the last scan as the antivirus screens show them: infections, unwanted apps, files
 * and apps checked, and when the scan ran. The counts of infections come from the summary of the
 * infections (ScanHistoryTask), whose scannedFilesCount and scannedAppsCount hold the infected files
 * and apps; the files and apps checked come from the scan history's latest job.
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
         * Stats of [job] and of the checks of [lastScan]; no job (no infections) and no last scan
         * count as zero, dated [scanDate], else the job's date.
         */
        fun of(job: ScanHistoryData.ScanHistoryJob?, scanDate: Date?, lastScan: ScanHistoryData.ScanHistoryJob? = null): ScanStats =
            ScanStats(job?.infectionCount ?: 0, job?.puaCount ?: 0, lastScan?.scannedFilesCount ?: 0,
                lastScan?.scannedAppsCount ?: 0, scanDate ?: job?.date)

        /** The antivirus's latest scan history job, which holds the files and apps the last scan checked. */
        fun lastScan(): ScanHistoryData.ScanHistoryJob? =
            GlobalContext.get().koin.get<AntivirusScanner>().scanHistory?.scanHistoryData?.lastOrNull()
    }
}
