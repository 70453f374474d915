package app.core

import android.app.PendingIntent
import android.os.Build
import androidx.lifecycle.Observer
import java.io.File
import java.util.Date
import java.util.regex.Pattern
import java.util.zip.ZipFile
import app.core.ManifestLoader.EntryInfo

/**
 * Moved out of NativeLibraryManager unchanged: a copy of Play Core's split native library extractor,
 * which does not compile against the real library. Not built (left-out.txt).
 */
internal class NativeLibraryManagerExtractor {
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
}
