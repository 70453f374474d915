package app.core

import android.os.Process
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.sign

// Manages VPN state persistence when connection status changes.

internal class VpnConnectionStatusHandler(
    private val observer: VpnConnectionStatusObserver,
    status: AsyncResult<ConnectionStatus>
) : Function1<ConnectionStatus, Unit> {

    override fun invoke(status: ConnectionStatus) {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        decodeString(
            (39322 - elapsedCpuTime.sign).toChar(),
            ViewConfiguration.getTouchSlop() shr 8,
            MotionEvent.axisFromString("") + 15
        ).intern()
        // Ordinals 0, 1 and 3 mark the VPN active; ordinal 2 marks it inactive.
        when (status.ordinal) {
            0, 1, 3 -> {
                if (observer.vpnManager.vpnActive.get().value != true) {
                    val privacyManager = observer.vpnManager.privacyManager
                    privacyManager.put(
                        VpnSettings.Key.VPN_PERMISSION_GRANTED_PREVIOUSLY,
                        privacyManager.converter.get(true, Boolean::class.java)
                    )
                    observer.vpnManager.vpnActive.get().setFlag(true)
                }
                observer.vpnManager.connectionActive.get().setFlag(true)
            }

            2 -> {
                if (observer.vpnManager.vpnActive.get().value != false) {
                    observer.vpnManager.vpnActive.get().setFlag(false)
                    val privacyManager = observer.vpnManager.privacyManager
                    privacyManager.put(
                        VpnSettings.Key.VPN_USER_INITIATED,
                        privacyManager.converter.get(false, Boolean::class.java)
                    )
                }
                observer.vpnManager.connectionActive.get().setFlag(false)
            }
        }
    }

    companion object {
        private val ENCODED = charArrayOf()
        private const val KEY = -4320345179478475129L

        // Decodes a string by XOR-ing the encoded chars with a position-dependent key and a seed.
        private fun decodeString(seed: Char, offset: Int, length: Int): String {
            if (ENCODED.isEmpty()) {
                return "" // the hidden string is empty in this source
            }
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (ENCODED[offset + index].code.toLong() xor (index * KEY) xor seed.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }
}
