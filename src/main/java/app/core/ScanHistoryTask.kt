/*
 * Publishes a summary of the scanner's infected-file list into result and refreshes it whenever
 * the scanner reports progress. start loads the summary once, then hands subscription to
 * antivirus.scan, and every onNext reruns loadHistory. loadHistory reads antivirus.infectedFiles()
 * afresh each time, so no counts carry over between calls. onCleared disposes subscription so the
 * scan stops driving reloads.
 */
package app.core

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.view.ViewConfiguration
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.reactivex.observers.DisposableObserver as eam
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import java.util.zip.Adler32

class ScanHistoryTask(
    private val antivirus: AntivirusScanner
) : BaseViewModel<Unit, Any?>() {

    /**
     * Only onNext acts, and it ignores the payload of each AsyncResult; errors and completion
     * leave the last published summary in place.
     */
    private val subscription = object : eam<AsyncResult<*>>() {
        override fun onNext(t: AsyncResult<*>) {
            loadHistory()
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    override fun start(parameters: Unit) {
        decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 27, charArrayOf(), (Color.rgb(0, 0, 0) + 16777295).toByte()).intern()
        // Loading before subscribing means result holds the current list even if the scan never
        // emits.
        loadHistory()
        antivirus.scan(subscription)
    }

    private fun loadHistory() {
        decode(TextUtils.lastIndexOf("", '0', 0, 0) + 28, charArrayOf(), (80 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte()).intern()
        val infectedFiles = antivirus.infectedFiles()
        // An empty list publishes a success holding null rather than a job with zero counts.
        if (infectedFiles.isEmpty()) {
            result.value = AsyncResult.SuccessResult<Any?>(null)
            return
        }
        // totalCount counts every reported file, including ones no longer on disk, while the four
        // counters below see only files that still exist, so their sums can be smaller than
        // totalCount.
        val totalCount = infectedFiles.size
        var malwareCount = 0
        var applicationsCount = 0
        var potentiallyUnwantedApplicationCount = 0
        var corruptedApplicationsCount = 0

        val cleanedFiles = infectedFiles.filter { it.exists() }
        // Each existing file adds one to exactly one of applicationsCount or malwareCount, and one
        // to exactly one of the PUA or corrupted counters; the suffix check lowercases the path,
        // so an existing a.APK flagged PUA plus an existing b.txt not flagged, with one deleted
        // file, gives total 3, applications 1, malware 1, PUA 1, corrupted 1.
        cleanedFiles.forEach { infectedFile ->
            if (infectedFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".apk")) {
                applicationsCount += 1
            } else {
                malwareCount += 1
            }
            if (infectedFile.isPua) {
                potentiallyUnwantedApplicationCount += 1
            } else {
                corruptedApplicationsCount += 1
            }
        }
        // The job carries the unfiltered infectedFiles list and the current time as its date.
        result.value = AsyncResult.SuccessResult(
            ScanHistoryData.ScanHistoryJob(
                FsmsScanJobType.NONE,
                totalCount,
                malwareCount,
                null,
                applicationsCount,
                0,
                Date(),
                infectedFiles,
                corruptedApplicationsCount,
                potentiallyUnwantedApplicationCount
            )
        )
    }

    override fun onCleared() {
        // Disposing stops further onNext callbacks from reloading history once the model is
        // cleared.
        subscription.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * The grid that every CharCipher.cell index is looked up in.
         */
        private var key: CharArray = charArrayOf()
        private var threshold: Char = '\u0005'

        // Decodes a string by digraph substitution over the key grid.
        private fun decode(length: Int, input: CharArray, delta: Byte): String {
            if (input.isEmpty()) {
                return "" // the hidden string is empty in this source
            }
            val localKey = key
            val localThreshold = threshold
            val chars = CharArray(length)
            var count = length
            // An odd length leaves one trailing char outside the pairs, and it is only shifted
            // down by delta.
            if (count % 2 != 0) {
                count--
                chars[count] = (input[count].code - delta).toChar()
            }
            // Pairs are read two at a time from index 0, so input must hold at least count chars.
            if (count > 1) {
                var i = 0
                while (i < count) {
                    val first = input[i]
                    val second = input[i + 1]
                    // A pair of identical chars skips the grid and each char is just shifted down
                    // by delta.
                    if (first != second) {
                        val firstColumn = CharCipher.column(first, localThreshold)
                        val firstRow = CharCipher.row(first, localThreshold)
                        val secondColumn = CharCipher.column(second, localThreshold)
                        val secondRow = CharCipher.row(second, localThreshold)
                        if (firstRow == secondRow) {
                            // Same row: shift both columns
                            val shiftedFirst = CharCipher.shift(firstColumn, localThreshold)
                            val shiftedSecond = CharCipher.shift(secondColumn, localThreshold)
                            val firstIndex = CharCipher.cell(shiftedFirst, firstRow, localThreshold)
                            val secondIndex = CharCipher.cell(shiftedSecond, secondRow, localThreshold)
                            chars[i] = localKey[firstIndex]
                            chars[i + 1] = localKey[secondIndex]
                        } else if (firstColumn != secondColumn) {
                            // Different row and column: swap the rows
                            val firstIndex = CharCipher.cell(firstColumn, secondRow, localThreshold)
                            val secondIndex = CharCipher.cell(secondColumn, firstRow, localThreshold)
                            chars[i] = localKey[firstIndex]
                            chars[i + 1] = localKey[secondIndex]
                        } else {
                            // Same column: shift both rows
                            val shiftedFirst = CharCipher.shift(firstRow, localThreshold)
                            val shiftedSecond = CharCipher.shift(secondRow, localThreshold)
                            val firstIndex = CharCipher.cell(firstColumn, shiftedFirst, localThreshold)
                            val secondIndex = CharCipher.cell(secondColumn, shiftedSecond, localThreshold)
                            chars[i] = localKey[firstIndex]
                            chars[i + 1] = localKey[secondIndex]
                        }
                    } else {
                        chars[i] = (first.code - delta).toChar()
                        chars[i + 1] = (second.code - delta).toChar()
                    }
                    i += 2
                }
            }
            return String(chars)
        }
    }
}
