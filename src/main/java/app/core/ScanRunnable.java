/*
 * Takes a baseline for a DownloadsObserver by putting every current Downloads file's path and
 * last-modified time into its fileTimestamps, so later change passes have something to compare
 * against.
 */
package app.core;

import java.io.File;
import java.util.HashMap;

import android.os.Environment;

// Records the modification times of the files in Downloads
final class ScanRunnable implements Runnable {
    private DownloadsObserver observer;

    ScanRunnable(DownloadsObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        File[] listFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // A new map is assigned before the loop, so an unreadable or missing directory still
        // leaves an empty, non-null baseline.
        this.observer.fileTimestamps = new HashMap<>();
        for (File file : listFiles != null ? listFiles : new File[0]) {
            this.observer.fileTimestamps.put(file.getAbsolutePath(), Long.valueOf(file.lastModified()));
            int step = DownloadsObserver.sequenceNext + 109;
            DownloadsObserver.sequence = step % 128;
        }
        int step = DownloadsObserver.sequence + 73;
        DownloadsObserver.sequenceNext = step % 128;
        if (step % 2 != 0) {
            int i = 63 / 0;
        }
    }
}
