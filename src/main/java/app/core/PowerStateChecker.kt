/*
 * Reports the app's power-management standing as a BackgroundRestrictionState built from two
 * checks on the context held by checker: whether the package is exempt from battery optimizations
 * and whether background work is restricted.
 */
package app.core

import android.content.Context
import android.os.PowerManager

class PowerStateChecker(private val checker: BackgroundRestrictionChecker) :
    BaseHandler<Unit, Any>() {

    override fun invoke(parameters: Unit): Any {
        decode(charArrayOf()).intern()
        val powerManager: PowerManager =
            checker.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations exists only from API 23, so older devices, which have no
        // such exemption setting, are reported as exempt (true); the second flag comes straight
        // from checker.isBackgroundRestricted().
        return BackgroundRestrictionState(
            if (DeviceUtils.sdkVersion() >= 23) powerManager.isIgnoringBatteryOptimizations(
                checker.context.packageName
            ) else true,
            checker.isBackgroundRestricted()
        )
    }

    companion object {
        private var key: Long = -7575691542643725784

        // Decodes a string whose first char seeds a position-dependent XOR.
        private fun decode(input: CharArray): String {
            if (input.isEmpty()) return "" // the hidden string is empty in this source
            val seed = input[0]
            val output = CharArray(input.size - 1)
            var i = 1
            while (i < input.size) {
                val encodedChar = input[i].code.toLong()
                val encryptionKey = seed.code.toLong() * i
                output[i - 1] = ((encodedChar xor encryptionKey) xor key).toInt().toChar()
                i++
            }
            return String(output)
        }
    }
}
