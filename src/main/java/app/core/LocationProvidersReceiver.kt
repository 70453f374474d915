/*
 * Receives location-provider change broadcasts and asks the FinderStatusHandler owning its
 * ReceiverProvider to refresh. The companion holds two counters that each call advances modulo
 * 128, and a decoder that works on pairs of characters.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationProvidersReceiver(private val provider: ReceiverProvider) : BroadcastReceiver() {
    companion object {
        /**
         * These counters are shared by all instances, and both onReceive and decodePairs change
         * them.
         */
        private var stepA = 0
        private var stepB = 1
        private const val key1 = '\u0401'

        private const val key2 = '\uB9EE'

        private const val key3 = '\u5907'

        private const val key4 = '\u44D3'

        // Decodes an obfuscated string two characters at a time; the first decoded character holds the length.
        private fun decodePairs(input: CharArray): String {
            if (input.isEmpty()) return "" // the hidden string is empty in this source
            // For example, stepA 0 gives step 41, which is stored in stepB.
            val step = stepA + 41
            stepB = step % 128
            val parity = step % 2
            val output = CharArray(input.size)
            var index = 0
            val pair = if (parity == 0) CharArray(3) else CharArray(2)
            // Each pass hands two characters to StringCipher.mix and writes the changed pair back
            // at the same positions.
            while (index < input.size) {
                val loopStep = stepB + 35
                stepA = loopStep % 128
                val loopParity = loopStep % 2
                pair[0] = input[index]
                val next = index + 1
                pair[1] = input[next]
                StringCipher.mix(pair, key4, key3, key1, key2)
                output[index] = pair[0]
                output[next] = pair[1]
                index += 2
            }
            // The first decoded character gives how many of the following characters are returned.
            val length = output[0]
            return String(output, 1, length.code)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // For example, stepB 41 gives step 62, which becomes stepA.
        val step = stepB + 21
        stepA = step % 128
        val parity = step % 2
        decodePairs(charArrayOf()).intern()
        provider.owner.refresh()
        if (parity != 0) {
            // Counter-dependent branch that fails with a NullPointerException.
            (null as LocationProvidersReceiver?)!!.hashCode()
        }
    }
}
