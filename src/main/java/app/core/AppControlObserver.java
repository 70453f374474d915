/*
 * Receives merged configuration values from an RxJava stream and turns them into stored
 * app-control state. onNext hands each value on with a DataUpdateHandler bound to this observer.
 * That handler calls the static helpers here. buildTimeLimits and buildAppPolicies convert the
 * time and applications sections into per-day and per-package maps. saveTimeLimits then writes day
 * ranges and daily limits into the repository, and applyAccessModes records per-package policies
 * and flags in the settings. The three collaborators are fixed at construction, while two static
 * counters are shared by all instances and rewritten by many of the methods.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.R;

import com.telteno.ucf.appcontrol.InvalidParameterException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import app.core.eex;

/**
 * The static helpers reach the repository, settings and access helper through an observer argument
 * rather than through this, so DataUpdateHandler can drive them from outside.
 */
public final class AppControlObserver extends DisposableObserver {
    /**
     * The key used by decodeString; initDecodeKey sets it from the static initializer, so it is in
     * place before any decode runs.
     */
    private static long decodeKey;
    /**
     * primaryCounter and secondaryCounter are class-wide; each update stores a non-negative sum
     * taken modulo 128, so after the first update both stay within 0..127.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Holds the time_limits and daily_limits tables; of the methods here, only saveTimeLimits uses
     * it.
     */
    private final ApplicationControlStore appRepo;
    private final AppControlSettings settings;
    /**
     * Also serves as the lock in applyAccessModes, so per-package mode updates through the same
     * helper run one at a time.
     */
    private final AppAccessController accessModeHelper;

    static {
        // Runs before any other static code so the key is ready for every decodeString call.
        initDecodeKey();
        int i = primaryCounter + 37;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 67 / 0;
        }
    }

    /**
     * Static accessor that lets DataUpdateHandler read the private settings field; both branches
     * return observer.settings.
     */
    public static final AppControlSettings settingsOf(AppControlObserver observer) {
        int i = primaryCounter + 31;
        secondaryCounter = i % 128;
        AppControlSettings result;
        if (i % 2 != 0) {
            result = observer.settings;
            int length = ((Object[]) null).length;
        } else {
            result = observer.settings;
        }
        int i3 = primaryCounter + 47;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Public wrapper over readTimeLimits; a null result means the time section failed to parse,
     * and DataUpdateHandler then skips every write.
     */
    public static final Map buildTimeLimits(CosmosMergedValues.Common.Time pTime) {
        int i = primaryCounter + 21;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        Map<String, TimeLimitPolicy> limits = readTimeLimits(pTime);
        int i3 = secondaryCounter + 51;
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 57 / 0;
        }
        return limits;
    }

    /**
     * Public wrapper over readAppPolicies; a null result means the applications section could not
     * be read.
     */
    public static final Map buildAppPolicies(CosmosMergedValues.Common.Applications pApplications) {
        int i = primaryCounter + 93;
        secondaryCounter = i % 128;
        Map<String, AppPolicy> access;
        if (i % 2 != 0) {
            access = readAppPolicies(pApplications);
            int i1 = 27 / 0;
        } else {
            access = readAppPolicies(pApplications);
        }
        int i2 = primaryCounter + 3;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return access;
    }

    /**
     * Casts the emitted value to AsyncResult and passes it on with three callbacks: a
     * DataUpdateHandler bound to this observer for the payload, plus the shared ExceptionHandler
     * and CompleteCallback singletons.
     */
    @Override
    public final void onNext(Object obj) {
        AsyncResult cosmosMergedValues = (AsyncResult) obj;
        eex.IconCompatParcelizer(cosmosMergedValues, "cosmosMergedValues");
        decodeString(new char[]{}).intern();
        R.if_.IconCompatParcelizer(cosmosMergedValues, new DataUpdateHandler(this), ExceptionHandler.INSTANCE, CompleteCallback.INSTANCE);
        int i = primaryCounter + 39;
        secondaryCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Stores the three collaborators; each is first passed, with its parameter name, to
     * eex.IconCompatParcelizer.
     */
    public AppControlObserver(ApplicationControlStore appRepo, AppControlSettings applicationControlSettings, AppAccessController applicationAccessModeHelper) {
        eex.IconCompatParcelizer(appRepo, "appRepo");
        eex.IconCompatParcelizer(applicationControlSettings, "applicationControlSettings");
        eex.IconCompatParcelizer(applicationAccessModeHelper, "applicationAccessModeHelper");
        this.appRepo = appRepo;
        this.settings = applicationControlSettings;
        this.accessModeHelper = applicationAccessModeHelper;
    }

    /**
     * The error is passed to eex.IconCompatParcelizer but is neither stored nor rethrown, so
     * nothing in the stores changes on failure.
     */
    @Override
    public final void onError(Throwable e) {
        int i = secondaryCounter + 39;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            eex.IconCompatParcelizer((Object) e, "");
            decodeString(new char[]{}).intern();
        } else {
            eex.IconCompatParcelizer((Object) e, "");
            decodeString(new char[]{}).intern();
            ((AppControlObserver) null).superHashCode();
        }
    }

    /**
     * Builds one TimeLimitPolicy per weekday, then overlays quota and curfew data from pTime; an
     * InvalidParameterException raised anywhere in the try makes the whole result null.
     */
    private static Map<String, TimeLimitPolicy> readTimeLimits(CosmosMergedValues.Common.Time pTime) {
        decodeString(new char[]{}).intern();
        try {
            // day indices run from sunday = 1 to saturday = 7
            Map<String, TimeLimitPolicy> limits = new HashMap<>(7);
            limits.put("sunday", new TimeLimitPolicy(1));
            limits.put("monday", new TimeLimitPolicy(2));
            limits.put("tuesday", new TimeLimitPolicy(3));
            limits.put("wednesday", new TimeLimitPolicy(4));
            limits.put("thursday", new TimeLimitPolicy(5));
            limits.put("friday", new TimeLimitPolicy(6));
            limits.put("saturday", new TimeLimitPolicy(7));
            // Quota applies only when the quota as a whole is enabled; a day whose entry is
            // missing or disabled keeps its default policy.
            if (pTime.quota.enabled) {
                Iterator<Map.Entry<String, TimeLimitPolicy>> iterator = limits.entrySet().iterator();
                while (iterator.hasNext()) {
                    int i = secondaryCounter + 33;
                    primaryCounter = i % 128;
                    int i1 = i % 2;
                    Map.Entry<String, TimeLimitPolicy> entry = iterator.next();
                    String key = entry.getKey();
                    TimeLimitPolicy pack = entry.getValue();
                    CosmosMergedValues.Common.Time.Quota.QuotaDay day = pTime.quota.getDay(key);
                    if (day == null || !day.enabled) {
                        continue;
                    }
                    int i2 = secondaryCounter + 107;
                    primaryCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (i3 == 0) {
                        pack.setLimit(day.duration / 3753);
                    } else {
                        // Multiplies the day's duration by 1000, so a duration of 90 becomes a
                        // limit of 90000.
                        pack.setLimit(day.duration * 1000);
                    }
                    // Only reached for enabled days, so this always sets true.
                    pack.enabled = day.enabled;
                }
            }
            // Curfew ranges are copied per day only when curfew as a whole is enabled; a day
            // without a curfew entry keeps the ranges its policy already had.
            if (pTime.curfew.enabled) {
                int i1 = secondaryCounter + 25;
                primaryCounter = i1 % 128;
                int i2 = i1 % 2;
                Iterator<Map.Entry<String, TimeLimitPolicy>> iterator = limits.entrySet().iterator();
                if (i2 == 0) {
                    int i3 = 78 / 0;
                }
                while (iterator.hasNext()) {
                    int i4 = primaryCounter + 31;
                    secondaryCounter = i4 % 128;
                    int i5 = i4 % 2;
                    Map.Entry<String, TimeLimitPolicy> entry = iterator.next();
                    String key = entry.getKey();
                    TimeLimitPolicy pack = entry.getValue();
                    CosmosMergedValues.Common.Time.Curfew.CurfewDay day = pTime.curfew.getDay(key);
                    if (i5 != 0) {
                        ((AppControlObserver) null).superHashCode();
                    }
                    if (day == null) {
                        continue;
                    }
                    // A fresh list per day: an existing curfew day with no ranges still replaces
                    // the policy's ranges with an empty list.
                    ArrayList<TimeRange> intervals = new ArrayList<>();
                    for (CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range range : day.ranges) {
                        intervals.add(new TimeRange(range.from, range.until));
                    }
                    pack.setRanges(intervals);
                }
            }
            int i1 = secondaryCounter + 7;
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            return limits;
        } catch (InvalidParameterException e) {
            decodeString(new char[]{}).intern();
            return null;
        }
    }

    /**
     * Maps each controlled app's packageId to a policy. Allowed and not time-limited gives
     * AllowAlways, and allowed and time-limited gives AllowWithTimeLimits. Not allowed gives
     * BlockAlways only while control is enabled, and AllowWithTimeLimits otherwise.
     */
    private static Map<String, AppPolicy> readAppPolicies(CosmosMergedValues.Common.Applications pApplications) {
        HashMap<String, AppPolicy> retv = new HashMap<>();
        try {
            Map<String, CosmosMergedValues.Common.Applications.Control.ControlApp> controlMap = pApplications.control.map;
            eex.MediaBrowserCompat$CustomActionResultReceiver(controlMap, "applications.control.map");
            Iterator<Map.Entry<String, CosmosMergedValues.Common.Applications.Control.ControlApp>> iterator = controlMap.entrySet().iterator();
            while (iterator.hasNext()) {
                // The map's own keys are ignored; the value's packageId becomes the result key, so
                // two entries with the same packageId leave only the one iterated last.
                CosmosMergedValues.Common.Applications.Control.ControlApp controlApp = iterator.next().getValue();
                AppPolicy controlValue = AppPolicy.AllowWithTimeLimits;
                if (controlApp.allowed) {
                    if (!controlApp.time_limited) {
                        controlValue = AppPolicy.AllowAlways;
                    }
                } else if (pApplications.control.enabled) {
                    int i = secondaryCounter + 123;
                    primaryCounter = i % 128;
                    int i1 = i % 2;
                    controlValue = AppPolicy.BlockAlways;
                    int i2 = secondaryCounter + 79;
                    primaryCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                String packageId = controlApp.packageId;
                eex.MediaBrowserCompat$CustomActionResultReceiver(packageId, "controlApp.packageId");
                retv.put(packageId, controlValue);
            }
        } catch (Exception ex) {
            decodeString(new char[]{}).intern();
            return null;
        }
        int i = secondaryCounter + 81;
        primaryCounter = i % 128;
        int i1 = i % 2;
        return retv;
    }

    /**
     * Stores the policy map and resyncs installed packages, giving each one its mapped policy or
     * pDefaultMode. It then writes the new-app, consent, blocking-enabled and Chrome switch-id
     * settings. It returns true whenever it finishes without throwing.
     */
    public static final boolean applyAccessModes(AppControlObserver observer, boolean pAppControlEnabled, Map pAccessModes, AppPolicy pDefaultMode, boolean pDefaultModeForNew, String pChromeLiteSwitchId, String pChromeLiteSwitchIdOld) {
        AppAccessController helper = observer.accessModeHelper;
        int i;
        // Holding the helper's lock keeps the steps from storeAccessModes through finishSync
        // together for callers that lock the same helper.
        synchronized (helper) {
            eex.IconCompatParcelizer(pAccessModes, "pAccessModes");
            AppPolicy defaultMode = pDefaultMode;
            eex.IconCompatParcelizer(pDefaultMode, "pDefaultMode");
            helper.appStore.storeAccessModes(pAccessModes);
            ApplicationControlStore store = helper.appStore;
            // The same installed list drives syncPackages and the loop below, so each synced
            // package gets an explicit mode.
            List<PackageInfo> installedApps = helper.getInstalledPackages();
            store.syncPackages(false, installedApps, helper.getExcludedPackages(), false, null, null);
            Iterator<PackageInfo> iterator = installedApps.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // i ends the loop at 0; the old switch-id check below uses it as its false value.
                i = 0;
                if (!hasNext) {
                    break;
                }
                String packageName = iterator.next().packageName;
                AppPolicy policy;
                // A package present in the map with a null value takes that null, not the default.
                if (pAccessModes.containsKey(packageName)) {
                    policy = (AppPolicy) pAccessModes.get(packageName);
                    ApplicationControlStore.decodeString(new char[]{}).intern();
                } else {
                    ApplicationControlStore.decodeString(new char[]{}).intern();
                    policy = defaultMode;
                }
                store.setAccessMode(packageName, policy);
            }
            store.finishSync(true);
        }
        SettingsStore2 settings = observer.settings;
        // Stored inverted: pDefaultModeForNew true saves BLOCK_NEW_APPS as false, and false saves
        // it as true.
        settings.put(AppControlKey.BLOCK_NEW_APPS, settings.serializer.serialize(Boolean.valueOf(!pDefaultModeForNew), boolean.class));
        SettingsStore2 settings2 = observer.settings;
        AppControlSettings.decodeString((char) KeyEvent.normalizeMetaState(0), android.os.Process.myTid() >> 22, 26 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // This method only sets the consent flag and never clears it, so a call with blocking off
        // keeps an earlier consent.
        if (pAppControlEnabled) {
            settings2.markFlag(AppControlKey.HAS_APP_CONTROL_CONSENT);
        }
        settings2.put(AppControlKey.APP_CONTROL_BLOCKING_ENABLED, settings2.serializer.serialize(Boolean.valueOf(pAppControlEnabled), boolean.class));
        CharSequence switchId = pChromeLiteSwitchId;
        // A null or empty id leaves any previously stored id untouched.
        if (switchId != null && switchId.length() != 0) {
            observer.settings.putString(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID, pChromeLiteSwitchId);
        }
        CharSequence switchIdOld = pChromeLiteSwitchIdOld;
        // Since i is 0, the condition holds exactly when pChromeLiteSwitchIdOld is non-null and
        // non-empty, matching the check above.
        if ((switchIdOld == null || switchIdOld.length() == 0 ? 1 : i) == 0) {
            observer.settings.putString(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD, pChromeLiteSwitchIdOld);
        }
        return true;
    }

    /**
     * Saves TIME_LIMITS_ENABLED, then for each day policy it replaces that day's time_limits rows
     * with its ranges, inserts or updates its daily_limits row with limit and enabled flag, and
     * writes AD_HOC_TIME. It returns true once every entry is written.
     */
    public static final boolean saveTimeLimits(AppControlObserver observer, boolean pTimeLimitsEnabled, Map pTimeLimits) {
        SettingsStore2 settings = observer.settings;
        settings.put(AppControlKey.TIME_LIMITS_ENABLED, settings.serializer.serialize(Boolean.valueOf(pTimeLimitsEnabled), boolean.class));
        Iterator iterator = pTimeLimits.entrySet().iterator();
        while (iterator.hasNext()) {
            TimeLimitPolicy pack = (TimeLimitPolicy) ((Map.Entry) iterator.next()).getValue();
            ApplicationControlStore repo = observer.appRepo;
            int index = pack.day;
            ArrayList<TimeRange> intervals = pack.timeLimits;
            // Deleting first makes this a replacement, so repeated updates don't pile up duplicate
            // ranges for the same day.
            repo.delete("time_limits", "", new String[]{String.valueOf(index)});
            Iterator<TimeRange> intervalIterator = intervals.iterator();
            int i1 = secondaryCounter + 1;
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            while (intervalIterator.hasNext()) {
                TimeRange interval = intervalIterator.next();
                ContentValues it = new ContentValues();
                it.put("", Integer.valueOf(index));
                it.put("", Integer.valueOf(interval.start));
                it.put("", Integer.valueOf(interval.end));
                repo.insert("time_limits", it);
            }
            int previousLimit = pack.dailyLimit;
            boolean previousLimitEnabled = pack.enabled;
            ContentValues theValues = new ContentValues();
            theValues.put("", Integer.valueOf(index));
            theValues.put("", Integer.valueOf(previousLimit));
            theValues.put("", Boolean.valueOf(previousLimitEnabled));
            String[] whereValues = {String.valueOf(index)};
            // The cursor only chooses between insert and update, and it is closed on both the
            // normal and the throwing path. A null cursor leads to an insert and any non-null
            // cursor leads to an update.
            Cursor theCursor = null;
            try {
                theCursor = repo.query("daily_limits", "", whereValues, null);
                if (theCursor == null) {
                    repo.insert("daily_limits", theValues);
                } else {
                    repo.update("daily_limits", "", whereValues, theValues);
                }
            } catch (Throwable th) {
                if (theCursor != null) {
                    theCursor.close();
                }
                throw th;
            }
            if (theCursor != null) {
                theCursor.close();
            }
            int i4 = primaryCounter + 61;
            secondaryCounter = i4 % 128;
            SettingsStore2 store;
            AppControlKey key;
            String serialized;
            if (i4 % 2 == 0) {
                store = repo.settingsStore;
                key = AppControlKey.AD_HOC_TIME;
                serialized = store.serializer.serialize(0, int.class);
            } else {
                store = repo.settingsStore;
                key = AppControlKey.AD_HOC_TIME;
                serialized = store.serializer.serialize(1, int.class);
            }
            // Runs once per map entry, so AD_HOC_TIME is rewritten on every pass and the last
            // write wins.
            store.put(key, serialized);
        }
        return true;
    }

    // decodes an obfuscated string constant
    private static String decodeString(char[] cArr) {
        // Decrypts cArr with decodeKey through Cipher2, rewrites characters from a start index
        // picked by counter parity, and returns the text after the first four characters.
        int i = primaryCounter + 83;
        secondaryCounter = i % 128;
        char[] chars;
        int pos;
        if (i % 2 != 0) {
            chars = Cipher2.decrypt(decodeKey, cArr);
            pos = 2;
        } else {
            chars = Cipher2.decrypt(decodeKey, cArr);
            pos = 4;
        }
        while (pos < chars.length) {
            int i2 = secondaryCounter + 113;
            primaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                chars[pos] = (char) (chars[pos] ^ chars[pos % 4] ^ (pos - 4) * decodeKey);
                pos++;
            } else {
                chars[pos] = (char) ((chars[pos] | chars[pos * 4]) * (pos + 3 + decodeKey));
                pos += 24;
            }
        }
        String str = new String(chars, 4, chars.length - 4);
        int i3 = primaryCounter + 41;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Called from the static initializer; a second call just stores the same key again.
     */
    static void initDecodeKey() {
        decodeKey = -4775409819508113849L;
    }

    /**
     * Only advances the shared counters; completion triggers no storage work.
     */
    @Override
    public final void onComplete() {
        int i = primaryCounter + 39;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Holds a Context in a public mutable field; the private no-argument constructor leaves it
     * null.
     */
    public static final class ContextHolder {
        public Context context;

        private ContextHolder() {}

        public ContextHolder(Context context) {
            eex.IconCompatParcelizer(context, "context");
            this.context = context;
        }
    }

    /**
     * Calls the superclass hashCode, bypassing any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
