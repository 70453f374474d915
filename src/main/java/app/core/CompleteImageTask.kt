package app.core

import android.util.Log

class CompleteImageTask(
    private val cacheManager: CacheManager,
    private val id: String,
    private val versionCode: Int,
    private val client: Long
) : Producer<Any?> {
    override fun produce(): Any? {
        val packages = cacheManager.cacheDirectory
        val restoredPackages = cacheManager.collect(LatestByNameCollector(cacheManager, listOf(id)))
        val packageState = restoredPackages[id]

        if (packageState == null || packageState.state.status in setOf(4, 5, 6)) {
            val logger = CacheManager.logger
            val message = String.format("Could not find pack %s while trying to complete it", id)
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                PlayCoreLogger.formatMessage(logger.tag, message, arrayOf<Any>())
            }
        }

        val packDirectory = packages.packDirectory(id, versionCode, client)
        if (packDirectory.exists()) {
            CacheManager.CacheDirectory.delete(packDirectory)
        }
        packageState!!.state.status = 4
        return null
    }
}
