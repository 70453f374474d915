/*
 * A failure callback that records an exception into references the caller owns. It puts an
 * ErrorResult into the shared ObjectRef and clears the BooleanRef to false, and the caller reads
 * both after invoke returns. A companion decode routine builds a string from a slice of the shared
 * char table. It runs optional bit-folding, rotation, reversal and shift steps in that order,
 * updating the counter and parity fields as it goes.
 */
package app.core

import kotlin.jvm.internal.Ref

internal class FailureHandler2 constructor(private val flag: Ref.BooleanRef, private val callback: Ref.ObjectRef<AsyncResult<*>>) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        decode(byteArrayOf(), intArrayOf(), false).intern()
        // The result is stored before the flag is cleared, so a caller that sees false already
        // finds the error in place.
        callback.element = AsyncResult.ErrorResult(exception)
        flag.element = false
        val step = parity + 73
        counter = step % 128
    }

    companion object {
        private var counter: Int = 1

        private var parity: Int = 0

        private var data: CharArray = charArrayOf()

        private fun decode(flags: ByteArray?, params: IntArray, reverse: Boolean): String {
            val entryStep = counter + 95
            parity = entryStep % 128
            // params holds offset, length, shift and rotation in that order, and offset plus
            // length must stay within data.
            val offset = params.get(0)
            val length = params.get(1)
            val shift = params.get(2)
            val rotation = params.get(3)
            val source = FailureHandler2.data
            var chars = CharArray(length) { source[it + offset] }
            if (flags != null) {
                val decoded = CharArray(length)
                var previous = 0
                var i = 0
                do {
                    if (i >= length) break
                    // If step is even, the bit is set when the flag is 0; if step is odd, it is
                    // set when the flag is 1.
                    val step = parity + 39
                    counter = step % 128
                    // the expected flag value depends on the parity of the counter
                    val setBit = if (step % 2 == 0) flags[i].toInt() == 0 else flags[i].toInt() == 1
                    // Each output char is twice the input code plus the chosen bit, minus the
                    // previous output char, so every char depends on the one before it.
                    decoded.set(i, ((chars[i].code shl 1) + (if (setBit) 1 else 0) - previous).toChar())
                    previous = decoded[i].code
                    ++i
                } while (true)

                chars = decoded
            }

            // This moves the first rotation chars to the end, e.g. abcde with rotation 2 becomes
            // cdeab, and rotation must not exceed length.
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, chars, length - rotation, rotation)
                System.arraycopy(rotated, rotation, chars, 0, length - rotation)
            }

            if (reverse) {
                val reversed = CharArray(length)
                var j = 0
                do {
                    if (j >= length) break
                    reversed.set(j, chars[length - j - 1])
                    ++j
                } while (true)

                chars = reversed
            }

            // Every char is lowered by shift, e.g. d with shift 3 becomes a.
            if (shift > 0) {
                var k = 0
                do {
                    if (k >= length) break
                    val step = counter + 93
                    parity = step % 128
                    chars.set(k, chars[k] - params.get(2))
                    ++k
                } while (true)

            }

            return String(chars)
        }
    }
}
