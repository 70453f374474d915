/*
 * Runs an Android background service that owns an UltraLightScanner and handles start commands
 * according to the integer "extra_data_starttype" extra. While either of two settings is on, it
 * also keeps screen, power, package and connectivity receivers plus wake and Wi-Fi locks. Device
 * state from those commands (screen on, charging, connection) feeds refreshSchedule. It posts the
 * usage and report tasks on a Handler only when the screen is on, power is connected and the
 * network check passes, and otherwise releases the locks. Each PeriodicTask compares the wall
 * clock with a timestamp read from UltralightSettings under its key, or zero without one. The
 * service stops itself through stopIfUnused when isRunning() is false, nothing is bound and no
 * scan is requested.
 */
package com.telteno.ufo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.AppConfig;
import app.core.Auth;
import app.core.NetworkMonitor;
import app.core.ScanDatabase;
import app.core.TelemetryManager;
import app.core.TelemetryReporter;
import app.core.ClockFactory;
import app.core.PackageMonitor;
import app.core.UltraLightScanner;
import app.core.UltraLightScanner.DelayedThread;
import app.core.ScanShutdownThread;
import app.core.UltralightLog;
import app.core.UltralightSettings;

import com.telteno.ufo.network.NetworkStateChangeReceiver;

import java.security.cert.CertificateException;
import java.util.Date;

/**
 * Registered in onCreate as a listener for the ULSETT_a1 and ULSETT_a5 settings, so
 * onSettingChanged keeps the cached flags and receivers in step with them.
 */
public class UltralightService extends UltraLightServiceBase implements UltralightSettings.SettingListener {

    private UltralightSettings settings;
    /**
     * Set once stopIfUnused has called stopSelf, so onStartCommand can return 2 (START_NOT_STICKY)
     * instead of 1.
     */
    private boolean selfStopped = false;
    /**
     * Cached value of setting ULSETT_a1, read in onCreate and updated in onSettingChanged; with
     * a5Enabled it decides whether locks and receivers are set up at all.
     */
    private boolean a1Enabled;
    private boolean a5Enabled;
    private NetworkMonitor networkMonitor;
    private BroadcastReceiver screenReceiver;
    private BroadcastReceiver networkReceiver;
    private Handler handler;
    private UsageTask usageTask;
    private StartupScanTask startupScanTask;
    private ReportTask reportTask;
    private boolean bound;
    /**
     * Keeps stopIfUnused from stopping the service; set when a startup scan is scheduled, by start
     * type 1 and by refreshSchedule, and cleared on bind or when refreshSchedule releases the wake
     * lock.
     */
    private boolean scanRequested = false;
    /**
     * Charging and screen state are refreshed from start types -8/-7 and -6/-5; charging is also
     * read from the sticky battery broadcast in registerReceivers.
     */
    private boolean charging = false;
    private boolean screenOn = false;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    /**
     * When non-null, onCreate reuses this scanner after calling initialize on it instead of
     * building a new one.
     */
    private static UltraLightScanner sharedScanner;
    private UltraLightScanner scanner;
    /**
     * Return value of the last UsageTask submit, consumed once by refreshSchedule to start a
     * DelayedThread; -1 or any value not above zero means nothing is pending.
     */
    private long pendingDelay = -1;



    /**
     * Runs every 24 hours per the ULSETT_z17 timestamp, counting how long it actually waited in
     * telemetry and submitting a scanner job.
     */
    final class UsageTask extends PeriodicTask {

        UsageTask() {
            // intervalMillis(true) is 86400000 ms, i.e. 24 hours.
            super("ULSETT_z17", intervalMillis(true));
        }

        @Override
        final void onDue(long elapsedMsSinceLast) {
            // The manager instance is the lock, so counter updates and save do not interleave with
            // other holders of the same instance.
            TelemetryManager telemetryManager = TelemetryManager.getInstance(getBaseContext());
            synchronized (telemetryManager) {
                if (telemetryManager.enabled) {
                    ClockFactory.Snapshot snapshot = telemetryManager.report.idleScan;

                    // Buckets the wait in hours: under 28, 28–52, 52–76, 76–124, 124–172, and 172
                    // or more; e.g. 30 hours (108000000 ms) increments value28.
                    long firstBucketMs = 100800000;
                    if (elapsedMsSinceLast < firstBucketMs) {
                        snapshot.value0 += 1;
                    } else if (elapsedMsSinceLast < 187200000) {
                        snapshot.value28 += 1;
                    } else if (elapsedMsSinceLast < 273600000) {
                        snapshot.value52 += 1;
                    } else if (elapsedMsSinceLast < 446400000) {
                        snapshot.value76 += 1;
                    } else if (elapsedMsSinceLast < 619200000) {
                        snapshot.value124 += 1;
                    } else {
                        snapshot.value172 += 1;
                    }
                    // Saving is skipped while a report is in progress; the counters stay in memory
                    // until a later save.
                    if (!telemetryManager.inProgress) {
                        telemetryManager.report.save();
                    }
                }
            }
            // Setting ULSETT_a15 only picks which job code is submitted; the returned value is
            // kept for refreshSchedule.
            if (settings.getBoolean("ULSETT_a15")) {
                pendingDelay = scanner.mainWorker.submit(8, null, false, null, true, false, scanner.taskEntries);
            } else {
                pendingDelay = scanner.mainWorker.submit(6, null, false, null, true, false, scanner.taskEntries);
            }
        }

        @Override
        final boolean shouldRepeat(long elapsedMsSinceLast) {
            // Receives the remaining wait, not the elapsed time: PeriodicTask.run passes the full
            // 24 hours when the task just ran, which exceeds 12 hours, so it is not reposted then.
            // Remaining 4 hours is within 12, so it reposts and counts the 4–8 hour bucket.
            boolean shouldRepeatTask = elapsedMsSinceLast <= intervalMillis(false);
            if (shouldRepeatTask) {
                TelemetryManager telemetryManager = TelemetryManager.getInstance(getBaseContext());
                synchronized (telemetryManager) {
                    if (telemetryManager.enabled) {
                        Auth rate = telemetryManager.report.waitHist;

                        // Buckets the remaining wait in hours: under 1, 1–2, 2–4, 4–8, 8–16, and
                        // 16 or more.
                        long firstBucketMs = 3600000;
                        if (elapsedMsSinceLast < firstBucketMs) {
                            rate.bitFlag0 += 1;
                        } else if (elapsedMsSinceLast < 7200000) {
                            rate.bitFlag1 += 1;
                        } else if (elapsedMsSinceLast < 14400000) {
                            rate.bitFlag2 += 1;
                        } else if (elapsedMsSinceLast < 28800000) {
                            rate.bitFlag4 += 1;
                        } else if (elapsedMsSinceLast < 57600000) {
                            rate.bitFlag8 += 1;
                        } else {
                            rate.bitFlag16 += 1;
                        }
                        if (!telemetryManager.inProgress) {
                            telemetryManager.report.save();
                        }
                    }
                }
            }
            return shouldRepeatTask;
        }
    }

    /**
     * One-shot task that records the start time under ULSETT_z31 and submits job 7. Built with a
     * null key, so PeriodicTask.run uses zero as the last start and always finds it due.
     */
    final class StartupScanTask extends PeriodicTask {

        StartupScanTask(String settingKey, int intervalMillis) {
            super(settingKey, intervalMillis);
        }

        @Override
        final void onDue(long elapsedMsSinceLast) {
            // scheduleStartupScan stores ULSETT_z30 when posting; onStartCommand treats z31
            // earlier than z30 as a startup scan that was posted but has not run.
            settings.setLong("ULSETT_z31", new Date().getTime());
            scanner.mainWorker.submit(7, null, false, null, false, false, scanner.taskEntries);
        }

        @Override
        final boolean shouldRepeat(long elapsedMsSinceLast) {
            // Never reposts; a new instance is only created while startupScanTask is null, and
            // nothing in this class resets it.
            return false;
        }
    }

    /**
     * Uploads a telemetry report once per 24 hours measured from the last successful upload stored
     * under ULSETT_z20.
     */
    final class ReportTask extends PeriodicTask {
        private Runnable uploadRunnable;

        ReportTask() {
            super("ULSETT_z20", 86400000);
            // The upload runs on its own thread because it does network I/O and onDue runs on the
            // Handler's thread.
            this.uploadRunnable = new Runnable() {
                @Override
                public final void run() {
                    boolean value = false;
                    TelemetryManager telemetryManager = TelemetryManager.getInstance(getBaseContext());
                    try {
                        PackageMonitor.TelemetryReport report = telemetryManager.beginReport();
                        if (report != null) {
                            value = new TelemetryReporter(getBaseContext()).send(report);
                            if (value) {
                                // The timestamp is only advanced on success, so a failed send
                                // leaves the task due on its next run.
                                settings.setLong("ULSETT_z20", new Date().getTime());
                            }
                        }
                    } finally {
                        // finish is called in every case, including a null report or an exception
                        // from send, with true only for a successful send.
                        telemetryManager.finish(value);
                    }
                }
            };
        }

        @Override
        final void onDue(long elapsedMs) {
            new Thread(this.uploadRunnable).start();
        }

        @Override
        final boolean shouldRepeat(long elapsedMsSinceLast) {
            // Gets the remaining wait: a fresh run passes 24 hours and stops, while a wait of 12
            // hours or less reposts, e.g. 10 hours left.
            return elapsedMsSinceLast <= 43200000;
        }
    }

    /**
     * Base for the Handler-posted tasks: subclasses supply the work in onDue and the repost
     * decision in shouldRepeat.
     */
    abstract class PeriodicTask implements Runnable {
        private final int intervalMillis;
        private final String key;

        abstract void onDue(long elapsedMs);

        abstract boolean shouldRepeat(long delayMs);

        PeriodicTask(String key, int intervalMillis) {
            this.key = key;
            this.intervalMillis = intervalMillis;
        }

        // Runs the task once the interval since the time stored under key has passed, then reposts it if wanted
        @Override
        public final void run() {
            long now = System.currentTimeMillis();
            long lastStart = key != null ? settings.getLong(key) : 0;
            long elapsedMs = now - lastStart;
            // If due, the next delay is the full interval; otherwise it becomes the time left,
            // e.g. interval 24 h and last start 20 h ago gives 4 h.
            long delay = intervalMillis;
            if (elapsedMs >= delay) {
                onDue(elapsedMs);
            } else {
                delay = lastStart + delay - now;
            }
            // shouldRepeat receives this computed delay, not the elapsed time passed to onDue.
            if (shouldRepeat(delay)) {
                handler.postDelayed(this, delay);
            }
        }
    }

    /**
     * true gives 24 hours, used as UsageTask's interval; false gives 12 hours, used as UsageTask's
     * repost limit.
     */
    static int intervalMillis(boolean isUsageTask) {
        return isUsageTask ? 86400000 : 43200000;
    }

    /**
     * Posts a single StartupScanTask when setting ULSETT_a11 is on and none exists yet, timed to
     * run one minute after boot.
     */
    private void scheduleStartupScan() {
        if (this.settings.getBoolean("ULSETT_a11") && startupScanTask == null) {
            this.scanRequested = true;
            int startupScanMinimumDelay = 60000;
            // Waits for the rest of the first minute since boot: 20000 ms elapsed gives 40000 ms,
            // and anything past 60000 ms gives 0.
            int delay = (int) Math.max(0, ((long) startupScanMinimumDelay) - SystemClock.elapsedRealtime());
            this.startupScanTask = new StartupScanTask(null, delay);
            this.handler.postDelayed(this.startupScanTask, (long) delay);
            this.settings.setLong("ULSETT_z30", new Date().getTime());
        }
    }

    /**
     * Creates the Wi-Fi lock and partial wake lock once and reuses them; the wake lock is only
     * created when a WifiManager is available.
     */
    private void initLocks() {
        synchronized (this) {
            WifiManager wifiManager = (WifiManager) getBaseContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                if (this.wifiLock == null) {
                    this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "FS_UL_wifilock");
                }
                // The Wi-Fi lock is acquired here, while the wake lock is acquired later by
                // refreshSchedule.
                setWifiHeld(true);
                if (wakeLock == null) {
                    wakeLock = ((PowerManager) getBaseContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FS_UL_wakelock");
                }
            }
        }
    }

    // Returns true when the device is ready for background work and the periodic tasks were posted
    private boolean refreshSchedule() {
        boolean scheduled = true;
        // With both cached settings off nothing is scheduled and the locks are left as they are.
        if (!(this.a1Enabled || this.a5Enabled)) {
            return false;
        }
        UltraLightScanner scanner = this.scanner;
        long delay = this.pendingDelay;
        // Hands the delay from the last UsageTask submit to a DelayedThread once, then clears it
        // so the next refresh does not start another.
        if (delay > 0) {
            DelayedThread delayedThread = new DelayedThread(scanner, delay);
            delayedThread.start();
            this.pendingDelay = -1;
        }
        // Removing pending posts first keeps the later postDelayed calls from leaving two copies
        // of each task queued.
        if (!(this.handler == null || this.usageTask == null)) {
            this.handler.removeCallbacks(this.usageTask);
        }
        if (!(this.handler == null || this.reportTask == null)) {
            this.handler.removeCallbacks(this.reportTask);
        }
        // Also refreshes networkMonitor.connectionType, which is read just below.
        boolean wifiAvailable = this.networkMonitor.isMeteredConnection(getBaseContext());
        if (this.screenOn && this.charging && wifiAvailable) {
            this.scanRequested = true;
            boolean validNetwork = this.networkMonitor.connectionType == NetworkMonitor.ConnectionType.WIFI_AVAILABLE;
            // The wake lock is only taken on a Wi-Fi connection type; with another type the Wi-Fi
            // lock is dropped but a held wake lock stays.
            if (!this.wakeLock.isHeld() && validNetwork) {
                this.wakeLock.acquire();
                setWifiHeld(true);
            } else if (!validNetwork) {
                setWifiHeld(false);
            }
            if (this.a1Enabled) {
                // The tasks start 5 and 4 minutes after the conditions are met, and then time
                // themselves through their stored timestamps.
                this.handler.postDelayed(this.usageTask, 300000);
            }
            if (this.a5Enabled) {
                this.handler.postDelayed(this.reportTask, 240000);
            }
        } else {
            // scanRequested is only cleared when a wake lock was actually held.
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
                this.scanRequested = false;
            }
            setWifiHeld(false);
            scheduled = false;
        }
        return scheduled;
    }

    /**
     * Registers the screen/power/package receiver and the connectivity receiver once each, and
     * re-reads the charging state on every call.
     */
    private void registerReceivers() {
        synchronized (this) {
            if (this.screenReceiver == null) {
                this.screenReceiver = new SystemEventListener();
                IntentFilter userPresentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                userPresentFilter.addAction(Intent.ACTION_SCREEN_ON);
                // Power and package actions are added only on API 26 and above; package add/remove
                // needs a separate filter because it matches "package" data URIs.
                if (Build.VERSION.SDK_INT >= 26) {
                    userPresentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                    userPresentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                    if (getApplicationInfo().targetSdkVersion >= 26) {
                        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                        packageFilter.addDataScheme("package");
                        registerReceiver(this.screenReceiver, packageFilter);
                    }
                }
                registerReceiver(this.screenReceiver, userPresentFilter);
            }
            // A null receiver only reads the last sticky battery broadcast without registering
            // anything; a null result gives status 1, i.e. not charging.
            Intent batteryStatus = getBaseContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            boolean isCharging = false;
            int status = batteryStatus == null ? 1 : batteryStatus.getIntExtra("status", -1);
            // 2 = charging, 5 = full
            if (status == 2 || status == 5) {
                isCharging = true;
            }
            this.charging = isCharging;
            if (this.networkReceiver == null) {
                this.networkReceiver = new NetworkStateChangeReceiver();
                registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
            this.networkMonitor.isMeteredConnection(getBaseContext());
        }
    }

    /**
     * Either receiver may already be unregistered or never registered; the
     * IllegalArgumentException from unregisterReceiver is ignored and both fields are cleared.
     */
    private void unregisterReceivers() {
        BroadcastReceiver receiver;
        synchronized (this) {
            receiver = this.networkReceiver;
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = this.screenReceiver;
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored2) {
            }
            this.networkReceiver = null;
            this.screenReceiver = null;
        }
    }

    /**
     * Checks isHeld before acquire or release, so repeated calls do not stack acquisitions on the
     * reference-counted Wi-Fi lock.
     */
    private void setWifiHeld(boolean hold) {
        synchronized (this) {
            if (hold && this.wifiLock != null && !this.wifiLock.isHeld()) {
                this.wifiLock.acquire();
            } else if (!hold && this.wifiLock != null && this.wifiLock.isHeld()) {
                this.wifiLock.release();
            }
        }
    }

    @Override
    protected final void onStopped() {
        stopIfUnused();
    }

    /**
     * Stops only when isRunning() is false, nothing is bound and no scan is requested, dropping
     * both locks first.
     */
    private void stopIfUnused() {
        isRunning();
        if (!(isRunning() || this.bound || this.scanRequested)) {
            try {
                setWifiHeld(false);
                if (this.wakeLock != null && this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            stopSelf();
            this.selfStopped = true;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
            // The service's own scanner is passed this service; a shared scanner is re-initialised
            // instead of recreated.
            if (sharedScanner == null) {
                this.scanner = new UltraLightScanner(getBaseContext(), this);
            } else {
                sharedScanner.initialize();
                this.scanner = sharedScanner;
            }
        this.settings = UltralightSettings.getInstance();
        this.settings.addListener("ULSETT_a1", this);
        this.settings.addListener("ULSETT_a5", this);
        this.a1Enabled = this.settings.getBoolean("ULSETT_a1");
        this.a5Enabled = this.settings.getBoolean("ULSETT_a5");
        // Package watching is toggled only on API 26 and above, with the same rule
        // onSettingChanged applies.
        if (this.a1Enabled) {
            if (Build.VERSION.SDK_INT > 25) {
                if (this.a1Enabled) {
                    this.scanner.packageWatcher.enable();
                } else {
                    this.scanner.packageWatcher.disable();
                }
            }
        }
        UltralightLog.info("Ultralight", "Starting service.");
        // Exactly one credential source must be configured, and both static tokens are needed when
        // using them; any other mix throws during onCreate.
        boolean isAuthEmpty = TextUtils.isEmpty(AppConfig.authToken);
        boolean isAuthSet = !isAuthEmpty;
        boolean isRefreshSet = !TextUtils.isEmpty(AppConfig.refreshToken);
        boolean isTokenUrlEmpty = TextUtils.isEmpty("https://auth.service.example/v1/token");
        // Either the token service URL or the static credentials must be configured, never both
        if (isTokenUrlEmpty) {
            if (!isAuthSet || !isRefreshSet) {
                throw new UltralightFatalInitializationException("Configuration error.", null);
            }
        } else if (isAuthSet || isRefreshSet) {
            throw new UltralightFatalInitializationException("Configuration error.", null);
        }
        NetworkMonitor monitor = NetworkMonitor.getInstance();
        this.networkMonitor = monitor;
        synchronized (monitor) {
            // The monitor is marked active before register, then reset to inactive if registration
            // reported PERMISSION_DENIED.
            monitor.active = true;
            monitor.register(this);
            if (monitor.connectionType == NetworkMonitor.ConnectionType.PERMISSION_DENIED) {
                monitor.active = false;
            }
        }
        // Created on the thread running onCreate, so all PeriodicTask runs happen on that thread's
        // looper.
        this.handler = new Handler();
        this.usageTask = new UsageTask();
        this.reportTask = new ReportTask();
        if (this.a1Enabled || this.a5Enabled) {
            initLocks();
            registerReceivers();
        }
    }


    /**
     * Dispatches on the start type: a null intent maps to -2 and an intent without the extra to
     * -1, which falls to default. requestPeriodicUpdate says the service has work to keep it
     * alive, and shouldSchedule says the package watcher should be rescheduled.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean requestPeriodicUpdate;
        int dataStartType = intent != null ? intent.getIntExtra("extra_data_starttype", -1) : -2;
        boolean shouldSchedule = true;
        switch (dataStartType) {
            case -10:
                scheduleStartupScan();
                requestPeriodicUpdate = false;
                break;
            case -9:
                // For -9, -7 and -5 the result of refreshSchedule decides whether the service
                // stays up, while the disabling events -8 and -6 always allow stopping.
                requestPeriodicUpdate = refreshSchedule();
                break;
            case -8:
                this.charging = false;
                refreshSchedule();
                requestPeriodicUpdate = false;
                break;
            case -7:
                this.charging = true;
                requestPeriodicUpdate = refreshSchedule();
                break;
            case -6:
                this.screenOn = false;
                refreshSchedule();
                requestPeriodicUpdate = false;
                break;
            case -5:
                this.screenOn = true;
                requestPeriodicUpdate = refreshSchedule();
                break;
            case -4:
                // A start type of -4 or -3 with a missing name extra does nothing and lets the
                // service stop if the scanner is idle.
                String mountPoint = intent.getStringExtra("extra_data_mountpoint");
                if (mountPoint == null) {
                    requestPeriodicUpdate = false;
                } else {
                    this.scanner.queueDelete(mountPoint, false, true);
                    requestPeriodicUpdate = true;
                }
                break;
            case -3:
                String pkgName = intent.getStringExtra("extra_data_pkgname");
                if (pkgName == null) {
                    requestPeriodicUpdate = false;
                } else {
                    this.scanner.queueDelete(pkgName, true, false);
                    requestPeriodicUpdate = true;
                }
                break;
            case -2:
                // True only for a null intent, as from a sticky restart; an intent carrying -2
                // explicitly yields false.
                requestPeriodicUpdate = intent == null;
                break;
            case 1:
                this.scanRequested = true;
                // Reschedules the startup scan if a posted one never recorded its run (z31 earlier
                // than z30) or the device booted under a minute ago.
                if (this.settings.getLong("ULSETT_z31") < this.settings.getLong("ULSETT_z30") || SystemClock.elapsedRealtime() < 60000) {
                    scheduleStartupScan();
                }
                UltraLightScanner ultraLightScanner = this.scanner;
                // The pause flag is changed under the scanner's lock.
                synchronized (ultraLightScanner.lock) {
                    ultraLightScanner.paused = false;
                }
                requestPeriodicUpdate = true;
                break;
            case 2:
                String packageName = intent.getStringExtra("extra_data_pkgname");
                // A package scan needs both the package name extra and setting ULSETT_a1.
                if (packageName != null && this.settings.getBoolean("ULSETT_a1")) {
                    boolean update = intent.getBooleanExtra("extra_data_is_update", false);
                    this.scanner.scanFile(packageName, true, update);
                    requestPeriodicUpdate = true;
                } else {
                    requestPeriodicUpdate = false;
                }
                break;
            case 3:
                String mountPoint2 = intent.getStringExtra("extra_data_mountpoint");
                requestPeriodicUpdate = false;
                if (mountPoint2 != null) {
                    // Within the first minute after boot a mount event only schedules the startup
                    // scan; later it submits job 2 for that mount point when ULSETT_a2 is on.
                    if (SystemClock.elapsedRealtime() < 60000) {
                        scheduleStartupScan();
                    } else if (this.settings.getBoolean("ULSETT_a2")) {
                        if (mountPoint2 != null) {
                            this.scanner.mainWorker.submit(2, mountPoint2, false, null, true, false, this.scanner.taskEntries);
                        }
                        requestPeriodicUpdate = true;
                    }
                }
                break;
            default:
                requestPeriodicUpdate = false;
                shouldSchedule = false;
                break;
        }
        // On API 26 and above every recognised start type reschedules the package watcher, and the
        // foreground notification is dropped when ULSETT_a1 is off and the scanner is idle.
        if (Build.VERSION.SDK_INT >= 26 && shouldSchedule) {
            this.scanner.packageWatcher.reschedule();
            if (!this.settings.getBoolean("ULSETT_a1") && this.scanner.isIdle()) {
                stopForegroundNotification();
            }
        }
        // Returns 2 (START_NOT_STICKY) only if stopIfUnused actually stopped the service,
        // otherwise 1 (START_STICKY).
        if (!requestPeriodicUpdate && this.scanner.isIdle()) {
            stopIfUnused();
            if (this.selfStopped) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The test flag is static on UltraLightScanner, so it applies to every scanner in the
        // process.
        if (intent != null) {
            UltraLightScanner.junitTest = intent.getBooleanExtra("extra_junit_test", false);
        }
        this.bound = true;
        // Binding clears scanRequested; from then on bound alone keeps stopIfUnused from stopping
        // until onUnbind.
        this.scanRequested = false;
        boolean z = this.a1Enabled || this.a5Enabled;
        if (z) {
            initLocks();
            registerReceivers();
        }
        UltraLightScanner ultraLightScanner = this.scanner;
        synchronized (ultraLightScanner.lock) {
            ultraLightScanner.paused = false;
        }
        // Clients talk to the scanner's binder directly, not to the service.
        return this.scanner.asBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        this.bound = false;
        // Receivers are kept while the scanner is still busy.
        if (this.scanner.isIdle()) {
            unregisterReceivers();
        }
        // A held wake lock means refreshSchedule found the device ready, so the service is not
        // stopped here.
        if (this.wakeLock == null || !this.wakeLock.isHeld()) {
            stopIfUnused();
        }
        // Returning false means onRebind will not be called for later binds.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UltralightLog.info("Ultralight", "Stopping service.");
        NetworkMonitor monitor = this.networkMonitor;
        // The monitor is deactivated and its provider callback removed under the monitor's lock.
        synchronized (monitor) {
            monitor.active = false;
            NetworkMonitor.provider.unregisterCallback();
        }
        // A foreground service with a busy scanner leaves the scanner running.
        if (!isRunning() || this.scanner.isIdle()) {
            UltraLightScanner ultraLightScanner = this.scanner;
            ultraLightScanner.stop();
            new ScanShutdownThread(ultraLightScanner).start();
        }
        unregisterReceivers();
        setWifiHeld(false);
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /**
     * Tracks the flags for ULSETT_a1 and ULSETT_a5 and sets up or tears down locks and receivers
     * when scanning turns on or off. For these keys and ULSETT_a13, value must be a Boolean.
     */
    @Override
    public final void onSettingChanged(String key, Object value) {
        // Computed before the flags change so the transition from off to on can be detected below.
        boolean wasScanning = true;
        if (!this.a1Enabled && !this.a5Enabled) {
            wasScanning = false;
        }
        if ("ULSETT_a5".equals(key)) {
            this.a5Enabled = ((Boolean) value).booleanValue();
        } else if ("ULSETT_a1".equals(key)) {
            this.a1Enabled = ((Boolean) value).booleanValue();
            if (Build.VERSION.SDK_INT > 25) {
                if (this.a1Enabled) {
                    this.scanner.packageWatcher.enable();
                } else {
                    this.scanner.packageWatcher.disable();
                }
            }
        } else if ("ULSETT_a13".equals(key) && !((Boolean) value).booleanValue()) {
            // Turning ULSETT_a13 off removes stored scan entries older than now.
            ScanDatabase.getInstance(UltraLightScanner.appContext).removeOlderThan(System.currentTimeMillis());
        }
        boolean isScanning = this.a1Enabled || this.a5Enabled;
        // Only an off-to-on change sets up locks and receivers; on-to-on leaves them as they are.
        if (!wasScanning && isScanning) {
            initLocks();
            registerReceivers();
        } else if (!isScanning) {
            // Turning both settings off removes pending tasks, drops both locks and unregisters
            // the screen receiver, ignoring the exception if it was not registered.
            if (this.handler != null) {
                this.handler.removeCallbacks(this.usageTask);
                this.handler.removeCallbacks(this.reportTask);
            }
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            setWifiHeld(false);
            try {
                unregisterReceiver(this.screenReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            this.screenReceiver = null;
        }
    }
}
