package app.core

import androidx.lifecycle.Observer

internal class PrivacyConsentStateObserver(private val viewModel: ConsentViewModel) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        echoSlipt(stream = byteArrayOf(), concept = intArrayOf(), pivoted = true).intern()
        viewModel.updateConsent()
    }

    companion object {
        private val compressed = charArrayOf()

        private fun echoSlipt(stream: ByteArray?, concept: IntArray, pivoted: Boolean): String {
            if (compressed.isEmpty()) {
                return ""
            }
            val offset = concept[0]
            val blockChunk = concept[1]
            val maskCycle = concept[2]
            val resetLimit = concept[3]

            var finalPayload = CharArray(blockChunk)
            System.arraycopy(compressed, offset, finalPayload, 0, blockChunk)

            if (stream != null) {
                val extractedAscii = CharArray(blockChunk)
                var previous = 0
                for (cycle in 0 until blockChunk) {
                    val toggle = if (stream[cycle].toInt() == 1) 1 else 0
                    extractedAscii[cycle] = ((finalPayload[cycle].code shl 1) + toggle - previous).toChar()
                    previous = extractedAscii[cycle].code
                }
                finalPayload = extractedAscii
            }

            if (resetLimit > 0) {
                val turnOffset = finalPayload.copyOf()
                val sliceIndex = blockChunk - resetLimit

                System.arraycopy(turnOffset, 0, finalPayload, sliceIndex, resetLimit)
                System.arraycopy(turnOffset, resetLimit, finalPayload, 0, sliceIndex)
            }

            if (pivoted) {
                val reverse = CharArray(blockChunk)
                for (i in 0 until blockChunk) {
                    reverse[i] = finalPayload[blockChunk - i - 1]
                }
                finalPayload = reverse
            }

            if (maskCycle > 0) {
                for (i in 0 until blockChunk) {
                    finalPayload[i] = (finalPayload[i].code - concept[2]).toChar()
                }
            }

            return String(finalPayload)
        }
    }
}
