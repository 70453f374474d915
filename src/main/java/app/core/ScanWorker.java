package app.core;

import android.os.RemoteCallbackList;

import app.core.FilterRules.FilterRule;

import com.telteno.ufo.Infection;

import java.io.File;
import java.util.List;

/**
 * Runs scan jobs one at a time on its own thread. A job is first written to the job table, whose
 * row id becomes the job id, then queued. Kinds: 1 package, 2 path, 3 memory (installed
 * packages), 4 files, 5 processes (packages and files), 6 idle (packages in random order),
 * 7 startup, 8 idle (packages and files).
 */
public final class ScanWorker extends TaskWorker {
    /**
     * Receives the installed-package inventory that PackageScanThread collects during a scan.
     */
    public final InfectionStore recorder;
    private final ScanEventDispatcher dispatcher;
    private final AccessibilityFilter.ScanCoordinator coordinator;

    public ScanWorker(RemoteCallbackList<ScanStatusCallback> callbacks, AccessibilityWatcher.ScanNotifier notifier, ScanDatabase database) {
        super(notifier, "ScanWorker", database);
        this.recorder = database;
        this.dispatcher = new ScanEventDispatcher(callbacks, database);
        this.coordinator = new AccessibilityFilter.ScanCoordinator(new ReputationLookup(androidx.navigation.R.aux.read()));
    }

    /**
     * Returns the job id, or the store's -1 when the job row could not be written; nothing is
     * queued then. An unknown kind returns 0.
     */
    public final long submit(int kind, String path, boolean flag, List<String> packageNames, boolean automatic, boolean update, List<FilterRule> entries) {
        ScanTask task;
        long id = this.store.insertEvent(kind, path, flag, automatic);
        if (id <= 0L) {
            return id;
        }

        switch(kind) {
            case 1: {
                task = new SinglePackageSource(id, path, update);
                break;
            }
            case 2: {
                task = new ScanDirectoryTask(id, path, flag, false, null, entries);
                break;
            }
            case 3: {
                task = new PackageScanner2(id, false);
                break;
            }
            case 4: {
                task = new StorageScanTask(id, flag, entries);
                break;
            }
            case 5: {
                task = new CompositeScanner(id, flag, entries);
                break;
            }
            case 6: {
                task = new ShufflingPackageScanner(id);
                break;
            }
            case 7: {
                task = new ListScanTask(id, flag, entries);
                break;
            }
            case 8: {
                task = new SortedCompositeScanner(id, flag, entries);
                break;
            }
            default: {
                return 0L;
            }
        }

        task.packageNames = packageNames;
        task.trigger = ScanWorker.triggerOf(kind, automatic);
        this.queue.add(task);
        synchronized(this) {
            this.waiting = false;
        }

        return id;
    }

    private static ScanRecord.Trigger triggerOf(int kind, boolean automatic) {
        switch(kind) {
            case 1: {
                return automatic ? ScanRecord.Trigger.ON_INSTALL : ScanRecord.Trigger.API_CALL;
            }
            case 2: {
                return automatic ? ScanRecord.Trigger.MEMCARD_INSERTED : ScanRecord.Trigger.API_CALL;
            }
            case 6:
            case 8: {
                return ScanRecord.Trigger.IDLE;
            }
            case 7: {
                return ScanRecord.Trigger.BOOT_SCAN;
            }
            default: {
                return ScanRecord.Trigger.API_CALL;
            }
        }
    }

    /**
     * The packages a job scans, for the inventory: null for a job without a package part.
     */
    public static List<String> listPackages(BackgroundTask task) {
        if (task instanceof PackageScanner2) {
            return ((PackageScanner2) task).getPackages();
        }

        if (task instanceof CompositeScanner) {
            return ((CompositeScanner) task).packageScanner.getPackages();
        }

        return null;
    }

    /**
     * Only jobs that walk every installed package may replace the inventory; the startup job (7)
     * takes the system packages only.
     */
    public static boolean shouldRecord(int type) {
        return type == 5 || type == 8;
    }

    @Override
    protected final void onTaskStarted(BackgroundTask task) {
        task.state = BackgroundTask.TaskState.IN_PROGRESS;
        task.startedAt = System.currentTimeMillis();
        this.store.report(task);
    }

    @Override
    protected final void execute(BackgroundTask backgroundTask) {
        ScanTask task = (ScanTask) backgroundTask;
        // Infections not seen again by this job are marked as gone when it ends.
        task.pending = this.store.unseenIds();
        this.dispatcher.dispatch(ScanEventDispatcher.StatusChange.STATUS_CHANGE_JOB_STARTED, task, 0);
        if (!task.prepare()) {
            this.dispatcher.reportError(task, task.errorCode != 0 ? task.errorCode : 100);
            return;
        }

        this.dispatcher.dispatch(ScanEventDispatcher.StatusChange.STATUS_CHANGE_FILES_ENUMERATED, task, 0);
        if (ScanWorker.listPackages(task) != null) {
            new PackageScanThread(this, task, task.getType()).start();
        }

        ScanTask.ScanResult next;
        while(!this.isCancelRequested() && (next = task.getResult()) != null) {
            task.filePath = next.path;
            this.dispatcher.dispatch(ScanEventDispatcher.StatusChange.STATUS_CHANGE_FILE_SCAN_STARTED, task, 0);
            FileEntry entry = ScanEngine.createEntry(new File(next.path), task.resumable, task.rules);
            if (entry == null) {
                this.dispatcher.onScanResult(UltraLightScanner.ScanResult.UNKNOWN_SKIPPED, task);
                continue;
            }

            Infection infection = new Infection(null, next.path, false);
            UltraLightScanner.ScanResult result = this.coordinator.scan(entry, infection, task.backoff, new ScanRecord(task.trigger));
            if (result == UltraLightScanner.ScanResult.INFECTED || result == UltraLightScanner.ScanResult.INFECTED_PUA) {
                this.dispatcher.reportInfection(infection, task);
            }

            this.dispatcher.onScanResult(result, task);
        }
    }

    @Override
    protected final void onTaskFinished(BackgroundTask backgroundTask) {
        ScanTask task = (ScanTask) backgroundTask;
        if (task.statusCode == 103) {
            task.state = BackgroundTask.TaskState.CANCELLED;
            task.errorCode = 103;
        }
        else {
            task.state = BackgroundTask.TaskState.COMPLETED;
        }

        task.finishedAt = System.currentTimeMillis();
        task.endTime = task.finishedAt;
        this.store.updateTask(task);
        this.dispatcher.dispatch(ScanEventDispatcher.StatusChange.STATUS_CHANGE_JOB_COMPLETED, task, 0);
    }

    @Override
    protected final void onCancel() {
        synchronized(this.coordinator) {
            this.coordinator.cancelled = true;
        }
    }

    /**
     * Cancels the queued and running jobs and ends the thread.
     */
    public final void shutdown() {
        this.stop();
    }

    /**
     * Lets the queue run for at most timeout milliseconds, then shuts down.
     */
    public final void shutdown(long timeout) {
        long deadline = System.currentTimeMillis() + timeout;
        while(!this.isIdle() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(100L);
            }
            catch(InterruptedException e) {
                break;
            }
        }

        this.stop();
    }

    public final void awaitTermination() {
        try {
            this.thread.join();
        }
        catch(InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
