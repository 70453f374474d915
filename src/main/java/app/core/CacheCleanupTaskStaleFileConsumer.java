package app.core;

import java.io.File;
import java.util.List;

/**
 * Moved out of CacheCleanupTask unchanged: a copy of Play Core's asset pack
 * cache cleanup listener, which does not compile against the real library. Not built (left-out.txt).
 */
final class CacheCleanupTaskStaleFileConsumer {
    public static final class StaleFileConsumer implements SuccessListener2 {

        private CacheManager.CacheDirectory cacheDirectory;

        private StaleFileConsumer() {}

        public StaleFileConsumer(CacheManager.CacheDirectory cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
        }

        // Removes files that are not in the given name list and belong to another app version.
        @Override
        public final void accept(Object result) {
            CacheManager.CacheDirectory directory = this.cacheDirectory;
            List names = (List) result;
            int versionCode = directory.versionProvider.getVersionCode();
            List<File> files = directory.listFiles();
            int size = files.size();

            for (int k = 0; k < size; k++) {
                File file = files.get(k);
                if (!names.contains(file.getName())
                        && CacheManager.CacheDirectory.fileVersion(file) != versionCode) {
                    CacheManager.CacheDirectory.removeFile(file);
                }
            }
        }
    }
}
