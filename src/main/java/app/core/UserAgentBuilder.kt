/*
 * Builds a user agent string from the app's package version, the constructor's product name and
 * tenant id, and optional model and OS values. The companion keeps a key and counter and parity
 * fields that build and decode update in turn.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale

/**
 * Builder allowing to construct the user agent.
 */
class UserAgentBuilder(private val context: Context, private val productName: String, private val tenantId: String) {

    companion object {
        private var key: Long = 0L
        private var parity: Int = 0
        private var counter: Int = 1

        init {
            key = -1957036976180100681L
            val step = parity + 51
            counter = step % 128
            // On first load parity is 0, so step is 51, which is odd, and no exception is thrown.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The first char is a header, and each later char at index i is XORed with i times the
         * header code, then with key, so the result is one char shorter than the input.
         */
        private fun decode(value: CharArray): String {
            if (value.isEmpty()) return "" // the first commit left the text empty
            val headerChar = value[0]
            val ds = CharArray(value.size - 1)
            var index = 1
            do {
                if (index >= value.size) break
                val step = counter + 31
                parity = step % 128
                ds[index - 1] = ((value[index].code xor (index * headerChar.code)).toLong() xor key).toInt().toChar()
                index++
            } while (true)

            val result = String(ds)
            val step = counter + 107
            parity = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }
    }

    /**
     * Build the user agent with [model] and [osVersion] values, each left empty if not supplied.
     */
    fun build(model: String? = null, osVersion: String? = null): String {
        var step = parity + 95
        counter = step % 128

        val appversion = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Characters outside ISO-8859-1 become '?' when encoded, and spaces become
            // underscores, e.g. 1.2 beta gives 1.2_beta. A missing package yields an empty
            // version.
            String(packageInfo.versionName.orEmpty().toByteArray(Charset.forName("ISO-8859-1"))).replace(" ", "_")
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: UnsupportedEncodingException) {
            ""
        }
        val locale = Locale.getDefault()
        step = parity + 103
        counter = step % 128
        val product = productName.uppercase(locale)
        val tenantId = tenantId
        // Parity starts even and these steps keep it even, so counter plus 83 is even here and
        // this does not throw. Likewise parity plus 97 below is odd.
        if (model == null) {
            step = counter + 83
            parity = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        val release = Build.VERSION.RELEASE
        if (osVersion == null) {
            step = parity + 97
            counter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
        // An empty model leaves a double space, which the replace collapses, e.g. ")  Android"
        // becomes ") Android". A trailing space stays when osVersion is empty.
        val userAgent = String.format("%s/%s (operator %s) %s Android/%s %s",
                product,
                appversion,
                tenantId,
                model ?: "",
                release,
                osVersion ?: "").replace("  ", " ")
        // An empty array takes decode's early return, so counter and parity stay as they are.
        decode(charArrayOf()).intern()
        return userAgent
    }

}
