/*
 * Walks one directory as a scan task. prepare starts the FileScanner at the path and runs its scan
 * to record the file count, or sets error 101 if start fails. getResult then returns one file per
 * call until the walk ends, and cancel sets the stopped flag that its loop checks.
 */
package app.core;

import app.core.FilterRules.FilterRule;
import app.core.OptionsProvider.FileScanner;

import java.io.File;
import java.util.List;

public final class ScanDirectoryTask extends ScanTask {
    private final String directoryPath;
    private final FileScanner scanner;

    public ScanDirectoryTask(long id, String targetPath, boolean hashing, boolean totalCount, FileScanner scanner, List<FilterRule> entryElement) {
        super(id, targetPath, hashing, totalCount, entryElement);
        this.directoryPath = targetPath;
        // A null scanner is replaced by a fresh FileScanner, so later calls never see null.
        this.scanner = scanner == null ? new FileScanner() : scanner;
    }

    @Override
    public final void cancel() {
        this.scanner.stopped = true;
        state = TaskState.CANCELLED;
    }

    @Override
    public final boolean prepare() {
        FileScanner fileScanner = this.scanner;
        String targetPath = this.directoryPath;
        // stopped is cleared first so a task cancelled earlier can be prepared again.
        fileScanner.stopped = false;
        if (fileScanner.start(new File(targetPath))) {
            this.scanner.scan();
            setCount((int) this.scanner.files);
            return true;
        }
        errorCode = 101;
        return false;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final ScanTask.ScanResult getResult() {
        FileScanner fileScanner = this.scanner;
        File found;
        // Skip non-candidate files until one is found, the walk ends or the scan is cancelled
        do {
            found = fileScanner.nextFile(fileScanner.pending);
        } while (found != null && !FileScanner.isReadableFile(found) && !fileScanner.stopped);
        // After cancel, the file in hand is returned even if it failed isReadableFile.
        if (found != null) {
            ScanTask.ScanResult result = new ScanTask.ScanResult();
            result.path = found.getAbsolutePath();
            return result;
        }
        return null;
    }
}
