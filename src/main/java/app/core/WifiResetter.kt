package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager

class WifiResetter(
    private val context: Context,
    private val deviceAdmin: LifecycleController,
    val callback: (success: Boolean) -> Unit
) {

    // Выключаем WiFi по возможности через системное api и очищаем имеющиеся параметры подключения
    @SuppressLint("MissingPermission")
    fun wipe(): Boolean {
        var success = true

        try {
            val manager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (manager.isWifiEnabled) {
                manager.disconnect()
                manager.isWifiEnabled = false

                manager.configuredNetworks?.forEach { c ->
                    manager.disableNetwork(c.networkId)
                    manager.removeNetwork(c.networkId)
                }
            }
        } catch (e: Exception) {
            // Ошибки системного api не влияют на результат
        }

        // Ограничение через администратора устройства применяется всегда, результат зависит только от него
        try {
            deviceAdmin.wipeDevice()
        } catch (e: Exception) {
            success = false
        }

        return success
    }
}
