/*
 * Answers whether privacy consent is set by reading the current value of the store's consent
 * LiveData, with a missing value read as false; handle expects Unit parameters. The nested
 * FileReport wraps one File and a private copy of its metadata, exposes the metadata read-only,
 * and deletes the file on request.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;

public final class PrivacyConsentGate extends BaseHandler {
    
    private final PrivacyStore privacyStore;

    public PrivacyConsentGate(PrivacyStore privacyStore) {
        Intrinsics.IconCompatParcelizer(privacyStore, "privacy");
        this.privacyStore = privacyStore;
    }

    @Override
    public final Object handle(Object params) {
        Unit unit = (Unit) params;
        Intrinsics.IconCompatParcelizer(unit, "parameters");
        Object statusValue = privacyStore.statusData().getValue();
        Object notSet = null;

        Object consentValue = privacyStore.consentData().getValue();
        // getValue is null before any value has been posted, so the null check turns that case
        // into false instead of failing on unboxing.
        Boolean bool = (Boolean) (consentValue == null ? null : consentValue);
        return bool != null ? bool.booleanValue() : false;
    }

    public static final class FileReport implements FileSystemEntry {
        private Map<String, String> metadata;
        private File file;
        private File[] files;

        private FileReport() {}

        public FileReport(File file) {
            this(file, Collections.emptyMap());
        }

        public FileReport(File file, Map<String, String> metadata) {
            this.file = file;
            // files() holds exactly this one file.
            this.files = new File[]{file};
            // Copying into a new HashMap means later changes to the caller's map do not show up in
            // metadata().
            this.metadata = new HashMap<>(metadata);
        }

        @Override
        public final Map<String, String> metadata() {
            // Wrapping on every call stops callers from changing the stored map.
            return Collections.unmodifiableMap(this.metadata);
        }

        @Override
        public final File file() { return file; }

        @Override
        public final String name() {
            return file.getName();
        }

        @Override
        public final File[] files() { return files; }

        @Override
        public final String nameWithoutExtension() {
            return FileSystemEntry.super.nameWithoutExtension();
        }

        @Override
        public final FileSystemEntry.EntryType type() { return FileSystemEntry.EntryType.JAVA; }

        @Override
        public final void delete() {
            Logger4.getLogger();
            file.getPath();
            file.delete();
        }

    }

}
