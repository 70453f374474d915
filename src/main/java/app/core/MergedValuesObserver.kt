/*
 * Receives merged-values results from a reactive stream. When a result succeeds and carries
 * profile management data, it copies the current profile and profile version into the app monitor
 * and refreshes the monitor. Every callback also advances the two companion counters, and onNext
 * and onError run the companion decoder. Because these live in the companion, all instances share
 * them.
 */
package app.core

import android.graphics.Color
import io.reactivex.observers.DisposableObserver as BaseObserver
import android.text.AndroidCharacter
import android.view.KeyEvent
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues

class MergedValuesObserver(private val appMonitor: AppMonitor) : BaseObserver<AsyncResult<CosmosMergedValues>>() {

    companion object {

        /**
         * Table that decode reads characters from, indexed by CharCipher.pick results; every
         * instance shares it.
         */
        private var alphabet: CharArray = charArrayOf()
        private var key: Char = '\u0004'
        /**
         * Each update sets one counter to the other plus a constant, modulo 128, so both stay in
         * 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1

        // Decodes a string stored as enciphered character pairs looked up in the alphabet.
        private fun decode(length: Int, cs: CharArray, b: Byte): String {
            val cs1 = alphabet
            val c1: Char = key
            var i = length
            val cs2: CharArray = CharArray(i)
            // An odd length leaves one unpaired last character, which is shifted down by b alone;
            // with length 5, index 4 is shifted and pairs 0-1 and 2-3 go through the loop.
            if (i % 2 != 0) {
                i--
                cs2[i] = (cs[i].code - b).toChar()
            }
            if (i > 1) {
                counterA = (counterB + 51) % 128
                @Suppress("UNUSED_VARIABLE")
                val unused1 = counterA % 2
                var i3 = 0
                while (i3 < i) {
                    val c2 = cs[i3]
                    val c3 = cs[i3 + 1]
                    // A pair of equal characters skips the table, and each is only shifted down by
                    // b.
                    if (c2 == c3) {
                        cs2[i3] = (c2.code - b).toChar()
                        cs2[i3 + 1] = (c3.code - b).toChar()
                    } else {
                        val i5 = CharCipher.rowOf(c2, c1)
                        val i6 = CharCipher.colOf(c2, c1)
                        val i7 = CharCipher.rowOf(c3, c1)
                        val i8 = CharCipher.colOf(c3, c1)
                        // Same column: each character's row goes through decodeRow and is picked
                        // with its own column.
                        if (i6 == i8) {
                            counterB = (counterA + 17) % 128
                            @Suppress("UNUSED_VARIABLE")
                            val unused2 = counterB % 2
                            val decodeRow = CharCipher.decodeRow(i5, c1)
                            val decodeRow1 = CharCipher.decodeRow(i7, c1)
                            val pick = CharCipher.pick(decodeRow, i6, c1)
                            val pick2 = CharCipher.pick(decodeRow1, i8, c1)
                            cs2[i3] = cs1[pick]
                            cs2[i3 + 1] = cs1[pick2]
                        } else if (i5 == i7) {
                            val decodeRow = CharCipher.decodeRow(i6, c1)
                            val decodeRow2 = CharCipher.decodeRow(i8, c1)
                            val pick3 = CharCipher.pick(i5, decodeRow, c1)
                            val pick4 = CharCipher.pick(i7, decodeRow2, c1)
                            cs2[i3] = cs1[pick3]
                            cs2[i3 + 1] = cs1[pick4]
                        } else {
                            val pick5 = CharCipher.pick(i5, i8, c1)
                            val pick6 = CharCipher.pick(i7, i6, c1)
                            cs2[i3] = cs1[pick5]
                            cs2[i3 + 1] = cs1[pick6]
                        }
                    }
                    i3 += 2
                }
            }
            return String(cs2)
        }
    }

    override fun onNext(value: AsyncResult<CosmosMergedValues>) {
        decode(Color.red(0) + 31, charArrayOf(), (60 - AndroidCharacter.getMirror('0').code).toByte()).intern()
        value.result({ values ->
            values.common.profileManagement?.let { profileManagement ->
                appMonitor.profile = profileManagement.currentProfile
                appMonitor.profileVersion = profileManagement.profileVersion
                // Refresh runs only after both fields are assigned.
                appMonitor.refresh()
            }
        }, {}, {})
        counterA = (counterB + 79) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused = counterA % 2
    }

    /**
     * Errors are consumed here without being rethrown or reported to the monitor.
     */
    override fun onError(e: Throwable) {
        counterA = (counterB + 45) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused = counterA % 2
        decode(79 - AndroidCharacter.getMirror('0').code, charArrayOf(), (12 - KeyEvent.normalizeMetaState(0)).toByte()).intern()
        counterA = (counterB + 119) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused1 = counterA % 2
    }

    override fun onComplete() {
        counterA = (counterB + 11) % 128
        if (counterA % 2 != 0) {
            throw NullPointerException()
        }
    }
}
