/*
 * Implements the remote ScanManager interface for a scanning service. Construction publishes the
 * context in static fields, starts three pooled scan workers, one main worker and a scheduler
 * thread, and marks jobs left unfinished in table t1 as ended. Single-file scans go to the least
 * busy pooled worker, other scans to the main worker, and full scans to the scheduler; deletes,
 * path lists and timed tasks go to a MediaCleaner built on first use. Each request is queued
 * before the target's waiting flag is cleared under its monitor. Settings go through the
 * UltralightSettings singleton, and several scan calls first throw if no credentials or license
 * key are stored.
 */
package app.core;

import app.core.FilterRules.FilterRule;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.navigation.R;

import com.telteno.ufo.ScannerModuleInfo;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

import java.util.List;
import java.util.Locale;

public final class UltraLightScanner extends ScanManager.Stub {
    /**
     * Never assigned, so the rule lookup in initialize always receives null.
     */
    private static final String scanTag = null;
    /**
     * Set by the constructor before initialize runs, because initialize and the lazy cleaner
     * creation read it to reach ScanDatabase.
     */
    public static Context appContext;
    public static boolean enabled;
    /**
     * The scanner of the running service; while it is set, the settings singleton exists.
     */
    public static UltraLightScanner instance;
    /**
     * The same context as appContext, under the name the engine classes read.
     */
    public static Context context;
    /**
     * Set from the binding intent; a test binding never takes the service to the foreground.
     */
    public static boolean junitTest;
    /**
     * Filter rules loaded once in initialize; null when the lookup returned an empty list.
     * Main-worker submissions pass them on, while single-file scans on pooled workers pass null
     * instead.
     */
    public List<FilterRule> taskEntries;
    /**
     * Read and written only under lock, through isPaused and setPaused, so binder threads and
     * workers see one consistent value.
     */
    public boolean paused;
    public Object lock;
    /**
     * Null until the first delete, path-list or schedule request, which creates it and starts its
     * thread; initialize resets it to null.
     */
    private MediaCleaner cleaner;
    private UltralightSettings settings;
    public ScanWorker mainWorker;
    /**
     * Shared by all workers, the scheduler and the cleaner; setIntent and setForeground store
     * their values on it.
     */
    public final AccessibilityWatcher.ScanNotifier scanNotifier;
    /**
     * Given to every worker, pooled and main, so one registration receives status from all of
     * them.
     */
    public RemoteCallbackList<ScanStatusCallback> statusCallbacks;
    public RemoteCallbackList<DeleteStatusCallback> deleteCallbacks;
    /**
     * Package-private so the shutdown and timeout threads can walk the same three workers; the
     * shutdown and idle checks expect all slots filled.
     */
    ScanWorker[] workers;
    ScanScheduler scheduler;
    public RemoteCallbackList<DnsCheckStatusCallback> dnsCheckCallbacks;
    /**
     * Receives package installs while the service runs, since from API 26 a manifest receiver no
     * longer gets them.
     */
    public PackageWatcher packageWatcher;

    public UltraLightScanner(Context context, UltraLightServiceBase base) {
        super();
        this.paused = false;
        this.lock = new Object();
        // Both statics are set before initialize, which would otherwise pass a null context to
        // ScanDatabase and UploadRegistry.
        UltraLightScanner.appContext = context;
        UltraLightScanner.context = context;
        this.scanNotifier = new AccessibilityWatcher.ScanNotifier(context, base);
        this.packageWatcher = new PackageWatcher(context);
        this.initialize();
        // Published only after initialize has started every thread, so code reading the static
        // never sees a half-built scanner.
        UltraLightScanner.instance = this;
    }

    // Throws unless a user name and a password, or a license key, are set.
    private void checkCredentials() {
        if(!TextUtils.isEmpty("https://tokens.example/v1/tokens")) {
            boolean noUser = this.settings.getString("ULSETT_z13").equals("");
            boolean noPassword = this.settings.getString("ULSETT_z14").equals("");
            boolean noLicenseKey = this.settings.getString("ULSETT_z36").equals("");
            // Example: a user name with an empty password and no license key throws; a license key
            // alone passes, whatever the user and password hold.
            if((noUser || noPassword) && noLicenseKey) {
                throw new IllegalStateException("Username or password for the service not set.", null);
            }
        }
    }

    @Override
    @Deprecated
    public final long startFullScan() {
        // Full scans are the only scan kind sent to the scheduler rather than to a worker.
        this.checkCredentials();
        ScanScheduler target = this.scheduler;
        // The id is the counter's value before the increment, so consecutive calls get consecutive
        // ids.
        BackgroundTask task = new StatefulTask(target.counter.getAndIncrement());
        target.queue.add(task);
        // The task is already in the queue when waiting is cleared under the scheduler's monitor,
        // so the flag is never cleared ahead of the work it announces.
        synchronized(target) {
            target.waiting = false;
        }
        return task.id;
    }

    @Override
    public final long scanProcesses(boolean flag) {
        this.checkCredentials();
        // Kind 5 is submitted with no path; the caller's flag is passed as the third argument and
        // the loaded filter rules as the last.
        return this.mainWorker.submit(5, null, flag, null, false, false, this.taskEntries);
    }

    public final void queueDelete(String path, boolean firstFlag, boolean secondFlag) {
        // Creating the cleaner starts its thread at once; this happens even when path is null,
        // although nothing is queued then.
        if(this.cleaner == null) {
            MediaCleaner created = new MediaCleaner(this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext), this.deleteCallbacks);
            this.cleaner = created;
            created.thread.getId();
            created.thread.start();
        }

        MediaCleaner target = this.cleaner;
        if(path != null) {
            // Both flags are carried unchanged into the DeleteTask; a null path is dropped without
            // any report to the caller.
            DeleteTask task = new DeleteTask(target.idCounter.getAndIncrement(), path, firstFlag, secondFlag);
            target.queue.add(task);
            synchronized(target) {
                target.waiting = false;
            }
            return;
        }
    }

    @Override
    public final void unregisterDeleteCallback(DeleteStatusCallback callback) {
        if(callback != null) {
            this.deleteCallbacks.unregister(callback);
        }
    }

    @Override
    public final void unregisterDnsCheckCallback(DnsCheckStatusCallback callback) {
        if(callback != null) {
            this.dnsCheckCallbacks.unregister(callback);
        }
    }

    @Override
    public final boolean setForeground(Notification notification, int id) {
        AccessibilityWatcher.ScanNotifier notifier = this.scanNotifier;
        // Both rejections happen before any state changes, so a refused call leaves the notifier
        // and settings untouched.
        if(notification == null) {
            return false;
        }

        if(id == 0) {
            return false;
        }

        notifier.notification = notification;
        // Recorded before the service is asked to go to the foreground, so the flag is set even if
        // that call fails.
        UltralightSettings.getInstance().setBoolean("ULSETT_z33", true);
        notifier.service.startForegroundNotification(id, notification);
        // Notification channels exist only from API 26, so older systems store no channel id.
        if(Build.VERSION.SDK_INT >= 26) {
            String channelId = notification.getChannelId();
            if(!TextUtils.isEmpty(channelId) && id != 0) {
                UltralightSettings instance = UltralightSettings.getInstance();
                instance.setString("ULSETT_z39", channelId);
                // Stores a changed notification id and keeps the in-memory value in step.
                if(instance.values.containsKey("ULSETT_z38") && instance.getInt("ULSETT_z38") != id) {
                    // The id is written straight through the preferences editor and cached only
                    // after commit succeeds; example: stored 7 and id 9 gives a commit of 9 and
                    // then a cached 9, while a stored 9 skips the write. An absent key is never
                    // created here.
                    SharedPreferences.Editor editor = instance.prefs.edit();
                    editor.putInt("ULSETT_z38", id);
                    if(editor.commit()) {
                        instance.cache("ULSETT_z38", Integer.valueOf(id));
                    }
                }
            }
        }

        return true;
    }

    @Override
    public final boolean setServer(String server) {
        return this.settings.setString("ULSETT_z19", server);
    }

    @Override
    public final boolean setOption(String key, boolean value) {
        if(key == null) {
            return false;
        }

        // ULSETT_a4 is the only key that can be set without credentials; any other key throws
        // IllegalStateException while credentials are missing.
        if(!key.equals("ULSETT_a4")) {
            this.checkCredentials();
        }

        return this.settings.setBoolean(key, value);
    }

    @Override
    public final boolean scanPaths(List<String> paths) {
        // Unlike scanPathList, paths is not checked for null or emptiness here, and the task is
        // built with true instead of false.
        if(this.cleaner == null) {
            MediaCleaner created = new MediaCleaner(this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext), this.deleteCallbacks);
            this.cleaner = created;
            created.thread.getId();
            created.thread.start();
        }

        MediaCleaner target = this.cleaner;
        BackgroundTask task = new StringListTask(target.idCounter.getAndIncrement(), true, paths);
        target.queue.add(task);
        synchronized(target) {
            target.waiting = false;
        }
        // The task is already queued at this point, so false only reports a zero or negative id,
        // not that nothing was queued.
        if(task.id <= 0L) {
            return false;
        }

        return true;
    }

    @Override
    public final void stop() {
        // Shutdown runs on a new thread so the binder call returns at once; workers go first, then
        // the main worker, and the scheduler is left running.
        new Thread() {
            @Override
            public final void run() {
                ScanWorker[] scanWorkers = UltraLightScanner.this.workers;
                for(ScanWorker worker : scanWorkers) {
                    worker.shutdown();
                }

                UltraLightScanner.this.mainWorker.shutdown();
            }
        }.start();
    }

    @Override
    public final void stopAfter(long timeout) {
        // Zero and negative timeouts are ignored here, while shutdownAfter accepts zero.
        if(timeout <= 0L) {
            return;
        }

        new ScanTimeoutThread(this, timeout).start();
    }

    @Override
    public final void setIntent(Intent intent) {
        this.scanNotifier.intent = intent;
        // A null intent is stored as an empty string; otherwise toUri(0) serializes it to a string
        // that Intent.parseUri can rebuild.
        String uri = "";
        if(intent != null) {
            uri = intent.toUri(0);
        }

        this.settings.setString("ULSETT_z16", uri);
    }

    @Override
    public final boolean setLicenseKey(String key) {
        if(TextUtils.isEmpty(key)) {
            return false;
        }

        boolean stored = false;
        // ULSETT_z27 is set to 2 before the key is written; if storing the key then fails, z27
        // stays at 2 and false is returned.
        if(this.settings.setLong("ULSETT_z27", 2L)) {
            if(this.settings.setString("ULSETT_z36", key)) {
                stored = true;
            }
        }

        return stored;
    }

    @Override
    public final boolean registerDnsCheckCallback(DnsCheckStatusCallback callback) {
        if(callback != null) {
            // RemoteCallbackList.register returns false once the list has been killed, and that
            // result is passed back to the caller.
            return this.dnsCheckCallbacks.register(callback);
        }

        return false;
    }

    public final boolean isPaused() {
        synchronized(this.lock) {
            return this.paused;
        }
    }

    public final boolean isIdle() {
        // The && short-circuits, so once one worker reports busy the remaining workers are not
        // asked.
        boolean allIdle = true;
        ScanWorker[] scanWorkers = this.workers;
        for(ScanWorker worker : scanWorkers) {
            allIdle = allIdle && worker.isIdle();
        }

        return allIdle && this.mainWorker.isIdle() && this.scheduler.isIdle();
    }

    public final void initialize() {
        // The callback lists must exist before the workers and scheduler are built below, since
        // each receives one of them.
        UploadRegistry.init(UltraLightScanner.appContext, R.aux.read(), new RetryBackoff());
        this.settings = UltralightSettings.getInstance();
        this.statusCallbacks = new RemoteCallbackList<>();
        this.deleteCallbacks = new RemoteCallbackList<>();
        this.dnsCheckCallbacks = new RemoteCallbackList<>();
        this.workers = new ScanWorker[3];
        // Declared here but used only by the thread-start loop at the end, after cleanup and rule
        // loading.
        int index = 0;
        for(int i = 0; i < 3; ++i) {
            this.workers[i] = new ScanWorker(this.statusCallbacks, this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext));
        }

        this.mainWorker = new ScanWorker(this.statusCallbacks, this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext));
        this.scheduler = new ScanScheduler(this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext), this.dnsCheckCallbacks);
        ScanDatabase database = ScanDatabase.getInstance(UltraLightScanner.appContext);
        ContentValues contentValues = new ContentValues();
        // Rows whose c2 is 1 or 0 get c2 = 3 and c5 = 100; the built clause reads "c2 = 1 OR c2 =
        // 0".
        contentValues.put("c2", Integer.valueOf(3));
        contentValues.put("c5", Integer.valueOf(100));
        StringBuilder where = new StringBuilder();
        where.append("c2");
        where.append(" = ");
        where.append(1);
        where.append(" OR ");
        where.append("c2");
        where.append(" = ");
        where.append(0);
        // Jobs left pending or running by the previous service run are marked as ended.
        int unfinished = database.database.update("t1", contentValues, where.toString(), null);
        if(unfinished > 0) {
            // Observers of the tasks URI are notified only when at least one row changed.
            database.notifyUri(database.tasksUri, -1L);
            String message = String.format(Locale.US, "%d jobs were not completed properly last time service was running.", Integer.valueOf(unfinished));
            if(message != null) {
                UltralightLog.log("Ultralight", message);
            }
        }

        List<FilterRule> entries = androidx.navigation.dynamicfeatures.fragment.R.if_.IconCompatParcelizer(scanTag);
        // An empty result is stored as null, so later submissions receive null rather than an
        // empty list.
        if(entries.size() > 0) {
            this.taskEntries = entries;
            entries.size();
        }
        else {
            this.taskEntries = null;
        }

        // Thread starts come last, so no worker or scheduler runs before the old jobs have been
        // closed and the rules loaded.
        this.cleaner = null;
        ScanWorker[] scanWorkers = this.workers;
        int count = scanWorkers.length;
        for(; index < count; ++index) {
            ScanWorker worker = scanWorkers[index];
            worker.thread.getId();
            worker.thread.start();
        }

        this.mainWorker.thread.getId();
        this.mainWorker.thread.start();
        this.scheduler.thread.getId();
        this.scheduler.thread.start();
    }

    @Override
    public final long scanFiles(boolean flag) {
        this.checkCredentials();
        // Kind 4 goes to the main worker with no path and the loaded filter rules.
        return this.mainWorker.submit(4, null, flag, null, false, false, this.taskEntries);
    }

    @Override
    public final void refreshNotification() {
        this.scanNotifier.restoreNotification();
    }

    @Override
    @Deprecated
    public final void shutdownAfter(long timeout) {
        // Zero is accepted here, unlike in stopAfter; the timeout is captured by the thread and
        // passed unchanged to the scheduler.
        if(timeout < 0L) {
            return;
        }

        new Thread() {
            @Override
            public final void run() {
                UltraLightScanner.this.scheduler.shutdownAfter(timeout);
            }
        }.start();
    }

    @Override
    public final boolean setMode(int mode) {
        // Only modes 0, 1 and 2 are stored; any other value returns false without touching the
        // setting.
        switch(mode) {
            case 0:
            case 1:
            case 2: {
                return this.settings.setInt("ULSETT_z27", mode);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean isValid(String value) {
        try {
            return this.settings.isValid(value);
        }
        catch(SettingException e) {
            return false;
        }
    }

    @Override
    public final boolean scanPathList(List<String> paths) {
        boolean queued = false;
        // A null or empty list returns false without creating the cleaner.
        if(paths != null && !paths.isEmpty()) {
            if(this.cleaner == null) {
                MediaCleaner created = new MediaCleaner(this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext), this.deleteCallbacks);
                this.cleaner = created;
                created.thread.getId();
                created.thread.start();
            }

            MediaCleaner target = this.cleaner;
            BackgroundTask task = new StringListTask(target.idCounter.getAndIncrement(), false, paths);
            target.queue.add(task);
            synchronized(target) {
                target.waiting = false;
            }
            // The result is true only for a queued task with a positive id; the task stays queued
            // whatever is returned.
            if(task.id > 0L) {
                queued = true;
            }
        }

        return queued;
    }

    @Override
    public final boolean registerStatusCallback(ScanStatusCallback callback) {
        if(callback != null) {
            return this.statusCallbacks.register(callback);
        }

        return false;
    }

    @Override
    public final ScannerModuleInfo getModuleInfo() {
        return new ScannerModuleInfo("1.6.270600");
    }

    @Override
    public final void schedule(long time, boolean flag) {
        if(this.cleaner == null) {
            MediaCleaner created = new MediaCleaner(this.scanNotifier, ScanDatabase.getInstance(UltraLightScanner.appContext), this.deleteCallbacks);
            this.cleaner = created;
            created.thread.getId();
            created.thread.start();
        }

        MediaCleaner target = this.cleaner;
        // Nothing is returned, so the caller cannot learn the task id; the cleaner is created
        // first if it does not exist yet.
        TimedTask task = new TimedTask(target.idCounter.getAndIncrement(), time, flag);
        target.queue.add(task);
        synchronized(target) {
            target.waiting = false;
        }
    }

    @Override
    public final void unregisterStatusCallback(ScanStatusCallback callback) {
        if(callback != null) {
            this.statusCallbacks.unregister(callback);
        }
    }

    @Override
    public final boolean setEnabled(long value) {
        // Only 0 and 1 are stored; any other value returns false and leaves ULSETT_z29 unchanged.
        if(value != 0L && value != 1L) {
            return false;
        }

        return this.settings.setLong("ULSETT_z29", value);
    }

    @Override
    public final long scanMemory() {
        this.checkCredentials();
        // Kind 3 always passes false as the flag and has no path.
        return this.mainWorker.submit(3, null, false, null, false, false, this.taskEntries);
    }

    @Override
    public final long scanPath(String path, boolean flag) {
        // Credentials are checked before the null test, so missing credentials throw even for a
        // null path, which otherwise returns 0.
        this.checkCredentials();
        if(path != null) {
            return this.mainWorker.submit(2, path, flag, null, false, false, this.taskEntries);
        }

        return 0L;
    }

    @Override
    public final void setPaused(boolean value) {
        synchronized(this.lock) {
            this.paused = value;
        }
    }

    @Override
    public final boolean setApiKey(String key) {
        if(TextUtils.isEmpty(key)) {
            return false;
        }

        // Empty or null keys are refused; otherwise the result of the settings write is returned.
        return this.settings.setString("ULSETT_z37", key);
    }

    @Override
    public final boolean setCredentials(String user, String password) {
        boolean stored = false;
        if(TextUtils.isEmpty(user)) {
            return stored;
        }

        if(TextUtils.isEmpty(password)) {
            return stored;
        }

        try {
            // The user is written first; if the password write then fails or throws, the new user
            // stays stored while false is returned.
            if(this.settings.setString("ULSETT_z13", user)) {
                if(this.settings.setString("ULSETT_z14", password)) {
                    stored = true;
                }
            }
        }
        catch(SettingException e) {
        }

        return stored;
    }

    @Override
    public final boolean registerDeleteCallback(DeleteStatusCallback callback) {
        if(callback != null) {
            // A failed registration returns at once, so a rejected listener is never sent a
            // replayed status.
            boolean registered = this.deleteCallbacks.register(callback);
            if(!registered) {
                return registered;
            }

            // Read once into a local; with no cleaner yet there is nothing to replay and true is
            // returned.
            MediaCleaner target = this.cleaner;
            if(target != null) {
                synchronized(target) {
                    // A late listener gets the last status of a finished run.
                    if(!target.broadcasting) {
                        return registered;
                    }

                    try {
                        // Called under the cleaner's monitor, so totalCount is read together with
                        // the broadcasting flag; a RemoteException from a dead client is ignored
                        // and registration still reports true.
                        callback.onProgress(target.totalCount);
                    }
                    catch(RemoteException e) {
                    }

                    return registered;
                }
            }

            return registered;
        }

        return false;
    }

    @Override
    public final long scanFile(String path) {
        this.checkCredentials();
        // The three-argument overload does no credential check itself, so this entry point checks
        // before delegating.
        return this.scanFile(path, false, false);
    }

    // Uses the first idle worker, otherwise the one with the shortest queue.
    public final long scanFile(String path, boolean firstFlag, boolean secondFlag) {
        if(path == null) {
            return 0L;
        }

        // Example: with no idle worker and queue sizes 4, 2, 2, index 1 becomes best at 2 and
        // index 2 ties but loses on the strict comparison, so worker 1 gets the file. An idle
        // worker found later still wins over the recorded best.
        int shortestQueue = Integer.MAX_VALUE;
        int best = 0;
        for(int i = 0; true; ++i) {
            if(i >= this.workers.length) {
                // The loop ends only through one of these returns; kind 1 passes null instead of
                // the filter rules.
                return this.workers[best].submit(1, path, false, null, firstFlag, secondFlag, null);
            }

            if(this.workers[i].isIdle()) {
                return this.workers[i].submit(1, path, false, null, firstFlag, secondFlag, null);
            }

            int queueSize = this.workers[i].queueSize();
            if(queueSize < shortestQueue) {
                best = i;
                shortestQueue = queueSize;
            }
        }
    }

    /**
     * Sets no statics, starts no threads and leaves one null worker slot with a null main worker
     * and scheduler.
     */
    protected UltraLightScanner() {
        this.paused = false;
        this.lock = new Object();
        this.settings = null;
        this.scanNotifier = null;
        (this.workers = new ScanWorker[1])[0] = null;
        this.mainWorker = null;
        this.scheduler = null;
    }

    @Override
    public final boolean setLogListener(LogListener listener) {
        if(listener == null) {
            return false;
        }

        // The listener is set on the static log, so it applies to logging from every scanner, not
        // just this one.
        UltralightLog.setListener(listener);
        return true;
    }

    /**
     * Cancels the queued or running idle scan whose job id it is given, on its own thread so the
     * caller returns at once.
     */
    public static final class DelayedThread extends Thread {
        private final UltraLightScanner scanner;
        private final long jobId;

        public DelayedThread(UltraLightScanner scanner, long jobId) {
            super();
            this.scanner = scanner;
            this.jobId = jobId;
        }

        @Override
        public final void run() {
            this.scanner.mainWorker.cancel(this.jobId);
        }
    }

    /**
     * Registers SystemEventListener for package installs on the scanner's context.
     */
    public static final class PackageWatcher {
        private final Context context;
        /**
         * Non-null exactly while a receiver is registered; enable and disable test it to make
         * repeated calls no-ops.
         */
        private com.telteno.ufo.SystemEventListener receiver;

        PackageWatcher(Context context) {
            this.context = context;
        }

        public final synchronized void enable() {
            if (this.receiver != null) {
                return;
            }

            android.content.IntentFilter filter = new android.content.IntentFilter("android.intent.action.PACKAGE_ADDED");
            // PACKAGE_ADDED broadcasts carry a package: data URI, and a filter with an action but
            // no data scheme does not match them.
            filter.addDataScheme("package");
            this.receiver = new com.telteno.ufo.SystemEventListener();
            this.context.registerReceiver(this.receiver, filter);
        }

        public final synchronized void disable() {
            if (this.receiver == null) {
                return;
            }

            // Unregistered before the field is cleared, so a later enable registers a fresh
            // receiver instead of returning early.
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }

        /**
         * Follows the install-scan setting (ULSETT_a1) after the service has handled an event.
         */
        public final void reschedule() {
            if (UltralightSettings.getInstance().getBoolean("ULSETT_a1")) {
                this.enable();
            }
            else {
                this.disable();
            }
        }
    }

    /**
     * Codes run 1 to 13 in declaration order, so for every constant code equals ordinal() plus
     * one.
     */
    public enum ScanResult {
        ERROR(1),
        UNKNOWN(2),
        CLEAN(3),
        INFECTED(4),
        INFECTED_PUA(5),
        CANCELLED(6),
        EXPIRED(7),
        UNKNOWN_PARTIAL(8),
        AUTHENTICATION_ERROR(9),
        USE_SKELETON(10),
        UNKNOWN_SKIPPED(11),
        IDLE_SCAN_SIZE_LIMIT_EXCEEDED(12),
        ERROR_NO_NETWORK(13);

        public final int code;

        ScanResult(int code) {
            this.code = code;
        }
    }

}
