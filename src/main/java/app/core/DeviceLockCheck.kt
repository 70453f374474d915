/*
 * Decides whether the device counts as secured, either because it is already locked or because a
 * non-empty password verifies, and reports the outcome through the callback. When secured, the
 * callback gets whatever awaitUnlock returns; otherwise it gets false without waiting.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher

internal class DeviceLockCheck(
    private val deviceLocker: PasswordGuard,
    private val password: String?,
    val dispatcher: CoroutineDispatcher,
    private val callback: (Boolean) -> Unit,
) {

    /**
     * Each call that completes invokes the callback once.
     */
    suspend fun lockDevice() {
        val secure = if (deviceLocker.isDeviceLocked()) {
            TAG.intern()
            true
        } else if (!password.isNullOrEmpty()) {
            TAG.intern()
            deviceLocker.verifyPassword(password)
        } else {
            TAG.intern()
            false
        }

        if (secure) {
            // The unlock outcome, not the earlier check, decides what the callback receives.
            val verified = deviceLocker.awaitUnlock()
            TAG.intern()
            callback(verified)
        } else {
            callback(false)
        }
    }

    companion object {
        private const val KEY_A = '\u78d1'
        private const val KEY_B = '\uda94'
        private const val KEY_C = '\u6830'
        private const val KEY_D = '\ua705'

        // Decoded again on every access; the first decoded char holds the text length.
        private val TAG: String
            get() = run { val data = ""; if (data.isEmpty()) return@run ""; val result = CharArray(data.length); val buffer = CharArray(2); for (outer in 0 until data.length step 2) { buffer[0] = data[outer]; buffer[1] = data[outer + 1]; StringCipher.decrypt(buffer, KEY_B, KEY_A, KEY_C, KEY_D); result[outer] = buffer[0]; result[outer + 1] = buffer[1] }; val length = result[0].code; String(result, 1, length) }
    }
}
