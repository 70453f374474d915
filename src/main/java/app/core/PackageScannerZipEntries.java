package app.core;

import android.telephony.cdma.CdmaCellLocation;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

/**
 * Moved out of PackageScanner unchanged: a copy of Play Core's split native library zip scanner, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class PackageScannerZipEntries {
    public static final class ZipEntryScanner implements ZipScanHandler {
        private NativeLibraryManager.NativeLibraryExtractor extractor;
        private Set results;
        private FileSource apk;

        private ZipEntryScanner() {}

        ZipEntryScanner(NativeLibraryManager.NativeLibraryExtractor extractor, Set results, FileSource apk) {
            this.extractor = extractor;
            this.results = results;
            this.apk = apk;
        }

        @Override
        public final void scan(ZipFile zipFile, Set<ManifestLoader.EntryInfo> entries) throws IOException {
            Set results = this.results;
            NativeLibraryManager.NativeLibraryExtractor extractor = this.extractor;
            FileSource apk = this.apk;
            HashSet extracted = new HashSet<>();
            extractor.extract(apk, entries, new ResourceLoader.ZipExtractor(extracted, apk, zipFile));
            results.addAll(extracted);
        }
    }
}
