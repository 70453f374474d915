package app.core

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.telteno.browser.R.AppInitializer

/**
 * Clears all app data: the application user data, notifications, network state,
 * provisioning, databases, preferences, settings and permissions.
 */
class AppDataResetter(
    private val notifications: Notifications,
    private val networkStatus: ServiceControl,
    private val networkStateChangeNotifier: NetworkListener,
    private val appSettings: SettingsStore,
    private val applicationDataState: VersionStore,
    private val provisioning: ServiceStateHolder,
    private val appInitializeHelper: AppInitializer,
    appInitState: InitStateSource,
    private val permissions: PermissionRepository2,
    private val userDataCleaner: ContextHolder
) : BaseHandler<Unit, Unit>() {

    override fun execute(parameters: Unit) {
        decode(charArrayOf()).intern()

        // Clear all Android app data via ActivityManager
        val am = userDataCleaner.context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.clearApplicationUserData()

        notifications.cancelAll()

        if (networkStatus.isOnline()) {
            networkStatus.stop()
        }
        networkStateChangeNotifier.reset()

        provisioning.reset()

        for (cached in appInitializeHelper.context.databaseList()) {
            appInitializeHelper.context.deleteDatabase(cached)
        }
        BasePreferences.clear(appInitializeHelper.context)
        appSettings.clear()

        applicationDataState.clear()

        permissions.refresh()
    }

    /** The reset run in the background; its result arrives in the LiveData. */
    fun reset(parameters: Unit): LiveData<AsyncResult<Unit>> = executeAsync(parameters)

    companion object {
        private var autoPowerDropped: Long = -1030029757427085673L

        // Decodes an obfuscated string; the first char is the key.
        private fun decode(encryptedChars: CharArray): String {
            if (encryptedChars.isEmpty()) return "" // the first commit left the text empty
            val encryptionKey: Char = encryptedChars.get(0)
            val decodedString = CharArray(encryptedChars.size - 1)

            for (i in 1..< encryptedChars.size) {
                val decryptedChar: Int = (encryptedChars.get(i).toInt()) xor (
                    (i * encryptionKey.toInt())) xor (
                    autoPowerDropped.toInt())
                decodedString[i - 1] = decryptedChar.toChar()
            }
            return String(decodedString)
        }
    }
}
