package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

/**
 * Moved out of EulaStatusCheck unchanged: part of the copy of Play Core's split native library
 * extractor (see NativeLibraryManagerExtractor.kt), which does not compile against the real library.
 */
public final class ZipFileScanner implements ZipScanHandler, ZipListener {
    private NativeLibraryManagerExtractor.NativeLibraryExtractor extractor;
    private FileSource fileSource;
    private Set foundFiles;
    private AtomicBoolean allOk;

    private ZipFileScanner() {}

    ZipFileScanner(NativeLibraryManagerExtractor.NativeLibraryExtractor extractor, FileSource fileSource, Set foundFiles,
            AtomicBoolean allOk) {
        this.extractor = extractor;
        this.fileSource = fileSource;
        this.foundFiles = foundFiles;
        this.allOk = allOk;
    }

    @Override
    public final void scan(ZipFile file, Set<ManifestLoader.EntryInfo> entries) throws IOException {
        extractor.extract(fileSource, entries, this);
    }

    // Records each extracted file and clears the flag on any failure.
    @Override
    public final void onEntry(ManifestLoader.EntryInfo entry, File file, boolean ok) {
        foundFiles.add(file);
        if (!ok) {
            allOk.set(false);
        }
    }
}
