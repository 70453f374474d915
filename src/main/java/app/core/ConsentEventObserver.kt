package app.core

import androidx.lifecycle.Observer

internal class ConsentEventObserver(private val viewModel: ConsentViewModel) : Observer<Any?> {

    companion object {
        private const val KEY_A = '\uabad'
        private const val KEY_B = '\ube0b'
        private const val KEY_C = '\u44f9'
        private const val KEY_D = '\u37e8'

        private fun echoSlipt(encoded: CharArray): String {
            if (encoded.isEmpty()) {
                return ""
            }
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)

            for (i in encoded.indices step 2) {
                pair[0] = encoded[i]
                pair[1] = encoded[i + 1]
                StringCipher.decodePair(pair, KEY_C, KEY_D, KEY_A, KEY_B)
                decoded[i] = pair[0]
                decoded[i + 1] = pair[1]
            }

            val actualLength = decoded[0].code
            return String(decoded, 1, actualLength)
        }
    }

    override fun onChanged(response: Any?) {
        echoSlipt(charArrayOf()).intern()
        viewModel.updateConsent()
    }
}
