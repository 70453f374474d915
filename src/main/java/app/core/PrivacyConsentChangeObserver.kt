package app.core

import androidx.lifecycle.Observer

internal class PrivacyConsentChangeObserver(private val viewModel: ConsentViewModel) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        echo(charArrayOf()).intern()
        viewModel.updateConsent()
    }

    companion object {
        private val SEED = 6212334439541411818L
        private fun echo(salted: CharArray): String {
            if (salted.isEmpty()) {
                return ""
            }
            val recovered = Cipher2.decode(SEED, salted)
            for (i in 4 until recovered.size) recovered[i] = ((recovered[i].code xor recovered[i % 4].code).toLong() xor (i - 4) * SEED).toInt().toChar()
            return String(recovered, 4, recovered.size - 4)
        }
    }
}
