package app.core

import android.os.SystemClock
import io.reactivex.observers.DisposableObserver as BaseObserver
import android.view.KeyEvent

class AppMonitorStatusObserver(private val appMonitor: AppMonitor) : BaseObserver<AsyncResult<ConnectionStatus>>() {

    companion object {

        private var alphabet: CharArray = charArrayOf()
        private var key: Char = '\u0004'
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var hCipherA: Char = 0xa807.toChar()
        private var hCipherB: Char = 0x251e.toChar()
        private var hCipherC: Char = 0x8b10.toChar()
        private var hCipherD: Char = 0xa242.toChar()
        private var hCounterC: Int = 0
        private var hCounterD: Int = 1

        // Deciphers the input two characters at a time; the first result character holds the length.
        private fun unscramble(cs: CharArray): String {
            val objArr: CharArray = CharArray(cs.size)
            val cs2: CharArray = CharArray(2)
            hCounterD = (hCounterC + 43) % 128
            @Suppress("UNUSED_VARIABLE")
            val unused = hCounterD % 2
            var i2 = 0
            while (i2 < cs.size) {
                hCounterD = (hCounterC + 117) % 128
                @Suppress("UNUSED_VARIABLE")
                val unused1 = hCounterD % 2
                cs2[0] = cs[i2]
                cs2[1] = cs[i2 + 1]
                StringCipher.transform(cs2, hCipherC, hCipherA, hCipherD, hCipherB)
                objArr[i2] = cs2[0]
                objArr[i2 + 1] = cs2[1]
                i2 += 2
            }
            return String(objArr, 1, objArr[0].code)
        }

        // Decodes a string stored as enciphered character pairs looked up in the alphabet.
        private fun decode(length: Int, cs: CharArray, b: Byte): String {
            val cs1 = alphabet
            var i = length
            val cs2: CharArray = CharArray(i)
            if (i % 2 != 0) {
                counterB = (counterA + 55) % 128
                if (counterB % 2 == 0) {
                    i += 109
                    cs2[i] = (cs[i].code ushr b.toInt()).toChar()
                } else {
                    i--
                    cs2[i] = (cs[i].code - b).toChar()
                }
            }
            if (i > 1) {
                counterB = (counterA + 13) % 128
                @Suppress("UNUSED_VARIABLE")
                val unused1 = counterB % 2
                var i3 = 0
                while (i3 < i) {
                    counterA = (counterB + 99) % 128
                    val xor: Boolean = if (counterA % 2 == 0) cs[i3] == cs[i3 + 1] else cs[i3] == cs[i3 % 0]
                    if (!xor) {
                        val i4 = CharCipher.rowOf(cs[i3], key)
                        val i5 = CharCipher.colOf(cs[i3], key)
                        val i6 = CharCipher.rowOf(cs[i3 + 1], key)
                        val i7 = CharCipher.colOf(cs[i3 + 1], key)
                        if (i5 == i7) {
                            val decodeRow = CharCipher.decodeRow(i4, key)
                            val decodeRow2 = CharCipher.decodeRow(i6, key)
                            val pick = CharCipher.pick(decodeRow, i5, key)
                            val pick2 = CharCipher.pick(decodeRow2, i7, key)
                            cs2[i3] = cs1[pick]
                            cs2[i3 + 1] = cs1[pick2]
                        } else if (i4 == i6) {
                            val decodeRow = CharCipher.decodeRow(i5, key)
                            val decodeRow2 = CharCipher.decodeRow(i7, key)
                            val pick3 = CharCipher.pick(i4, decodeRow, key)
                            val pick4 = CharCipher.pick(i6, decodeRow2, key)
                            cs2[i3] = cs1[pick3]
                            cs2[i3 + 1] = cs1[pick4]
                        } else {
                            val pick5 = CharCipher.pick(i4, i7, key)
                            val pick6 = CharCipher.pick(i6, i5, key)
                            cs2[i3] = cs1[pick5]
                            cs2[i3 + 1] = cs1[pick6]
                        }
                    } else {
                        cs2[i3] = (cs[i3].code - b).toChar()
                        cs2[i3 + 1] = (cs[i3 + 1].code - b).toChar()
                    }
                    i3 += 2
                }
            }
            return String(cs2)
        }
    }

    override fun onNext(value: AsyncResult<ConnectionStatus>) {
        value.result({ status ->
            hCounterC = (hCounterD + 115) % 128
            @Suppress("UNUSED_VARIABLE")
            val unused = hCounterC % 2
            val i2 = ProvisioningStateSwitchMap.connectionStatusMap[status.ordinal]
            // Only the mapped states 1, 2/3 and 3/4 lead to the status comparison below.
            if (i2 != 1) {
                hCounterC = (hCounterD + 27) % 128
                val matched = if (hCounterC % 2 == 0) i2 == 2 else i2 == 3
                if (!matched) {
                    hCounterD = (hCounterC + 23) % 128
                    if (hCounterD % 2 == 0) {
                        if (i2 != 4) {
                            return@result
                        }
                    } else if (i2 != 3) {
                        return@result
                    }
                }
            }
            if (appMonitor.rawStatus() !== status) {
                unscramble(charArrayOf()).intern()
                appMonitor.refresh()
                hCounterD = (hCounterC + 61) % 128
                @Suppress("UNUSED_VARIABLE")
                val unused2 = hCounterD % 2
            }
        }, StatusUpdater, {})
        counterB = (counterA + 33) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused3 = counterB % 2
    }

    override fun onError(e: Throwable) {
        var i: Int
        counterB = (counterA + 85) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused = counterB % 2
        val uptimeMillis2 = SystemClock.uptimeMillis()
        val i2 = if (uptimeMillis2 < 0) -1 else if (uptimeMillis2 == 0L) 0 else 1
        decode(32 - i2, charArrayOf(), (19 + KeyEvent.getDeadChar(0, 0)).toByte()).intern()
        counterB = (counterA + 27) % 128
        if (counterB % 2 == 0) {
            i = 43 / 0
        }
    }

    override fun onComplete() {
        counterA = (counterB + 81) % 128
        @Suppress("UNUSED_VARIABLE")
        val unused = counterA % 2
    }
}
