package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ucf.appcontrol.ResetWorker;
import com.telteno.ufo.Infection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.core.eex;

public final class AccessibilityFilter implements AccessibilityListener {

    private static int decodeKey;
    // Counters advanced by the opaque predicates.
    private static int slot;
    private static final Set<String> SYSTEM_PACKAGES;
    private static int seq;

    public int systemUiCount;
    public int cocktailCount;

    static {
        slot = 1;
        initKey();
        String[] packages = {"com.android.systemui", "com.samsung.android.app.cocktailbarservice"};
        eex.write(packages, "elements");
        eex.write(packages, "$this$toSet");
        Set set = (Set) ArraysKt.toCollection(packages, (Collection) new LinkedHashSet(MapsKt.mapCapacity(2)));
        int counter = seq + 117;
        slot = counter % 128;
        int parity = counter % 2;
        SYSTEM_PACKAGES = set;
        int nextCounter = slot + 77;
        seq = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo node,
                                           TaskInfo taskInfo) {
        eex.IconCompatParcelizer(taskInfo, "taskInfo");

        if (taskInfo.topActivity != null) {
            String packageName = taskInfo.topActivity.getPackageName();
            eex.MediaBrowserCompat$CustomActionResultReceiver(packageName, "cb.packageName");

            boolean isSystemPackage = false;
            for (String pkg : SYSTEM_PACKAGES) {
                if (eex.MediaBrowserCompat$CustomActionResultReceiver((Object) pkg, (Object) packageName)) {
                    isSystemPackage = true;
                    break;
                }
            }
            if (isSystemPackage) {
                decode(2 - (android.os.Process.myPid() >> 22), Color.rgb(0, 0, 0) + 16777398,
                        TextUtils.getOffsetBefore("", 0) + 23,
                        new char[]{}, false).intern();
                switch (packageName.hashCode()) {
                    case -2041969869:
                        if (packageName.equals("com.samsung.android.app.cocktailbarservice")) {
                            int counter = slot + 19;
                            seq = counter % 128;
                            if ((counter % 2 != 0 ? (char) 3 : 'P') != 'P') {
                                cocktailCount += 0;
                                break;
                            } else {
                                cocktailCount++;
                                break;
                            }
                        }
                        break;
                    case 1698344559:
                        int matchCounter = slot + 57;
                        seq = matchCounter % 128;
                        int matchParity = matchCounter % 2;
                        if (packageName.equals("com.android.systemui")) {
                            int countCounter = seq + 51;
                            slot = countCounter % 128;
                            if (countCounter % 2 == 0) {
                                systemUiCount--;
                                break;
                            } else {
                                systemUiCount++;
                                break;
                            }
                        }
                        break;
                }
                if (!taskInfo.keepComponent) {
                    taskInfo.topActivity = null;
                } else {
                    int keepCounter = seq + 15;
                    slot = keepCounter % 128;
                    int keepParity = keepCounter % 2;
                    return;
                }
            }
        }
        int endCounter = slot + 21;
        seq = endCounter % 128;
        int endParity = endCounter % 2;
    }

    // Shifts each char by the offset and key, rotates by the given amount and optionally reverses.
    private static String decode(int rotation, int offset, int length, char[] chars, boolean reverse) {
        int counter = seq + 105;
        slot = counter % 128;
        int parity = counter % 2;
        int index = 0;
        char[] decoded = new char[length];
        for (int pos = 0; pos < length; pos++) {
            decoded[pos] = (char) (chars[pos] + offset);
            decoded[pos] -= decodeKey;
        }
        if (rotation > 0) {
            int rotateCounter = seq + 21;
            slot = rotateCounter % 128;
            int rotateParity = rotateCounter % 2;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, decoded, tail, rotation);
            System.arraycopy(copy, rotation, decoded, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    static void initKey() {
        decodeKey = 81;
    }

    public static final class ScanCoordinator {

        public boolean cancelled;
        public RetryBackoff retryBackoff;
        public ReputationLookup lookup;

        private ScanCoordinator() {}

        public ScanCoordinator(ReputationLookup lookup) {
            this.cancelled = false;
            this.retryBackoff = null;
            this.lookup = lookup;
        }

        private static void applyVerdict(ScanRecord result, ScanEngine.ScanVerdict verdict, boolean cache) {
            if (verdict.result == UltraLightScanner.ScanResult.INFECTED) {
                result.threatType = ScanRecord.ThreatType.MALWARE;
                if (cache) {
                    result.detectionMode = ScanRecord.DetectionMode.CACHE_DETECTION;
                } else {
                    result.detectionMode = ScanRecord.DetectionMode.ORSP_DETECTION;
                }
            } else if (verdict.result == UltraLightScanner.ScanResult.INFECTED_PUA) {
                result.threatType = ScanRecord.ThreatType.PUA;
                if (cache) {
                    result.detectionMode = ScanRecord.DetectionMode.CACHE_DETECTION;
                } else {
                    result.detectionMode = ScanRecord.DetectionMode.ORSP_DETECTION;
                }
            } else if (verdict.result == UltraLightScanner.ScanResult.CLEAN) {
                result.threatType = ScanRecord.ThreatType.CLEAN;
                switch (verdict.level.ordinal()) {
                    case 1:
                        if (cache) {
                            result.detectionMode = ScanRecord.DetectionMode.CACHE_101;
                            break;
                        } else {
                            result.detectionMode = ScanRecord.DetectionMode.ORSP_101;
                            break;
                        }
                    case 2:
                        result.detectionMode = ScanRecord.DetectionMode.CACHE_NODETECTION;
                        break;
                    case 0:
                        if (cache) {
                            result.detectionMode = ScanRecord.DetectionMode.CACHE_CLEAN;
                            return;
                        }
                        result.detectionMode = ScanRecord.DetectionMode.ORSP_CLEAN;
                        return;
                }
            }
        }

        private boolean isCancelled() {
            boolean cancelledNow;
            synchronized (this) {
                cancelledNow = this.cancelled;
            }
            return cancelledNow;
        }

        public final UltraLightScanner.ScanResult scan(FileEntry fileEntry, Infection infection,
                                                       RetryBackoff backoff, ScanRecord result) {
            result.verdictLevel = ScanEngine.ScanVerdict.VerdictLevel.NORMAL;

            synchronized (this) {
                this.cancelled = false;
            }

            UltraLightScanner.ScanResult unknown = UltraLightScanner.ScanResult.UNKNOWN;
            ScanEngine.ScanVerdict verdict = new ScanEngine.ScanVerdict(unknown,
                    ScanEngine.ScanVerdict.VerdictLevel.NORMAL);
            List<ScanItem.PackageScanInfo> packages = ScanEngine.packagesFor(fileEntry);

            if (packages.size() == 0) {
                return unknown;
            }

            if (UltralightSettings.getInstance().getBoolean("ULSETT_z2")) {
                ReputationLookup.cache.open();
                for (ScanItem.PackageScanInfo packageScanInfo : packages) {
                    String packageName = packageScanInfo.hash;
                    if (packageName != null && packageName.length() != 0) {
                        ResetWorker.ScanRecord lookupPackage = ReputationLookup.cache
                                .load(packageName);
                        if (lookupPackage != null) {
                            packageScanInfo.score = lookupPackage.verdict;
                            packageScanInfo.detectionName = lookupPackage.path;
                            packageScanInfo.permissionRules = lookupPackage.hash;
                            if (lookupPackage.category == 2) {
                                packageScanInfo.mind = true;
                            }
                        }
                    }
                }
                verdict = ScanEngine.scan(fileEntry, packages, infection);
            }

            String str = "" + verdict.result + " " + verdict.level.value
                    + " (" + fileEntry.getHash() + ")";
            if (str != null) {
                UltralightLog.log("Ultralight", str);
            }

            if (ScanEngine.isFinal(verdict.result)) {
                applyVerdict(result, verdict, true);
                result.verdictLevel = verdict.level;
                return verdict.result;
            }
            boolean isCancelled = isCancelled();
            ReputationLookup.LookupResult lookupResult = new ReputationLookup.LookupResult(
                    ReputationLookup.LookupResult.Status.ERROR, 0L, 0L, 0L);
            NetworkGate networkGate = NetworkGate.instance();
            boolean retry = !isCancelled;
            while (retry) {
                if (networkGate.isAvailable(UltraLightScanner.appContext)) {
                    lookupResult = this.lookup.lookup(packages);
                    CallStats.Outcome outcome = CallStats.Outcome.SUCCESS;
                    switch (lookupResult.status.ordinal()) {
                        case 2:
                            outcome = CallStats.Outcome.ERROR;
                            break;
                        case 4:
                        case 5:
                            outcome = CallStats.Outcome.ERROR;
                            break;
                        case 3:
                            outcome = CallStats.Outcome.TIMEOUT;
                            break;
                        case 6:
                            outcome = CallStats.Outcome.TIMEOUT;
                            break;
                        default:
                            break;
                    }
                    if (lookupResult.status != ReputationLookup.LookupResult.Status.AUTHENTICATION_TIMEOUT) {
                        long startMillis = lookupResult.bytesReceived;
                        long endMillis = lookupResult.bytesSent;
                        long durationMillis = lookupResult.elapsedMillis;
                        if (result.stats == null) {
                            result.stats = new CallStats(outcome, startMillis, endMillis, durationMillis);
                        } else {
                            ArrayList<Long> durations = new ArrayList<>();
                            durations.add(Long.valueOf(durationMillis));
                            result.stats.record(outcome, startMillis, endMillis, durations);
                        }
                    }
                } else {
                    lookupResult.status = ReputationLookup.LookupResult.Status.ERROR_NO_NETWORK;
                    if (backoff != null) {
                        backoff.addDelay(100);
                    }
                }

                verdict = ScanEngine.scan(fileEntry, packages, infection);
                result.verdictLevel = verdict.level;
                if (ScanEngine.isFinal(verdict.result)) {
                    break;
                }
                switch (lookupResult.status.ordinal()) {
                    case 0:
                    case 4:
                    case 5:
                        retry = false;
                        break;
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                        if (backoff != null && (backoff.remaining > 0 || backoff.pendingDelay > 0L)) {
                            this.retryBackoff = backoff;
                            retry = backoff.shouldRetry();
                            this.retryBackoff = null;
                        } else {
                            retry = false;
                        }
                        break;
                    default:
                        break;
                }
            }
            String str2 = "" + verdict.result + " " + verdict.level.value
                    + " (" + fileEntry.getHash() + ")";
            if (str2 != null) {
                UltralightLog.log("Ultralight", str2);
            }

            ReputationLookup.LookupResult.Status status = lookupResult.status;
            if (status != ReputationLookup.LookupResult.Status.CANCELLED && !this.cancelled) {
                if (status == ReputationLookup.LookupResult.Status.EXPIRED) {
                    return UltraLightScanner.ScanResult.EXPIRED;
                }
                if (status == ReputationLookup.LookupResult.Status.AUTHENTICATION_TIMEOUT) {
                    return UltraLightScanner.ScanResult.AUTHENTICATION_ERROR;
                }
                if (!ScanEngine.isFinal(verdict.result)) {
                    ReputationLookup.LookupResult.Status lastStatus = lookupResult.status;
                    if (lastStatus != ReputationLookup.LookupResult.Status.OK) {
                        if (lastStatus == ReputationLookup.LookupResult.Status.ERROR_NO_NETWORK) {
                            applyVerdict(result, verdict, false);
                            return UltraLightScanner.ScanResult.ERROR_NO_NETWORK;
                        }
                        return UltraLightScanner.ScanResult.ERROR;
                    }
                }
                applyVerdict(result, verdict, false);
                return verdict.result;
            }
            return UltraLightScanner.ScanResult.CANCELLED;
        }
    }

}
