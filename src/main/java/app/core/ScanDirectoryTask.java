package app.core;

import java.io.File;
import java.util.List;

public final class ScanDirectoryTask extends ScanTask {
    private final String directoryPath;
    private final FileScanner scanner;

    public ScanDirectoryTask(long id, String targetPath, boolean hashing, boolean totalCount, FileScanner scanner, List<TaskEntry> entryElement) {
        super(id, targetPath, hashing, totalCount, entryElement);
        this.directoryPath = targetPath;
        this.scanner = scanner == null ? new FileScanner() : scanner;
    }

    @Override
    public final void cancel() {
        this.scanner.cancelled = true;
        state = TaskState.CANCELLED;
    }

    @Override
    public final boolean prepare() {
        FileScanner fileScanner = this.scanner;
        String targetPath = this.directoryPath;
        fileScanner.cancelled = false;
        if (fileScanner.open(new File(targetPath))) {
            this.scanner.countFiles();
            setTotal((int) this.scanner.fileCount);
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
    public final ScanTask.ScanResult nextResult() {
        FileScanner fileScanner = this.scanner;
        File found;
        // Skip non-candidate files until one is found, the walk ends or the scan is cancelled
        do {
            found = fileScanner.nextFile(fileScanner.pending);
        } while (found != null && !FileScanner.isCandidate(found) && !fileScanner.cancelled);
        if (found != null) {
            ScanTask.ScanResult result = new ScanTask.ScanResult();
            result.path = found.getAbsolutePath();
            return result;
        }
        return null;
    }
}
