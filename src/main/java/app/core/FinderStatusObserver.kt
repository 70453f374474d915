package app.core

import android.os.Process
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer

class FinderStatusObserver<T>(private val provider: ObserverProvider) :
    Observer<T> {
    companion object {
        private const val mask = 12
        private var stepA = 1
        private var stepB = 0
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private fun decryptChunk(rotation: Int, offset: Int, length: Int, chars: CharArray, reverse: Boolean): String {
        if (chars.isEmpty()) return "" // the hidden string is empty in this source
        var result = CharArray(length)
        var index = 0
        for (position in 0..<length) {
            result[position] = (chars[position].code + offset).toChar()
            result[position] = (result[position].code - mask).toChar()
        }
        if (rotation > 0) {
            val step = stepB + 53
            stepA = step % 128
            val parity = step % 2
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
            val nextStep = stepA + 19
            stepB = nextStep % 128
            val nextParity = nextStep % 2
        }
        if (reverse) {
            val step = stepB + 3
            stepA = step % 128
            val parity = step % 2
            val reversed = CharArray(length)
            while (index < length) {
                reversed[index] = result[(length - index) - 1]
                index++
                val loopStep = stepB + 43
                stepA = loopStep % 128
                val loopParity = loopStep % 2
            }
            result = reversed
        }
        return String(result)
    }

    override fun onChanged(value: T) {
        val step = stepB + 43
        stepA = step % 128
        val parity = step % 2
        val rotation = View.resolveSize(0, 0) + 8
        val offset = 114 - (Process.myPid() shr 22)
        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
        decryptChunk(
            rotation,
            offset,
            19 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
            charArrayOf(),
            true
        ).intern()
        provider.owner.refresh()
        val nextStep = stepB + 101
        stepA = nextStep % 128
        val nextParity = nextStep % 2
    }
}
