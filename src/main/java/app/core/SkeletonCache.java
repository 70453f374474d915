/*
 * Keeps a single shared "skeleton" folder under the app cache directory and trims it once it holds
 * 25 or more entries. `cleanup` first pairs files with records from `ResultCacheDatabase`. It
 * deletes the files of all records except the ten newest by timestamp. When fewer than ten files
 * were deleted that way, it trims the files without a record to the ten newest by modification
 * time.
 */
package app.core;

import com.telteno.ucf.appcontrol.ResetWorker;
import com.telteno.ufo.util.skeletonapk.SkeletonApkException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SkeletonCache {
    public String cacheDir;
    private static SkeletonCache instance;

    private SkeletonCache() throws SkeletonApkException {
        // The trailing slash is needed because `cleanup` builds paths by plain concatenation of
        // `cacheDir` and a record name.
        this.cacheDir = UltraLightScanner.context.getCacheDir().getAbsolutePath() + "/skeleton/";
        ensureCacheDir();
    }

    public static SkeletonCache getInstance() throws SkeletonApkException {
        // The class lock ensures that concurrent first calls create a single instance; if the
        // constructor throws, `instance` stays null and the next call tries again.
        synchronized (SkeletonCache.class) {
            if (instance == null) {
                instance = new SkeletonCache();
            }
            return instance;
        }
    }

    public final void ensureCacheDir() throws SkeletonApkException {
        File dir = new File(this.cacheDir);

        if (!dir.exists() && !dir.mkdirs()) {
            SkeletonApkBuilder.InitStatus status = SkeletonApkBuilder.InitStatus.IO;
            throw new SkeletonApkException("Could not create cache directory");
        }
    }

    public final void cleanup(File keepFile) {
        synchronized (this) {
            ResultCacheDatabase database = ResultCacheDatabase.getInstance(UltraLightScanner.context);
            File dir = new File(this.cacheDir);
            File[] entries = dir.listFiles();

            // `listFiles` returns null if the folder is missing or can't be read; below 25 entries
            // nothing is deleted.
            if (entries == null || entries.length < 25) {
                return;
            }

            ArrayList<File> files = new ArrayList<>();
            Collections.addAll(files, entries);
            // After this call, `files` holds only the entries that have no record.
            ArrayList<ResetWorker.ScanRecord> records = collectRecords(files, database);
            Collections.sort(records, new TimestampComparator());
            int keepCount = Math.min(10, records.size());
            // Example: 30 entries, 20 of them with records, gives 10 record files to delete and 10
            // kept.
            int deleteCount = records.size() - keepCount;

            // Delete the files of the oldest records, keeping the newest ten
            for (int i = 0; i < deleteCount; ++i) {
                ResetWorker.ScanRecord record = records.get(i);
                File recordFile = new File(this.cacheDir + record.name);

                // The file passed as `keepFile` is spared here even when its record is among the
                // oldest.
                if (recordFile.exists() && !recordFile.equals(keepFile)) {
                    recordFile.delete();
                }
            }

            // Example: 26 entries, 12 of them with records, gives 2 deletions above; the 14 files
            // without records are sorted and the 4 oldest are removed.
            if (deleteCount < 10) {
                // Delete the oldest files that have no record, keeping the newest ten
                Collections.sort(files, new LastModifiedComparator());
                int size = files.size();
                int keepFiles = Math.min(10, files.size());
                int excess = size - keepFiles;

                for (int i = 0; i < excess; ++i) {
                    File file = files.get(i);

                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    // Moves every file that has a stored record out of the list and returns those records
    private static ArrayList<ResetWorker.ScanRecord> collectRecords(ArrayList<File> fileList, ResultCacheDatabase db) {
        ArrayList<ResetWorker.ScanRecord> records = new ArrayList<>();
        Iterator<File> iterator = fileList.iterator();

        while (iterator.hasNext()) {
            ResetWorker.ScanRecord record = db.findRecord(iterator.next().getName());

            if (record != null) {
                records.add(record);
                iterator.remove();
            }
        }
        return records;
    }
}
