package app.core

import android.app.Notification

import com.telteno.vpn.sdk.FSVpn

// Implements FSVpn.AppCallbacks interface for the VPN SDK integration.
internal class VpnAppCallbacks(private val vpnManager: VpnManager) : FSVpn.AppCallbacks {
    override fun isVpnServiceNotificationShared(): Boolean {
        decodeString(charArrayOf()).intern()
        return vpnManager.notificationShared
    }

    override fun getVpnServiceNotification(): Notification = vpnManager.notificationProvider.build()

    override fun getVpnServiceNotificationId(): Int = 2

    companion object {
        private const val KEY_0 = '\u8371'
        private const val KEY_1 = '\u2f43'
        private const val KEY_2 = '\ua82f'
        private const val KEY_3 = '\u3be0'

        // Deciphers the chars pairwise; the first decoded char holds the string length.
        private fun decodeString(encoded: CharArray): String {
            if (encoded.isEmpty()) return "" // the hidden string is empty in this source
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
