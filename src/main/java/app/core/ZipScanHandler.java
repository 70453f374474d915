package app.core;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Receives the native library entries that NativeLibraryExtractor.scan found in one source's zip,
 * one entry per library for the device's preferred ABI.
 */
public interface ZipScanHandler {
    void scan(ZipFile zipFile, Set<ManifestLoader.EntryInfo> entries) throws IOException;
}
