/*
 * Watches accessibility events from the Chrome package for certain on-screen view IDs and records
 * two flags on the shared TaskInfo. The nested ScanSession resolves a file's packages to a
 * verdict. It first tries cached reputation data through ScanEngine. It then queries CloudScanner
 * one package at a time, judging each answer alone. It writes the threat type, detection mode and
 * verdict level into the caller's ScanRecord. A cancelled flag, read under the session's lock,
 * turns the final result into CANCELLED.
 */
package app.core;

import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ExpandableListView;

import app.core.CloudScanner.Attempt;
import app.core.PackageScanner.PackageScanInfo;
import app.core.ScanEngine.ScanVerdict;
import app.core.ScanEngine.ScanVerdict.VerdictLevel;
import app.core.ScanRecord.DetectionMode;
import app.core.ScanRecord.ThreatType;
import app.core.UltraLightScanner.ScanResult;

import com.telteno.ucf.appcontrol.ResetWorker;
import com.telteno.ufo.Infection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * AccessibilityEventHandler for Chrome-related events.
 *
 * <p>This handler looks for Chrome's data saver and promo screens and records
 * whether they were seen in the task info.
 *
 * <p>It is only applied for Chrome package events.
 */
public final class ChromeAccessibilityHandler implements AccessibilityEventHandler {
    /**
     * Character table read by decode; initStringData sets it.
     */
    private static char[] encodedChars;
    /**
     * Mixing constant that decode multiplies by each character index.
     */
    private static long stringKey;
    /**
     * Queried by view ID to detect which Chrome screens are present.
     */
    private final ActivityMonitor activityMonitor;

    static {
        // Runs once at class load, so the tables are set before any decode call.
        initStringData();
    }

    /**
     * Throws if activityMonitor is null, so every later hasView call has a target.
     */
    public ChromeAccessibilityHandler(ActivityMonitor activityMonitor) {
        Intrinsics.checkNotNullParameter(activityMonitor, "activityMonitor");
        this.activityMonitor = activityMonitor;
    }

    /**
     * A null event returns without touching taskInfo; otherwise both flags are recomputed
     * independently from the same event.
     */
    @Override
    public final void handleEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode, TaskInfo taskInfo) {
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        if (event != null) {
            boolean matched = false;
            // 32: window state changed, 1: view clicked
            if ((event.getEventType() == 32 || event.getEventType() == 1) && event.getPackageName() != null
                    && Intrinsics.areEqual((Object) event.getPackageName(), (Object) "com.android.chrome")) {
                // Either of the two view IDs is enough to set matched.
                if (this.activityMonitor.hasView("com.android.chrome:id/compressed_series")
                        || this.activityMonitor.hasView("com.android.chrome:id/initial_data_savings")) {
                    char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // the decoded text is not used
                    decode(key,
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            ExpandableListView.getPackedPositionChild(0L) + 27).intern();
                    matched = true;
                }
            }
            // Written even when false, so an event without these views clears a value set by an
            // earlier event.
            taskInfo.matched = matched;

            boolean handled = false;
            if ((event.getEventType() == 32 || event.getEventType() == 1) && event.getPackageName() != null
                    && Intrinsics.areEqual((Object) event.getPackageName(), (Object) "com.android.chrome")) {
                if (this.activityMonitor.hasView("com.android.chrome:id/full_promo_content")) {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // the decoded text is not used
                    decode(key,
                            1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            PhoneNumberUtils.toaFromString("") - 103).intern();
                    handled = true;
                }
            }
            // Like matched, always overwritten, so handled reflects only the current event.
            taskInfo.handled = handled;
        }
    }

    /**
     * Each output char is the stored char XOR index*stringKey XOR key, cut to 16 bits by the cast.
     * At index 0 the product is 0, so the result is the stored char XOR key. offset and length
     * must keep the reads inside encodedChars.
     */
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Replaces both static tables; the static initializer calls it.
     */
    static void initStringData() {
        encodedChars = new char[]{};
        stringKey = 1903234743132266707L;
    }

    /**
     * Runs a cloud lookup for the packages of a file and records the verdict.
     */
    public static final class ScanSession {
        /**
         * Guarded by synchronized(this) inside scan and isCancelled; scan resets it to false on
         * entry.
         */
        public boolean cancelled;
        /**
         * Holds the caller's Backoff only while backoff.retry() runs and is null again afterwards,
         * so it is non-null exactly during a retry wait.
         */
        public Backoff activeBackoff;
        public CloudScanner cloudScanner;
        /**
         * Gates each cloud request; a denial is treated as having no network.
         */
        private RequestThrottle throttle;

        /**
         * Leaves cloudScanner and throttle null, so scan cannot run on an instance built this way.
         */
        private ScanSession() {
        }

        /**
         * Each session gets its own throttle, so request limits are not shared between sessions.
         */
        public ScanSession(CloudScanner cloudScanner) {
            this.cancelled = false;
            this.activeBackoff = null;
            this.cloudScanner = cloudScanner;
            this.throttle = RequestThrottle.create();
        }

        /**
         * INFECTED maps to MALWARE and INFECTED_PUA maps to PUA. CLEAN maps to CLEAN, with a mode
         * chosen by verdict level. isCache picks the CACHE_ or KARMA_SDK_ variant. Any other
         * result leaves the record unchanged.
         */
        private static void applyVerdict(ScanRecord scanRecord, ScanVerdict verdict, boolean isCache) {
            ScanResult result = verdict.result;
            if (result == ScanResult.INFECTED) {
                scanRecord.threatType = ThreatType.MALWARE;
                scanRecord.detectionMode = isCache ? DetectionMode.CACHE_DETECTION : DetectionMode.KARMA_SDK_DETECTION;
                return;
            }
            if (result == ScanResult.INFECTED_PUA) {
                scanRecord.threatType = ThreatType.PUA;
                scanRecord.detectionMode = isCache ? DetectionMode.CACHE_DETECTION : DetectionMode.KARMA_SDK_DETECTION;
                return;
            }
            if (result == ScanResult.CLEAN) {
                scanRecord.threatType = ThreatType.CLEAN;
                // Depends on VerdictLevel's declaration order. Ordinal 2 always gives
                // CACHE_NODETECTION, even for live results, and ordinals above 2 leave
                // detectionMode as it was.
                int ordinal = verdict.level.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        scanRecord.detectionMode = isCache ? DetectionMode.CACHE_101 : DetectionMode.KARMA_SDK_101;
                        return;
                    }
                    if (ordinal == 2) {
                        scanRecord.detectionMode = DetectionMode.CACHE_NODETECTION;
                        return;
                    }
                } else {
                    scanRecord.detectionMode = isCache ? DetectionMode.CACHE_CLEAN : DetectionMode.KARMA_SDK_CLEAN;
                }
            }
        }

        /**
         * Reads the flag under the same lock scan uses to reset it.
         */
        private boolean isCancelled() {
            boolean z;
            synchronized (this) {
                z = this.cancelled;
            }
            return z;
        }

        public final ScanResult scan(FileEntry fileEntry, Infection infection, Backoff backoff, ScanRecord scanRecord) {
            synchronized (this) {
                // Clears any cancel left from an earlier scan, so only a cancel during this call
                // counts.
                this.cancelled = false;
            }
            ScanResult scanResult = ScanResult.UNKNOWN;
            // The record's level is reset to NORMAL before any lookup, even if the scan returns
            // early.
            VerdictLevel level = scanRecord.verdictLevel = VerdictLevel.NORMAL;
            ScanVerdict verdict = new ScanVerdict(scanResult, level);
            List packages = ScanEngine.collectPackages(fileEntry);
            // No packages means no lookup; the result is UNKNOWN.
            if (packages.size() == 0) {
                return scanResult;
            }
            if (UltralightSettings.getInstance().isEnabled("ULSETT_z2")) {
                // fill in cached cloud data before the local verdict
                CloudScanner.cache.load();
                for (PackageScanInfo info : (List<PackageScanInfo>) packages) {
                    String packageName = info.packageName;
                    // Entries with null or empty names, or with no cache hit, keep their current
                    // reputation fields.
                    if (packageName != null && packageName.length() != 0) {
                        ResetWorker.CachedInfo cached = CloudScanner.cache.get(packageName);
                        if (cached != null) {
                            info.reputation = cached.reputation;
                            info.prevalence = cached.prevalence;
                            info.lastUpdated = cached.lastUpdated;
                        }
                    }
                }
                verdict = ScanEngine.scan(fileEntry, packages, infection);
            }
            if (ScanEngine.isConclusive(verdict.result)) {
                // A conclusive answer here comes from cached data, hence isCache true.
                applyVerdict(scanRecord, verdict, true);
                scanRecord.verdictLevel = verdict.level;
                return verdict.result;
            }
            // The cloud loop runs at all only if no cancel arrived since the reset.
            boolean keepScanning = !isCancelled();
            // Initial Attempt gives a throttle-denied first pass an object whose code can be set.
            Attempt attempt = new Attempt();
            Iterator iterator = packages.iterator();
            String str = "" + verdict.result.displayName + " " + verdict.level.label + " (" + fileEntry.getName() + ")";
            if (str != null) {
                UltralightLog.log("Ultralight", str);
            }
            // Passed to setDelay on code-ordinal-4 retries and doubled after each, e.g. 2000, then
            // 4000, then 8000.
            int retryDelay = 2000;
            while (keepScanning) {
                // A denied pass does not advance the iterator, so the same package is tried again
                // after the wait.
                if (this.throttle.allow(UltraLightScanner.NETWORK)) {
                    // Running out of packages returns UNKNOWN directly, without the closing log
                    // line or the CANCELLED check.
                    if (!iterator.hasNext()) {
                        return ScanResult.UNKNOWN;
                    }
                    PackageScanInfo packageScanInfo = (PackageScanInfo) iterator.next();
                    // The cast relies on kind APK meaning the entry is an ApkFile; other kinds
                    // pass false.
                    boolean checkPackage = fileEntry.kind() == FileEntry.Kind.APK
                            ? ((ApkFile) fileEntry).checkPackage(packageScanInfo.packageName) : false;
                    attempt = this.cloudScanner.scanPackage(packageScanInfo, checkPackage);
                    int code = attempt.code.ordinal();
                    long amount = attempt.amount;
                    // Tallies every attempt's code and amount on the record, creating the tally on
                    // first use.
                    BrowserPackageFilter.EventTally tally = scanRecord.eventTally;
                    if (tally == null) {
                        scanRecord.eventTally = new BrowserPackageFilter.EventTally(code, amount);
                    } else {
                        tally.add(code, amount);
                    }
                    // Each cloud answer is judged alone with a one-element list.
                    ArrayList<PackageScanInfo> single = new ArrayList<>();
                    single.add(packageScanInfo);
                    verdict = ScanEngine.scan(fileEntry, single, infection);
                    if (ScanEngine.isConclusive(verdict.result)) {
                        scanRecord.verdictLevel = verdict.level;
                        applyVerdict(scanRecord, verdict, false);
                        scanResult = verdict.result;
                        // Leaves the while loop, not just the if, with the conclusive result
                        // stored.
                        break;
                    }
                } else {
                    attempt.code = Attempt.Code.ERROR_NO_NETWORK;
                    if (backoff != null) {
                        backoff.setDelay(300);
                    }
                }
                // Ordinals 1, 2, 5 and 6 retry with the backoff's own delay. Ordinal 4 retries
                // with the doubling delay. Ordinals 3 and 7 stop the loop. Any other ordinal moves
                // straight to the next pass without waiting.
                switch (attempt.code.ordinal()) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        // A backoff is usable while it has retries or time left; a null or spent
                        // backoff ends the loop.
                        if (backoff != null && (backoff.retriesLeft <= 0 && backoff.timeLeft <= 0L ? 0 : 1) != 0) {
                            this.activeBackoff = backoff;
                            // retry() decides whether the loop goes on.
                            keepScanning = backoff.retry();
                            this.activeBackoff = null;
                            continue;
                        }
                        break;
                    case 3:
                    case 7:
                        break;
                    case 4:
                        // retry with a doubling delay
                        if (backoff != null && (backoff.retriesLeft <= 0 && backoff.timeLeft <= 0L ? 0 : 1) != 0) {
                            backoff.setDelay(retryDelay);
                            this.activeBackoff = backoff;
                            keepScanning = backoff.retry();
                            this.activeBackoff = null;
                            retryDelay <<= 1;
                            continue;
                        }
                        break;
                    default:
                        continue;
                }
                // Reached from any break out of the switch; scanResult then stays UNKNOWN.
                keepScanning = false;
            }
            // Logs the last verdict seen, which may be from a non-conclusive package.
            String str2 = "" + verdict.result.displayName + " " + verdict.level.label + " (" + fileEntry.getName() + ")";
            if (str2 != null) {
                UltralightLog.log("Ultralight", str2);
            }
            // A cancel during the scan overrides even a conclusive result.
            return isCancelled() ? ScanResult.CANCELLED : scanResult;
        }
    }
}
