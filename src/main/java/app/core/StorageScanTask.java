/*
 * Scans every mounted storage volume: prepare gathers the volumes, and getResult then hands out
 * one readable file at a time. prepare merges volume lists from the vold table, /proc/mounts,
 * primary external storage and external volumes, then drops duplicates. It starts one FileScanner
 * per volume that can be listed and sets the task count to their total file count. getResult
 * drains the scanners in order and moves to the next one when the current scanner returns null.
 * cancel sets both stop flags, so prepare's volume loop, getResult and every scanner stop.
 */
package app.core;

import app.core.FilterRules.FilterRule;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StorageScanTask extends ScanTask {
    /**
     * One scanner per started volume, in the order prepare visited them.
     */
    private final List<OptionsProvider.FileScanner> scanners;
    /**
     * Index of the scanner being drained. It is -1 until prepare succeeds or finds no volumes,
     * then 0.
     */
    private int currentIndex;
    private boolean cancelled;

    @Override
    public final ScanTask.ScanResult getResult() {
        OptionsProvider.FileScanner scanner;
        if (this.currentIndex < this.scanners.size() && !this.cancelled) {
            File file = null;

            // Unreadable files are skipped inside the inner loop. A scanner that returns null is
            // used up, so the index moves to the next one.
            while(file == null && this.currentIndex < this.scanners.size() && !this.cancelled) {
                scanner = this.scanners.get(this.currentIndex);

                do {
                    file = scanner.nextFile(scanner.pending);
                } while(file != null && !OptionsProvider.FileScanner.isReadableFile(file) && !scanner.stopped);

                if (file == null) {
                    ++this.currentIndex;
                }
            }

            if (file != null) {
                if (this.cancelled) {
                    return null;
                } else {
                    file.getAbsolutePath();
                    ScanTask.ScanResult scanTarget = new ScanTask.ScanResult();
                    // Each result carries only the file's absolute path.
                    scanTarget.path = file.getAbsolutePath();
                    return scanTarget;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final void cancel() {
        this.state = BackgroundTask.TaskState.CANCELLED;
        // Both flags are set, so neither getResult nor the loop in prepare hands out or starts
        // more work.
        this.cancelled = true;
        Iterator<OptionsProvider.FileScanner> iterator = this.scanners.iterator();
        while (iterator.hasNext()) {
            OptionsProvider.FileScanner scanner = iterator.next();
            scanner.stopped = true;
        }

    }

    @Override
    public final boolean prepare() {
        // Raw list of StorageVolume objects that may contain duplicates, since several sources can
        // report the same mount.
        ArrayList voldPaths = new ArrayList();

        File vold = new File("/etc/vold.fstab");
        /*Read paths from vold.fstab*/
        if (vold.exists() && vold.canRead()) {
            voldPaths.addAll(StorageVolume.readVoldFstab());
        }

        File mounts = new File("/proc/mounts");
        /*Read paths from /proc/mounts*/
        if (mounts.exists() && mounts.canRead()) {
            voldPaths.addAll(StorageVolume.fromMountFile("/proc/mounts"));
        }

        /*Read paths from getExternalStorage*/
        File sdCard = new StorageVolume(Environment.getExternalStorageDirectory()).file;
        // A volume counts as mounted when its root can be listed, meaning listFiles returns
        // non-null.
        String sdCardState = sdCard != null && sdCard.listFiles() != null ? "mounted" : "unmounted";
        if (sdCardState.equals("mounted")) {
            StorageVolume storageVolume = new StorageVolume(Environment.getExternalStorageDirectory());
            voldPaths.add(storageVolume);
        }

        voldPaths.addAll(StorageVolume.externalVolumes());

        for (StorageVolume volume : (ArrayList<StorageVolume>) voldPaths) {
            volume.file.toString();
            File storageRoot = volume.file;
            if (storageRoot != null) {
                storageRoot.listFiles();
            }
        }
        // Passing the list through a HashSet drops volumes that are equal by StorageVolume's
        // equals and hashCode, and discards their order.
        ArrayList<StorageVolume> arrayList = new ArrayList(new HashSet(voldPaths));

        StorageVolume.removeNested(arrayList);
        ArrayList<StorageVolume> filteredVolumes = StorageVolume.preferEmulated(arrayList);

        for (StorageVolume volume : filteredVolumes) {
            volume.file.toString();
            File storageRoot = volume.file;
            if (storageRoot != null) {
                storageRoot.listFiles();
            }
        }
        List<StorageVolume> mountedVolumes2 = StorageVolume.dedupe(filteredVolumes);

        // With no volumes left, prepare reports success with no scanners, so getResult returns
        // null at once.
        if (mountedVolumes2.size() == 0) {
            this.currentIndex = 0;
            return true;
        }

        long totalAppsSize = 0L;
        boolean isAppsAvailable = false;
        for (StorageVolume volume : mountedVolumes2) {
            File storageRoot = volume.file;
            String volumeState = storageRoot != null && storageRoot.listFiles() != null ? "mounted" : "unmounted";
            if (volumeState == "mounted") {
                File storageRoot2 = volume.file;
                if (storageRoot2 != null) {
                    OptionsProvider.FileScanner scanner = new OptionsProvider.FileScanner();
                    // A scanner is kept only if start accepts the root. Its file count is added to
                    // the task total.
                    if (scanner.start(storageRoot2)) {
                        scanner.scan();
                        totalAppsSize += scanner.files;
                        this.scanners.add(scanner);
                        isAppsAvailable = true;
                    }
                }
            }

            // Cancelling while volumes are being scanned stops the loop after the current volume.
            if (this.cancelled) {
                break;
            }
        }

        if (isAppsAvailable) {
            // The total is cast to int, so a count above Integer.MAX_VALUE wraps.
            this.setCount((int)totalAppsSize);
            this.currentIndex = 0;
        }

        // Returns false when no scanner started, leaving currentIndex at -1.
        return isAppsAvailable;
    }

    public StorageScanTask(long taskId, boolean checkFileType, List<FilterRule> taskentries) {
        // Passes false as the fourth parent argument. The other constructor passes true.
        super(taskId, null, checkFileType, false, taskentries);
        this.currentIndex = -1;
        this.cancelled = false;
        this.scanners = new ArrayList<>();
    }

    @Override
    public final int getType() {
        // Storage scans report type 4.
        return 4;
    }

    public StorageScanTask(long taskId, boolean checkFileType, List<FilterRule> entries, byte marker) {
        super(taskId, null, checkFileType, true, entries);
        this.currentIndex = -1;
        this.cancelled = false;
        this.scanners = new ArrayList<>();
    }
}
