package app.core

import android.app.PendingIntent
import android.os.Build
import androidx.lifecycle.Observer
import java.io.File
import java.util.Date
import java.util.regex.Pattern
import java.util.zip.ZipFile
import app.core.ManifestLoader.EntryInfo

/** Watches the finder and provisioning state and posts or cancels the finder notification. */
class NativeLibraryManager(
    private val deviceFinder: DeviceFinder,
    private val serviceStateHolder: ServiceStateHolder,
    private val notifications: Notifications,
    private val intentRouter: IntentRouter2,
    private val appSettings: SettingsStore,
    private val clock: Clock
) : ObservableTask<Unit, Boolean>() {

    override fun execute(parameters: Unit) {
        decode(charArrayOf()).intern()
        val observer: Observer<Any?> = Observer { refresh(this) }
        result.addSource(deviceFinder.observeSessionState(), observer)
        result.addSource(serviceStateHolder.getServiceStateLiveData(), observer)
    }

    /** Extracts the native libraries of split sources and removes stale ones. */
    class NativeLibraryExtractor(
        private val splitPathResolver: ExtraOnlyRecord.SplitPathResolverImpl
    ) {
        fun extract(source: FileSource, extract: Set<EntryInfo>, second: ZipListener) {
            for (e in extract) {
                val baseDir = splitPathResolver.resolveDirectory(source.name)
                val outFile = ExtraOnlyRecord.SplitPathResolverImpl.resolveFile(
                    baseDir, e.name
                )
                val alreadyExists = outFile.exists() && outFile.length() == e.entry.size

                second.onEntry(e, outFile, alreadyExists)
            }
        }

        fun removeStaleLibraries(): Set<File> {
            val sources = splitPathResolver.sources()
            val nativeLibDir = splitPathResolver.rootDirectory()

            val existingSourceNames: MutableList<String> = ArrayList()
            val directories = nativeLibDir.listFiles()
            if (directories != null) {
                for (directory: File in directories) {
                    if (directory.isDirectory()) {
                        existingSourceNames.add(directory.getName())
                    }
                }
            }

            existing@ for (oldSourceName: String in existingSourceNames) {
                for (source: FileSource in sources) {
                    if (source.name == oldSourceName) {
                        continue@existing
                    }
                }
                splitPathResolver.removeDirectory(oldSourceName)
            }

            val validLibs: MutableSet<File> = HashSet()
            for (source: FileSource in sources) {
                val sourceValidLibs: MutableSet<File> = HashSet()

                scan(source, PackageScanner.ZipEntryScanner(this, sourceValidLibs, source))

                for (installedLib: File in splitPathResolver.filesFor(source.name)) {
                    if (!sourceValidLibs.contains(installedLib)) {
                        if (installedLib.parentFile.parentFile != nativeLibDir) {
                            throw IllegalStateException("File to remove is not a native library")
                        }
                        ExtraOnlyRecord.SplitPathResolverImpl.deleteFile(installedLib)
                    }
                }

                validLibs.addAll(sourceValidLibs)
            }

            return validLibs
        }

        companion object {
            private val libPattern: Pattern = Pattern.compile("lib/([^/]+)/(.*\\.so)$")

            fun scan(source: FileSource, handler: ZipScanHandler) {
                ZipFile(source.file).use { zip ->
                    val abiLibs: MutableMap<String, MutableSet<EntryInfo>> = HashMap()
                    val entries = zip.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val matcher = libPattern.matcher(entry.name)
                        if (!matcher.matches()) {
                        } else {
                            val abi = matcher.group(1)
                            val libName = matcher.group(2)
                            val libsForAbi: MutableSet<EntryInfo> = abiLibs.getOrPut(abi) {
                                HashSet()
                            }
                            libsForAbi.add(EntryInfo(entry, libName))
                        }
                    }

                    // The first ABI in the device's preference order wins for each library
                    val preferredLibs: MutableMap<String, EntryInfo> = HashMap()
                    for (abi in Build.SUPPORTED_ABIS) {
                        if (!abiLibs.containsKey(abi)) {
                        } else {
                            for (info: EntryInfo in abiLibs[abi]!!) {
                                if (!preferredLibs.containsKey(info.name)) {
                                    preferredLibs.put(info.name, info)
                                }
                            }
                        }
                    }

                    handler.scan(zip, HashSet(preferredLibs.values))
                }
            }
        }
    }

    companion object {
        private var systemClockEvenly: Long = -656711342763422227L

        // Decodes an obfuscated string; the first char is the key.
        private fun decode(encrypted: CharArray): String {
            val key: Char = encrypted.get(0)
            val decrypted = CharArray(encrypted.size - 1)
            for (i in 1..<encrypted.size) {
                decrypted[i - 1] = (
                        encrypted.get(i).toInt() xor (key.toInt() * i) xor
                        systemClockEvenly.toInt()).toChar()
            }
            return String(decrypted)
        }

        fun refresh(manager: NativeLibraryManager) {
            decode(charArrayOf()).intern()

            val lastCheck: Date = manager.appSettings.lastCheckDate()
            val now: Date = manager.clock.now()

            val sessionState: Boolean? = manager.deviceFinder.getActive().value
            val sessionActive: Boolean = (sessionState == true)
            val twoDaysMs: Long = 2L * 24 * 60 * 60 * 1000 // 48 hours

            val needWarning: Boolean =
                sessionActive &&
                !manager.deviceFinder.isFound() &&
                lastCheck.after(Date(0)) &&
                now.time - lastCheck.time > twoDaysMs

            if (!needWarning) {
                decode(charArrayOf()).intern()
                // Remove the finder notification
                manager.notifications.cancelNotification(
                    NOTIFICATION_TYPE_PERSISTENT_WARNING,
                    null
                )
            } else {
                // Post the finder notification unless it was already handled
                if (!manager.deviceFinder.hasLocationPermission()) {
                    decode(charArrayOf()).intern()
                    val intent: PendingIntent? = manager.intentRouter.createPendingIntent(
                        IntentRouter2.TargetScreen.TARGET_FINDER_VIEW,
                        null
                    )
                    manager.notifications.showNotification(
                        NOTIFICATION_STANDARD,
                        null,
                        intent as Any
                    )
                    manager.deviceFinder.markShown()
                }
            }
        }

        private const val NOTIFICATION_STANDARD: Int = 19
        private const val NOTIFICATION_TYPE_PERSISTENT_WARNING: Int = 19
    }
}
