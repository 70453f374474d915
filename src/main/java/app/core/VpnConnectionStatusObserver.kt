package app.core

import androidx.appcompat.R
import io.reactivex.observers.DisposableObserver as DisposableStreamObserver

// Updates VPN permissions and user initiation status based on connection changes.

internal class VpnConnectionStatusObserver(val vpnManager: VpnManager) : DisposableStreamObserver<Any>() {

    override fun onNext(connectionStatus: Any) {
        R.if_.IconCompatParcelizer(
            connectionStatus as AsyncResult<ConnectionStatus>,
            VpnConnectionStatusHandler(this@VpnConnectionStatusObserver, connectionStatus),
            ConnectionErrorHandler,
            ConnectionCompleteHandler
        )
    }

    override fun onError(e: Throwable) {
        FileLogger.log("", decodeString(charArrayOf()).intern(), "Received error from connection status observer: ", true)
    }

    override fun onComplete() {}

    companion object {
        private const val KEY_0 = '\u2518'
        private const val KEY_1 = '\u829e'
        private const val KEY_2 = '\u0ead'
        private const val KEY_3 = '\u9d05'

        // Deciphers the chars pairwise; the first decoded char holds the string length.
        private fun decodeString(encoded: CharArray): String {
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)
            var index = 0
            while (index < encoded.size) {
                pair[0] = encoded[index]
                pair[1] = encoded[index + 1]
                CharPairCipher.decipher(pair, KEY_0, KEY_1, KEY_2, KEY_3)
                decoded[index] = pair[0]
                decoded[index + 1] = pair[1]
                index += 2
            }
            return String(decoded, 1, decoded[0].code)
        }
    }
}
