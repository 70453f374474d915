package app.core;

import java.io.File;
import java.io.IOException;

/**
 * Told of each native library entry that NativeLibraryExtractor.extract handles: the entry, the
 * file it belongs in, and whether that file is already there with the entry's size.
 */
public interface ZipListener {
    void onEntry(ManifestLoader.EntryInfo entry, File file, boolean exists) throws IOException;
}
