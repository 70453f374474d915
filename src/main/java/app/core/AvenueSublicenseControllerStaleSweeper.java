package app.core;

import android.util.Log;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Moved out of AvenueSublicenseController unchanged: a copy of Play Core's asset pack
 * cache sweeper that marks stale versions, which does not compile against the real library. Not built (left-out.txt).
 */
final class AvenueSublicenseControllerStaleSweeper {
    public static final class CacheStaleSweeper implements Runnable {
        private CacheManager.CacheDirectory directory;

        private CacheStaleSweeper() {
        }

        public CacheStaleSweeper(CacheManager.CacheDirectory directory) {
            this.directory = directory;
        }

        @Override
        public final void run() {
            CacheManager.CacheDirectory current = this.directory;
            List<File> listDirectories = current.listDirectories();
            int size = listDirectories.size();
            for (int i = 0; i < size; i++) {
                File file = listDirectories.get(i);
                if (file.listFiles() != null) {
                    CacheManager.CacheDirectory.prepare(file);
                    long computeVersion = CacheManager.CacheDirectory.computeVersion(file);
                    if (current.versionSource.currentVersion() != computeVersion) {
                        File marker = new File(new File(file, String.valueOf(computeVersion)), "stale.tmp");
                        try {
                            marker.createNewFile();
                        } catch (IOException e) {
                            ActivationUseCase.LogMessage logger = CacheManager.CacheDirectory.LOGGER;
                            Object[] args = new Object[0];
                            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                ActivationUseCase.LogMessage.print(logger.tag, "Could not write staleness marker.", args);
                            }
                        }
                    }
                    File[] children = file.listFiles();
                    for (File child : children) {
                        CacheManager.CacheDirectory.prepare(child);
                    }
                }
            }
        }
    }
}
