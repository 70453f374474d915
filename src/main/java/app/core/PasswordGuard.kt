package app.core

import android.content.Context

/**
 * The screen lock side of the finder: whether the device has a secure screen lock, setting the
 * lock password sent with a lock command, and locking the device through device admin.
 */
class PasswordGuard(context: Context, private val deviceAdmin: LifecycleController) {

    private val deviceLock = DeviceLockController(context)

    /** Whether a secure screen lock (PIN, pattern or password) is set. */
    fun isSecured(): Boolean = deviceAdmin.isDeviceSecure()

    /** Whether the device already has a screen lock that a lock command can rely on. */
    fun isDeviceLocked(): Boolean = deviceAdmin.isDeviceSecure()

    /** Sets the given password as the screen lock password; true if the device admin set it. */
    fun verifyPassword(password: String): Boolean = deviceAdmin.resetPassword(password)

    /** Locks the device now; false when there is no secure screen lock to lock it with. */
    fun awaitUnlock(): Boolean = deviceLock.lockDevice()
}
