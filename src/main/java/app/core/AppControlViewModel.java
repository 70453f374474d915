/*
 * Runs the app-control engine behind a UI and exposes its state as LiveData. The requested on/off
 * flag (activeLive) is combined with the APPLICATION_CONTROL_ENABLED setting in a constructor
 * observer, which calls updateForegroundService. That method starts or stops the foreground
 * service, the package-event subscription, activity interception and the time limiter. It then
 * refreshes time statistics through refreshDailyLimits, which posts to statusData and can launch a
 * coroutine that posts app counts to appStats. Collaborators are built lazily and reach each other
 * through static accessors. A settings listener mirrors the consent and blocking keys into their
 * LiveData.
 */
package app.core;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.appcontrol.AppControlForegroundService;
import com.telteno.ucf.utils.DeviceComplianceChecker;

import java.text.DateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds one lazily built instance of each collaborator per view model. Every LiveData is created
 * in the constructor, so the getters below never return null.
 */
public final class AppControlViewModel implements AppControlContract {
    // Keys for the string cipher used by decode().
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    // Branch counters; some parities deliberately raise exceptions.
    private static int tickA = 1;
    private static int tickB;
    /**
     * Current package-event subscription. resubscribe replaces it, and updateForegroundService
     * disposes it on stop; it stays null until the first start.
     */
    private DisposableObserver<AsyncResult<PackageEvent>> observer;
    /**
     * Requested enabled state, as distinct from whether the engine is running. It is the Java
     * default false until setActive changes it.
     */
    private boolean active;
    /**
     * Read only on the stop path of updateForegroundService, where it is inverted into the
     * "extra_remove_notification" extra.
     */
    private boolean keepNotification;
    /**
     * Copied into the interception manager once when that manager is built, and pushed into its
     * config again by setPendingFlag.
     */
    boolean pendingFlag;
    private final Context context;
    private final CosmosClient cosmos;
    private final Clock clock;
    private final DisPsbHandler dis;
    private final Notification foregroundNotification;
    /**
     * None of these Lazy values is built until getValue is first called. Each initializer reaches
     * the others through the static accessors, so building one can build several:
     * activityInterceptionManager pulls in the time limiter, store, settings and access
     * controller.
     */
    private final Lazy<PackageMonitor> packageModifierManager;
    private final Lazy<AppControlSettings> applicationControlSettings;
    private final Lazy<ApplicationControlStore> appRepo;
    private final Lazy<AppAccessController> applicationAccessModeHelper;
    private final Lazy<AppTimeLimiter> timeLimitHelper;
    private final Lazy<ActivityInterceptionManager> activityInterceptionManager;
    /**
     * Running state of the engine, set only at the end of a state change in
     * updateForegroundService. updateForegroundService compares each request against it to skip
     * repeats.
     */
    final Lazy<MutableLiveData<Boolean>> activeState;
    /**
     * Requested state as seen by the UI. The constructor observer turns each change into a start
     * or stop.
     */
    private final MutableLiveData<Boolean> activeLive;
    /**
     * Time statistics for the UI. It is set to null when no sync has happened yet and by reset.
     */
    private final MutableLiveData<AppControlTimeStats> statusData;
    final MutableLiveData<AppControlAppStats> appStats;
    /**
     * Starts as TRUE and follows every enforcement change made through applySafeBrowserEnforcement
     * or setSafeBrowsing.
     */
    private final MutableLiveData<Boolean> safeBrowserEnforced;
    /**
     * This field and the three after it are seeded from stored settings in the constructor;
     * bedTimeConfigured starts as FALSE.
     */
    private final MutableLiveData<Boolean> timeLimitsEnabled;
    private final MutableLiveData<Boolean> bedTimeConfigured;
    final MutableLiveData<Boolean> blockingEnabled;
    final MutableLiveData<Boolean> consentGiven;
    /**
     * Built on first request, and from then on mirrors activeState through a MediatorLiveData
     * source.
     */
    private final Lazy<MediatorLiveData<Boolean>> foregroundServiceActive;

    static {
        // initKeys sets the cipher keys here, so they are in place before any instance or static
        // method can call decode.
        initKeys();
        int i1 = tickA + 57;
        tickB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Everything that builds LiveData through setValue runs on the calling thread, and
     * MutableLiveData.setValue requires the main thread, so the view model must be constructed
     * there.
     */
    public AppControlViewModel(Context context, CosmosClient cosmos, Clock fClock, AnalyticsTracker tracking,
            ActivityMonitor activityMonitor, PackageStateSource packageUninstallHelper, DisPsbHandler dis,
            String appName, String appLongName, String browserName, String ourPackageName,
            String ourBrowserActivityName, boolean autoRemove, Notification foregroundNotification) {
        // Rejects null arguments before any lazy value or listener is set up. autoRemove is a
        // primitive and needs no check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        Intrinsics.checkNotNullParameter(fClock, "fClock");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(activityMonitor, "activityMonitor");
        Intrinsics.checkNotNullParameter(packageUninstallHelper, "packageUninstallHelper");
        Intrinsics.checkNotNullParameter(dis, "");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appLongName, "appLongName");
        Intrinsics.checkNotNullParameter(browserName, "browserName");
        Intrinsics.checkNotNullParameter(ourPackageName, "ourPackageName");
        Intrinsics.checkNotNullParameter(ourBrowserActivityName, "ourBrowserActivityName");
        Intrinsics.checkNotNullParameter(foregroundNotification, "foregroundNotification");
        // These assignments must stay above the settings read below, because the lazy initializers
        // read context, cosmos, clock and dis through the static accessors.
        this.context = context;
        this.cosmos = cosmos;
        this.clock = fClock;
        this.dis = dis;
        this.foregroundNotification = foregroundNotification;
        // Each initializer only captures this. Nothing is built yet, so handing out this before
        // the constructor ends is limited to these deferred factories.
        this.packageModifierManager = LazyKt.lazy(new ControllerInitializer(this));
        this.applicationControlSettings = LazyKt.lazy(new SettingsInitializer(this));
        this.appRepo = LazyKt.lazy(new AccessStateInitializer(this, autoRemove));
        this.applicationAccessModeHelper = LazyKt.lazy(
                new DeviceProfileInitializer(this, ourPackageName, ourBrowserActivityName));
        this.timeLimitHelper = LazyKt.lazy(new LimitsInitializer(this));
        this.activityInterceptionManager = LazyKt.lazy(new AppControlStateInitializer(this, tracking,
                activityMonitor, packageUninstallHelper, appName, appLongName, browserName, ourPackageName,
                ourBrowserActivityName));
        this.activeState = LazyKt.lazy(DefaultStateFactory.INSTANCE);
        MutableLiveData<Boolean> activeData = new MutableLiveData<>();
        // active is still false at this point, so activeLive starts as FALSE.
        // updateForegroundService relies on that to refuse a start before setActive(true).
        Boolean initialActive = active;
        Intrinsics.checkNotNullParameter(activeData, "$this$default");
        activeData.setValue(initialActive);
        this.activeLive = activeData;
        this.statusData = new MutableLiveData<>();
        this.appStats = new MutableLiveData<>();
        MutableLiveData<Boolean> enforcedData = new MutableLiveData<>();
        Boolean enforcedDefault = Boolean.TRUE;
        Intrinsics.checkNotNullParameter(enforcedData, "$this$default");
        enforcedData.setValue(enforcedDefault);
        this.safeBrowserEnforced = enforcedData;
        MutableLiveData<Boolean> timeLimitsData = new MutableLiveData<>();
        // First getValue on the settings lazy, which builds AppControlSettings from the context
        // assigned above.
        Boolean timeLimitsValue = applicationControlSettings.getValue()
                .getBoolean(AppControlKey.TIME_LIMITS_ENABLED).booleanValue();
        Intrinsics.checkNotNullParameter(timeLimitsData, "$this$default");
        timeLimitsData.setValue(timeLimitsValue);
        this.timeLimitsEnabled = timeLimitsData;
        MutableLiveData<Boolean> bedTimeData = new MutableLiveData<>();
        Boolean bedTimeValue = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(bedTimeData, "$this$default");
        bedTimeData.setValue(bedTimeValue);
        this.bedTimeConfigured = bedTimeData;
        MutableLiveData<Boolean> blockingData = new MutableLiveData<>();
        Boolean blockingValue = applicationControlSettings.getValue()
                .getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED).booleanValue();
        Intrinsics.checkNotNullParameter(blockingData, "$this$default");
        blockingData.setValue(blockingValue);
        this.blockingEnabled = blockingData;
        MutableLiveData<Boolean> consentData = new MutableLiveData<>();
        Boolean consentValue = applicationControlSettings.getValue()
                .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue();
        Intrinsics.checkNotNullParameter(consentData, "$this$default");
        consentData.setValue(consentValue);
        this.consentGiven = consentData;
        this.foregroundServiceActive = LazyKt.lazy(new ForegroundServiceActiveInitializer(this));
        final AppControlViewModel self = this;
        // observeForever delivers the FALSE already held by activeLive at once, so this callback
        // first runs during construction. Running means the flag is true and
        // APPLICATION_CONTROL_ENABLED is set. Enforcement means the flag is true and
        // SAFE_BROWSER_ENFORCEMENT_ENABLED is set. Example: flag true, app control disabled,
        // enforcement enabled gives updateForeground(false) and enforcement true.
        this.activeLive.observeForever(new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                AppControlViewModel viewModel = self;
                Intrinsics.checkNotNullExpressionValue(value, "");
                boolean enabled = value;
                boolean enforce = true;
                updateForeground(viewModel, enabled && settingsOf(self)
                        .getBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED).booleanValue());
                AppControlViewModel target = self;
                // A false flag always turns enforcement off, whatever the stored enforcement
                // setting says.
                if (value) {
                    Boolean enforcement = settingsOf(self).getBoolean(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED);
                    Intrinsics.checkNotNullExpressionValue(enforcement,
                            "applicationControlSettin\u2026                        )");
                    if (!enforcement) {
                        enforce = false;
                    }
                } else {
                    enforce = false;
                }
                applySafeBrowserEnforcement(target, enforce);
            }
        });
        // Building these three lazies here means the store, settings and access controller exist
        // before the remote client can deliver anything to the callback.
        ApplicationControlStore repo = appRepo.getValue();
        AppControlSettings settings = applicationControlSettings.getValue();
        AppAccessController helper = applicationAccessModeHelper.getValue();
        this.cosmos.setCallback(new AppControlObserver(repo, settings, helper));
        ActivityInterceptionManager interceptionManager = activityInterceptionManager.getValue();
        // The interceptor map is shared with the interception manager, so it is written only while
        // holding its own monitor. Key 2 holds the block-info holder.
        synchronized (interceptionManager.interceptors) {
            interceptionManager.interceptors.put(2, interceptionManager.blockInfoHolder);
        }
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        ActivityInterceptionManager.decodeString(
                (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 54,
                (short) (TextUtils.lastIndexOf("", '0', 0) + 34), -1922265569 - KeyEvent.getDeadChar(0, 0),
                TextUtils.getCapsMode("", 0, 0) + 143554305).intern();
        ActivityInterceptionManager interceptionManager2 = activityInterceptionManager.getValue();
        // Reads the LiveData's value at this moment and falls back to the TRUE default only when
        // that value is null.
        Boolean enforced = safeBrowserEnforced.getValue();
        interceptionManager2.setSafeBrowserEnforcement((enforced != null ? enforced : enforcedDefault).booleanValue());
        ActivityInterceptionManager interceptionManager3 = activityInterceptionManager.getValue();
        synchronized (interceptionManager3.interceptors) {
            // Reuses the filter already registered under key 1, or registers the manager's
            // liteModeFilter there if none exists.
            LiteModeEventFilter filter = (LiteModeEventFilter) interceptionManager3.interceptors.get(1);
            if (filter == null) {
                filter = interceptionManager3.liteModeFilter;
                interceptionManager3.interceptors.put(1, filter);
            }
            ComplianceWhitelist whitelist = filter.whitelist;
            // All three collections are emptied before refilling, so the list is rebuilt from
            // scratch rather than added to.
            whitelist.names.clear();
            whitelist.excludedPackages.clear();
            whitelist.flags.clear();
            // Entries use ComponentName's short flattened form, "package/.Class" or
            // "package/full.Class", and include system screens such as device admin, factory
            // reset, app details, date and time, task managers and installer dialogs.
            Set<String> blocked = whitelist.names;
            blocked.add("com.android.settings/.DeviceAdminSettings");
            blocked.add("com.android.settings/.MasterClear");
            blocked.add("com.android.settings/.fuelgauge.PowerUsageDetail");
            blocked.add("com.android.settings/.DevelopmentSettings");
            blocked.add("com.android.settings/.applications.InstalledAppDetails");
            blocked.add("com.android.settings/.InstalledAppDetails");
            blocked.add("com.android.settings/.applications.RunningServiceDetails");
            blocked.add("com.android.settings/.RunningServiceDetails");
            blocked.add("com.samsung.android.lool/android.support.v7.widget.RecyclerView");
            blocked.add("com.samsung.android.lool/com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity");
            blocked.add("com.android.settings/.DateTimeSettings");
            blocked.add("com.sec.android.app.controlpanel/.activity.JobManagerActivity");
            blocked.add("com.sec.android.app.taskmanager/.activity.TaskManagerActivity");
            blocked.add("com.android.packageinstaller/android.app.AlertDialog");
            blocked.add("com.google.android.packageinstaller/android.app.AlertDialog");
            blocked.add("com.android.settings/.applications.specialaccess.deviceadmin.DeviceAdminAdd");
            // The scanner's own service component is added in the same short form, alongside the
            // fixed entries.
            blocked.add(whitelist.scanner.getServiceComponent().flattenToShortString());
            // Runs after the fixed names are in place, so the uninstaller entries and the flags
            // gathered by collect build on the complete set.
            whitelist.addUninstallers(whitelist.names);
            whitelist.collect(whitelist.flags);
        }
        ActivityInterceptionManager.decodeString((byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                android.os.Process.getGidForName("") - 53, (short) (Drawable.resolveOpacity(0, 0) + 33),
                ExpandableListView.getPackedPositionChild(0L) - 1922265568,
                TextUtils.getOffsetBefore("", 0) + 143554305).intern();
        ApplicationControlStore repo2 = appRepo.getValue();
        // Each access-mode change reruns refreshDailyLimits, passing the changed flag on as
        // refreshStats.
        AccessModeListener accessModeListener = new AccessModeListener() {
            @Override
            public final void onAccessModeChanged(boolean changed) {
                refreshLimitsOf(self, changed);
            }
        };
        // contains decides by equals. For this anonymous class that means the same instance, so
        // the guard only stops this listener being added twice.
        if (!repo2.listeners.contains(accessModeListener)) {
            repo2.listeners.add(accessModeListener);
        }
        // postValue is used because settings callbacks may arrive off the main thread. Keys other
        // than these two are ignored.
        applicationControlSettings.getValue().addListener(new Callback4<Object>() {
            @Override
            public final void onSettingChanged(Object key) {
                if (key == AppControlKey.HAS_APP_CONTROL_CONSENT) {
                    self.consentGiven.postValue(settingsOf(self)
                            .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue());
                    // With consent given and blocking off, auto sync on the remote client is
                    // switched on. The return skips nothing further, since no branch follows.
                    if (settingsOf(self).getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT)
                            && !settingsOf(self).getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED)) {
                        cosmosOf(self).setAutoSync(true);
                        return;
                    }
                } else if (key == AppControlKey.APP_CONTROL_BLOCKING_ENABLED) {
                    self.blockingEnabled.postValue(settingsOf(self)
                            .getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED).booleanValue());
                }
            }
        });
    }

    /**
     * cosmosOf and the static accessors after it give the initializers and coroutines access to
     * private state. Each one only reads a field or forces a lazy value.
     */
    public static final CosmosClient cosmosOf(AppControlViewModel viewModel) {
        int i1 = tickB + 35;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        CosmosClient cosmos = viewModel.cosmos;
        int i3 = tickA + 27;
        tickB = i3 % 128;
        int i4 = i3 % 2;
        return cosmos;
    }

    /**
     * Used by every initializer that needs the context, so it is the first accessor hit when any
     * lazy collaborator is built.
     */
    public static final Context contextOf(AppControlViewModel viewModel) {
        int i1 = tickB + 13;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        Context context = viewModel.context;
        int i3 = tickB + 55;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        return context;
    }

    /**
     * Lets the activeLive observer reach the private updateForegroundService.
     */
    public static final void updateForeground(AppControlViewModel viewModel, boolean z) {
        int i1 = tickB + 27;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        viewModel.updateForegroundService(z);
        int i3 = tickB + 71;
        tickA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Supplies the clock to LimitsInitializer and AppControlStateInitializer.
     */
    public static final Clock clockOf(AppControlViewModel viewModel) {
        int i1 = tickB + 87;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        Clock clock = viewModel.clock;
        int i3 = tickB + 55;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return clock;
    }

    /**
     * Supplies the handler to the access controller and the installed-apps coroutine.
     */
    public static final DisPsbHandler disOf(AppControlViewModel viewModel) {
        int i1 = tickA + 95;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        DisPsbHandler dis = viewModel.dis;
        int i3 = tickB + 69;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return dis;
    }

    /**
     * Lets the access-mode listener reach the private refreshDailyLimits.
     */
    public static final void refreshLimitsOf(AppControlViewModel viewModel, boolean z) {
        int i1 = tickB + 11;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        viewModel.refreshDailyLimits(z);
        int i3 = tickA + 23;
        tickB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final LiveData activeLiveData() {
        int i1 = tickB + 19;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        LiveData<Boolean> data = activeLive;
        int i3 = tickA + 97;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        return data;
    }

    @Override
    public final LiveData blockingLiveData() {
        int i1 = tickB + 55;
        tickA = i1 % 128;
        LiveData<Boolean> data = blockingEnabled;
        if (i1 % 2 == 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        int i2 = tickB + 41;
        tickA = i2 % 128;
        if (i2 % 2 == 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        return data;
    }

    @Override
    public final LiveData timeLimitsEnabledLiveData() {
        int i1 = tickA + 27;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        LiveData<Boolean> data = timeLimitsEnabled;
        int i3 = tickA + 21;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 93 / 0;
        }
        return data;
    }

    @Override
    public final LiveData statusLiveData() {
        int i1 = tickA + 79;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        LiveData<AppControlTimeStats> data = statusData;
        int i3 = tickA + 41;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 96 / 0;
        }
        return data;
    }

    @Override
    public final LiveData activeStateLiveData() {
        int i1 = tickA + 53;
        tickB = i1 % 128;
        LiveData data = activeState.getValue();
        if (i1 % 2 != 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return data;
    }

    @Override
    public final LiveData foregroundServiceActiveLiveData() {
        int i1 = tickA + 65;
        tickB = i1 % 128;
        LiveData data = foregroundServiceActive.getValue();
        if (i1 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        int i2 = tickA + 43;
        tickB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
        return data;
    }

    @Override
    public final LiveData safeBrowserEnforcedLiveData() {
        int i1 = tickA + 25;
        tickB = i1 % 128;
        LiveData<Boolean> data = safeBrowserEnforced;
        if (i1 % 2 != 0) {
            int i2 = 88 / 0;
        }
        int i3 = tickB + 69;
        tickA = i3 % 128;
        int i4 = i3 % 2;
        return data;
    }

    @Override
    public final LiveData bedTimeConfiguredLiveData() {
        int i1 = tickA + 49;
        tickB = i1 % 128;
        LiveData<Boolean> data = bedTimeConfigured;
        if (i1 % 2 != 0) {
            int i2 = 0 / 0;
        }
        return data;
    }

    @Override
    public final LiveData appStatsLiveData() {
        int i1 = tickB + 57;
        tickA = i1 % 128;
        LiveData<AppControlAppStats> data = appStats;
        if (i1 % 2 == 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        int i2 = tickB + 23;
        tickA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 88 / 0;
        }
        return data;
    }

    /**
     * Disposes the previous observer only when it exists and is not yet disposed. It then always
     * makes a new one, which the caller still has to subscribe.
     */
    private final void resubscribe() {
        int i1 = tickA + 3;
        tickB = i1 % 128;
        DisposableObserver<AsyncResult<PackageEvent>> current = observer;
        if (i1 % 2 != 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        // The combined condition means the inner null check is what actually prevents a dispose
        // call on a missing observer.
        if (current == null || !current.isDisposed()) {
            DisposableObserver<AsyncResult<PackageEvent>> existing = observer;
            if (existing != null) {
                int i2 = tickA + 33;
                tickB = i2 % 128;
                existing.dispose();
                if (i2 % 2 != 0) {
                    Object[] nullArray = null;
                    int length = nullArray.length;
                }
            }
        }
        observer = new PackageEventsObserver(this);
    }

    @Override
    public final void setApplicationControlEnabled(boolean z) {
        int i1 = tickB + 69;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        updateForegroundService(z);
        AppControlSettings settings = applicationControlSettings.getValue();
        // Booleans are stored as serialized strings through the settings converter, the same way
        // setSafeBrowsing and setHasConsent store theirs.
        settings.setString(AppControlKey.APPLICATION_CONTROL_ENABLED,
                settings.converter.serialize(Boolean.valueOf(z), boolean.class));
        int i3 = tickB + 119;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
    }

    private final void updateForegroundService(boolean z) {
        String tag = decode(new char[]{}).intern();
        // The whole transition holds this monitor, so two calls cannot interleave their start and
        // stop steps.
        synchronized (this) {
            Boolean requested = z;
            // A request equal to the current running state is a no-op. activeState changes only
            // when the posted value is delivered on the main thread, so it can still show the old
            // state just after a transition.
            if (!Intrinsics.areEqual(requested, activeState.getValue().getValue())) {
                // A start is refused while the requested flag is FALSE. A null activeLive value
                // does not block the start.
                if (z && Intrinsics.areEqual(activeLive.getValue(), Boolean.FALSE)) {
                    Logger.log("", tag, "We are not enabled, but trying to set active. Ignoring", true);
                    return;
                }
                packageModifierManager.getValue().setRegistered(z);
                if (z) {
                    // The notification is passed to the service in the intent.
                    // startForegroundService requires the service to enter the foreground promptly
                    // once started.
                    Intent intent = new Intent(context, AppControlForegroundService.class);
                    intent.setAction("action_start_foreground_service");
                    intent.putExtra("extra_notification", (Parcelable) foregroundNotification);
                    ContextCompat.startForegroundService(context, intent);
                    // The old observer is disposed before the new one is subscribed, so package
                    // events are never delivered twice.
                    resubscribe();
                    DisposableObserver<AsyncResult<PackageEvent>> current = observer;
                    if (current != null) {
                        PackageMonitor manager = packageModifierManager.getValue();
                        DisposableObserver<AsyncResult<PackageEvent>> eventObserver = current;
                        Intrinsics.checkNotNullParameter(eventObserver, "observer");
                        manager.events.subscribe(eventObserver);
                    }
                    activityInterceptionManager.getValue().start();
                    // The force-refresh flag is read before it is cleared below. The coroutine
                    // receives the value as it was, and later starts see false.
                    boolean forceRefresh = applicationControlSettings.getValue()
                            .getBoolean(AppControlKey.FORCE_REFRESH_APPS);
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                            new ForegroundStartCoroutine(this, forceRefresh, null));
                    applicationControlSettings.getValue().setBoolean(AppControlKey.FORCE_REFRESH_APPS, false);
                    timeLimitHelper.getValue().setEnabled(true);
                } else {
                    // Stop mirrors start in reverse: drop package events, stop interception, tell
                    // the service to stop, then disable the time limiter.
                    DisposableObserver<AsyncResult<PackageEvent>> current = observer;
                    if (current != null) {
                        current.dispose();
                    }
                    activityInterceptionManager.getValue().stop();
                    Intent intent = new Intent(context, AppControlForegroundService.class);
                    intent.setAction("action_stop_foreground_service");
                    // The stop request is also sent through startForegroundService, with the
                    // action telling the service to stop. Passing !keepNotification means the
                    // notification stays when keepNotification is set.
                    intent.putExtra("extra_remove_notification", !keepNotification);
                    ContextCompat.startForegroundService(context, intent);
                    timeLimitHelper.getValue().setEnabled(false);
                }
                // Posted rather than set, so observers of activeState and the mediator see the
                // change later on the main thread.
                activeState.getValue().postValue(z);
                // Every transition refreshes the time statistics and asks for fresh app counts.
                refreshDailyLimits(true);
                return;
            }
        }
    }

    @Override
    public final boolean isActive() {
        int i1 = tickB + 97;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        boolean z = active;
        int i3 = tickA + 45;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        return z;
    }

    @Override
    public final void setActive(boolean z) {
        // Only a real change posts to activeLive, so repeated calls with the same value trigger no
        // start or stop.
        if (active != z) {
            decode(new char[]{}).intern();
            active = z;
            // postValue defers the observer to the main thread. The start or stop therefore
            // happens after this method returns.
            activeLive.postValue(z);
            int i1 = tickB + 35;
            tickA = i1 % 128;
            if (i1 % 2 == 0) {
                Object nullObject = null;
                nullObject.hashCode();
            }
            return;
        }
        decode(new char[]{}).intern();
        int i1 = tickB + 77;
        tickA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void reset() {
        int i1 = tickB + 123;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        applicationControlSettings.getValue().clear();
        appRepo.getValue().clear();
        statusData.postValue(null);
        bedTimeConfigured.postValue(null);
        blockingEnabled.postValue(null);
        int i3 = tickA + 113;
        tickB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onAppUpgraded(UpgradeInfo upgradeInfo) {
        Intrinsics.checkNotNullParameter(upgradeInfo, "upgradeInfo");
        decode(new char[]{}).intern();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new InstalledAppsCoroutine(this, null));
        int i1 = tickA + 91;
        tickB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void refreshTimeStatus() {
        int i1 = tickB + 13;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        refreshDailyLimits(false);
        int i3 = tickB + 45;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 44 / 0;
        }
    }

    @Override
    public final void setSafeBrowsing(boolean z) {
        int i1 = tickB + 31;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        activityInterceptionManager.getValue().setSafeBrowserEnforcement(z);
        safeBrowserEnforced.postValue(z);
        AppControlSettings settings = applicationControlSettings.getValue();
        settings.setString(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED,
                settings.converter.serialize(Boolean.valueOf(z), boolean.class));
        int i3 = tickA + 75;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
    }

    @Override
    public final List<PackageInfo> getPackages() {
        int i1 = tickA + 83;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        List<PackageInfo> installedPackages = applicationAccessModeHelper.getValue().getInstalledPackages();
        int i3 = tickB + 121;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return installedPackages;
    }

    @Override
    public final void setHasConsent(boolean z) {
        int i1 = tickB + 25;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        AppControlSettings settings = applicationControlSettings.getValue();
        settings.setString(AppControlKey.HAS_APP_CONTROL_CONSENT,
                settings.converter.serialize(Boolean.valueOf(z), boolean.class));
        consentGiven.postValue(applicationControlSettings.getValue()
                .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue());
        int i3 = tickB + 73;
        tickA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void setKeepNotification(boolean z) {
        int i1 = tickB + 111;
        tickA = i1 % 128;
        if (i1 % 2 != 0) {
            keepNotification = z;
        } else {
            keepNotification = z;
            int i2 = 93 / 0;
        }
        int i3 = tickA + 13;
        tickB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void setPendingFlag(boolean z) {
        int i1 = tickA + 21;
        tickB = i1 % 128;
        // The field is assigned before the manager is fetched. If this call is what builds the
        // manager, its initializer already reads the new value.
        pendingFlag = z;
        activityInterceptionManager.getValue().interceptionConfig.pendingFlag = pendingFlag;
        if (i1 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
    }

    @Override
    public final Date getBedtimeNotifiedDate() {
        int i1 = tickA + 81;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        Date date = applicationControlSettings.getValue().getDate(AppControlKey.BEDTIME_NOTIFIED_DATE);
        Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026E_NOTIFIED_DATE\n        )");
        int i3 = tickB + 23;
        tickA = i3 % 128;
        int i4 = i3 % 2;
        return date;
    }

    @Override
    public final void setBedtimeNotifiedDate(Date date) {
        int i1 = tickB + 5;
        tickA = i1 % 128;
        Intrinsics.checkNotNullParameter(date, "value");
        AppControlSettings settings = applicationControlSettings.getValue();
        AppControlKey key = AppControlKey.BEDTIME_NOTIFIED_DATE;
        if (i1 % 2 == 0) {
            int i2 = 88 / 0;
        }
        if (date == null) {
            settings.setString(key, null);
            return;
        }
        String formatted = SettingsStore2.DATE_FORMAT.get().format(date);
        int i3 = tickA + 107;
        tickB = i3 % 128;
        int i4 = i3 % 2;
        settings.setString(key, formatted);
    }

    @Override
    public final Date getDailyLimitNotifiedDate() {
        int i1 = tickA + 15;
        tickB = i1 % 128;
        Date date = applicationControlSettings.getValue().getDate(AppControlKey.DAILY_USE_LIMIT_NOTIFIED_DATE);
        Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026T_NOTIFIED_DATE\n        )");
        if (i1 % 2 != 0) {
            int i2 = 78 / 0;
        }
        int i3 = tickB + 103;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return date;
    }

    @Override
    public final void setDailyLimitNotifiedDate(Date date) {
        int i1 = tickA + 11;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        Intrinsics.checkNotNullParameter(date, "value");
        AppControlSettings settings = applicationControlSettings.getValue();
        AppControlKey key = AppControlKey.DAILY_USE_LIMIT_NOTIFIED_DATE;
        String formatted;
        if (date == null) {
            formatted = null;
        } else {
            int i3 = tickA + 113;
            tickB = i3 % 128;
            int i4 = i3 % 2;
            ThreadLocal<DateFormat> dateFormat = SettingsStore2.DATE_FORMAT;
            formatted = dateFormat.get().format(date);
        }
        settings.setString(key, formatted);
    }

    /**
     * Builds a full AppControlTimeStats from the time limiter and the day policies. refreshStats
     * also launches the app-count coroutine.
     */
    private final void refreshDailyLimits(boolean refreshStats) {
        // A last sync at the epoch means no policy data has arrived. The stats and bedtime flags
        // are cleared, and no app counts are launched even when refreshStats is true.
        if (DateTimeUtils.isEpoch(cosmos.getLastSync())) {
            decode(new char[]{}).intern();
            statusData.postValue(null);
            bedTimeConfigured.postValue(null);
            return;
        }
        Calendar calendar = clock.getCurrentCalendar();
        // Seconds become milliseconds in int arithmetic, so values above 2,147,483 seconds wrap. A
        // negative result marks time already used up.
        int remaining = timeLimitHelper.getValue().getRemainingSeconds(calendar) * 1000;
        boolean negative = remaining < 0;
        BedTimeRange currentBedTime = timeLimitHelper.getValue().getCurrentBedTime();
        timeLimitHelper.getValue();
        int duration = AppTimeLimiter.getDuration(currentBedTime);
        float remainingFloat = remaining;
        // Float division, so a zero duration yields Infinity or NaN instead of throwing. Example:
        // remaining 1,800,000 and duration 7,200,000 give 0.25.
        float bedTimeFraction = remainingFloat / duration;
        int dailyLimit = timeLimitHelper.getValue().getDailyLimit();
        decode(new char[]{}).intern();
        float fraction = timeLimitHelper.getValue().getUsedFraction();
        AppTimeLimiter helper1 = timeLimitHelper.getValue();
        // Today's policy is fetched here only to assert it is non-null. A missing policy throws
        // before anything is posted.
        Calendar calendar1 = helper1.clock.getCurrentCalendar();
        Intrinsics.checkNotNullExpressionValue(helper1.appRepo.getDayLimits(calendar1.get(Calendar.DAY_OF_WEEK)),
                "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
        decode(new char[]{}).intern();
        AppTimeLimiter helper2 = timeLimitHelper.getValue();
        Calendar calendar2 = helper2.clock.getCurrentCalendar();
        TimeLimitPolicy todayLimits = helper2.appRepo.getDayLimits(calendar2.get(Calendar.DAY_OF_WEEK));
        Intrinsics.checkNotNullExpressionValue(todayLimits, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
        // The && binds tighter than the ||. Example: enabled, dailyLimit 3,600,000, remaining
        // 7,200,000 gives DAILY_LIMIT. Remaining 1,800,000 gives BED_TIME unless remaining is
        // negative.
        TimeRemainingType remainingType = todayLimits.enabled && dailyLimit < remaining || remaining < 0
                ? TimeRemainingType.DAILY_LIMIT : TimeRemainingType.BED_TIME;
        // When some time is left and it is below the daily limit, fraction becomes the larger of
        // remaining over today's limit and bedTimeFraction. Example: 1,800,000 over 3,600,000 is
        // 0.5, against 0.25, giving 0.5.
        if (!negative && remaining < dailyLimit) {
            int i1 = tickB + 95;
            tickA = i1 % 128;
            int i2 = i1 % 2;
            AppTimeLimiter helper3 = timeLimitHelper.getValue();
            Calendar calendar3 = helper3.clock.getCurrentCalendar();
            TimeLimitPolicy limits3 = helper3.appRepo.getDayLimits(calendar3.get(Calendar.DAY_OF_WEEK));
            Intrinsics.checkNotNullExpressionValue(limits3, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
            fraction = Math.max(remainingFloat / limits3.dailyLimit, bedTimeFraction);
            decode(new char[]{}).intern();
            int i3 = tickA + 17;
            tickB = i3 % 128;
            int i4 = i3 % 2;
        }
        // Negative remaining shows the whole daily limit. Otherwise the smaller value wins: limit
        // 3,600,000 with remaining 1,800,000 shows 1,800,000.
        int shownLimit = negative ? timeLimitHelper.getValue().getDailyLimit()
                : Math.min(timeLimitHelper.getValue().getDailyLimit(), remaining);
        AppTimeLimiter helper4 = timeLimitHelper.getValue();
        Calendar calendar4 = helper4.clock.getCurrentCalendar();
        TimeLimitPolicy limits4 = helper4.appRepo.getDayLimits(calendar4.get(Calendar.DAY_OF_WEEK));
        Intrinsics.checkNotNullExpressionValue(limits4, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
        boolean limitEnabled = limits4.enabled;
        MutableLiveData<AppControlTimeStats> stats = statusData;
        boolean bedTime = timeLimitHelper.getValue().isBedTime(calendar);
        boolean limitReached = timeLimitHelper.getValue().isDailyLimitReached(calendar);
        TimeLimitPolicy mondayLimits = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.MONDAY);
        Intrinsics.checkNotNullExpressionValue(mondayLimits, "appRepo.getDayLimits(Calendar.MONDAY)");
        BedTimeRange weekdayBedTime = AppTimeLimiter.getBedTimeRange(mondayLimits);
        Integer weekdayLimit;
        // The weekday limit comes from Monday's policy but is gated on today's enabled flag, so it
        // is null on any day whose limit is off.
        if (limitEnabled) {
            int i1 = tickB + 53;
            tickA = i1 % 128;
            int i2 = i1 % 2;
            TimeLimitPolicy limits = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.MONDAY);
            Intrinsics.checkNotNullExpressionValue(limits, "appRepo.getDayLimits(Calendar.MONDAY)");
            weekdayLimit = limits.dailyLimit;
        } else {
            weekdayLimit = null;
        }
        // The weekend values come from Saturday's policy, gated on today's enabled flag just like
        // the weekday values.
        TimeLimitPolicy saturdayLimits = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.SATURDAY);
        Intrinsics.checkNotNullExpressionValue(saturdayLimits, "appRepo.getDayLimits(Calendar.SATURDAY)");
        BedTimeRange weekendBedTime = AppTimeLimiter.getBedTimeRange(saturdayLimits);
        Integer weekendLimit;
        if (!limitEnabled) {
            weekendLimit = null;
        } else {
            TimeLimitPolicy limits = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.SATURDAY);
            Intrinsics.checkNotNullExpressionValue(limits, "appRepo.getDayLimits(Calendar.SATURDAY)");
            weekendLimit = limits.dailyLimit;
        }
        AppTimeLimiter helper5 = timeLimitHelper.getValue();
        Calendar calendar5 = helper5.clock.getCurrentCalendar();
        TimeLimitPolicy limits5 = helper5.appRepo.getDayLimits(calendar5.get(Calendar.DAY_OF_WEEK));
        Intrinsics.checkNotNullExpressionValue(limits5, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
        int todayLimit = limits5.dailyLimit;
        // postValue keeps only the last value posted before the main thread runs, so rapid
        // refreshes may deliver just the newest stats.
        stats.postValue(new AppControlTimeStats(shownLimit, fraction, bedTime, limitReached, remaining,
                weekdayBedTime, weekdayLimit, weekendBedTime, weekendLimit, currentBedTime, todayLimit,
                limitEnabled, remainingType));
        timeLimitsEnabled.postValue(limitEnabled);
        MutableLiveData<Boolean> bedTimeData = bedTimeConfigured;
        TimeLimitPolicy mondayLimits2 = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.MONDAY);
        Intrinsics.checkNotNullExpressionValue(mondayLimits2, "appRepo.getDayLimits(Calendar.MONDAY)");
        boolean bedTimeSet = true;
        // Bedtime counts as configured unless both Monday's and Saturday's policies lack a bedtime
        // range.
        if (AppTimeLimiter.getBedTimeRange(mondayLimits2) == null) {
            int i1 = tickB + 55;
            tickA = i1 % 128;
            TimeLimitPolicy saturdayLimits2;
            if (i1 % 2 == 0) {
                saturdayLimits2 = timeLimitHelper.getValue().appRepo.getDayLimits(90);
            } else {
                saturdayLimits2 = timeLimitHelper.getValue().appRepo.getDayLimits(Calendar.SATURDAY);
            }
            Intrinsics.checkNotNullExpressionValue(saturdayLimits2, "appRepo.getDayLimits(Calendar.SATURDAY)");
            if (AppTimeLimiter.getBedTimeRange(saturdayLimits2) == null) {
                bedTimeSet = false;
            }
        }
        if (bedTimeSet) {
            int i1 = tickB + 69;
            tickA = i1 % 128;
            int i2 = i1 % 2;
        }
        bedTimeData.postValue(bedTimeSet);
        // EmptyCoroutineContext names no dispatcher, so launch in GlobalScope uses
        // Dispatchers.Default.
        if (refreshStats) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AllowedAppsCoroutine(this, null));
        }
    }

    /**
     * Used by the initializers and coroutines. Calling it builds the store, and through it the
     * settings, if they are not built yet.
     */
    public static final ApplicationControlStore storeOf(AppControlViewModel viewModel) {
        int i1 = tickB + 93;
        tickA = i1 % 128;
        ApplicationControlStore repo = viewModel.appRepo.getValue();
        if (i1 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return repo;
    }

    /**
     * Calling it builds the access controller, which in turn needs the store, settings and
     * handler.
     */
    public static final AppAccessController accessControllerOf(AppControlViewModel viewModel) {
        int i1 = tickA + 55;
        tickB = i1 % 128;
        boolean odd = i1 % 2 != 0;
        AppAccessController helper = viewModel.applicationAccessModeHelper.getValue();
        if (odd) {
            int i2 = 52 / 0;
        }
        int i3 = tickB + 89;
        tickA = i3 % 128;
        int i4 = i3 % 2;
        return helper;
    }

    /**
     * Called from the observers and listeners in the constructor, and from most initializers.
     */
    public static final AppControlSettings settingsOf(AppControlViewModel viewModel) {
        int i1 = tickB + 81;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        AppControlSettings settings = viewModel.applicationControlSettings.getValue();
        int i3 = tickA + 31;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return settings;
    }

    /** storeOf and accessControllerOf under the names the package events use. */
    public static final ApplicationControlStore getStore(AppControlViewModel viewModel) {
        return storeOf(viewModel);
    }

    public static final AppAccessController getAccessController(AppControlViewModel viewModel) {
        return accessControllerOf(viewModel);
    }

    /**
     * Building the time limiter also builds the store and settings.
     */
    public static final AppTimeLimiter timeLimiterOf(AppControlViewModel viewModel) {
        int i1 = tickB + 65;
        tickA = i1 % 128;
        AppTimeLimiter helper = viewModel.timeLimitHelper.getValue();
        if (i1 % 2 == 0) {
            int i2 = 36 / 0;
        }
        int i3 = tickB + 63;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return helper;
    }

    /**
     * Unlike setSafeBrowsing, this does not write the setting. The stored preference is kept while
     * the activeLive observer forces enforcement off.
     */
    public static final void applySafeBrowserEnforcement(AppControlViewModel viewModel, boolean z) {
        int i1 = tickB + 23;
        tickA = i1 % 128;
        viewModel.activityInterceptionManager.getValue().setSafeBrowserEnforcement(z);
        viewModel.safeBrowserEnforced.postValue(z);
        if (i1 % 2 == 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
    }

    @Override
    public final int getCountA() {
        int i1 = tickA + 35;
        tickB = i1 % 128;
        int count = activityInterceptionManager.getValue().counters.countA;
        if (i1 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
        return count;
    }

    @Override
    public final int getCountB() {
        int i1 = tickA + 101;
        tickB = i1 % 128;
        int count = activityInterceptionManager.getValue().counters.countB;
        if (i1 % 2 != 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
        return count;
    }

    @Override
    public final void observeBlockInfo(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer) {
        int i1 = tickA + 45;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        Intrinsics.checkNotNullParameter(observer, "observer");
        activityInterceptionManager.getValue().blockInfoHolder.blockInfo.subscribe(observer);
        int i3 = tickA + 37;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] nullArray = null;
            int length = nullArray.length;
        }
    }

    @Override
    public final void observeWhitelistBlockInfo(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer) {
        int i1 = tickB + 13;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        Intrinsics.checkNotNullParameter(observer, "observer");
        activityInterceptionManager.getValue().liteModeFilter.blockEvents.subscribe(observer);
        int i3 = tickA + 29;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 78 / 0;
        }
    }

    @Override
    public final void observeBlockInfoSettings(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer) {
        int i1 = tickB + 35;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        Intrinsics.checkNotNullParameter(observer, "observer");
        activityInterceptionManager.getValue().watcher.blockInfo.subscribe(observer);
        int i3 = tickA + 123;
        tickB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void observeBlockInfoStats(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer) {
        int i1 = tickA + 113;
        tickB = i1 % 128;
        Intrinsics.checkNotNullParameter(observer, "observer");
        activityInterceptionManager.getValue().blockInfoHolder.blockStats.subscribe(observer);
        if (i1 % 2 != 0) {
            Object nullObject = null;
            nullObject.hashCode();
        }
    }

    @Override
    public final void resetCountA() {
        int i1 = tickB + 49;
        tickA = i1 % 128;
        activityInterceptionManager.getValue().counters.countA = 0;
    }

    @Override
    public final void resetCountB() {
        int i1 = tickB + 51;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        activityInterceptionManager.getValue().counters.countB = 0;
        int i3 = tickA + 75;
        tickB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 0 / 0;
        }
    }

    @Override
    public final void setComplianceEnabled(boolean z) {
        int i1 = tickA + 77;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        ComplianceWhitelist whitelist = activityInterceptionManager.getValue().liteModeFilter.whitelist;
        whitelist.setFlag(whitelist.deviceAdmin, z);
        int i3 = tickB + 95;
        tickA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void applyComplianceWhitelist(boolean z) {
        ComplianceWhitelist whitelist = activityInterceptionManager.getValue().liteModeFilter.whitelist;
        DeviceComplianceChecker checker = new DeviceComplianceChecker(whitelist.context);
        ComponentName componentName;
        if (!checker.versionCompatible) {
            int i1 = tickB + 119;
            tickA = i1 % 128;
            int i2 = i1 % 2;
            componentName = checker.protectActivity;
        } else {
            componentName = null;
        }
        whitelist.setFlag(componentName, z);
        int i3 = tickB + 41;
        tickA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void updateComponentWhitelist(boolean z) {
        ActivityInterceptionManager manager = activityInterceptionManager.getValue();
        LiteModeEventFilter filter = manager.liteModeFilter;
        Iterator<ComponentName> iterator = filter.whitelist.components.iterator();
        while (iterator.hasNext()) {
            ComponentName componentName = iterator.next();
            filter.whitelist.setFlag(componentName, z);
        }
        InterceptionConfig config = manager.interceptionConfig;
        List<String> packageNames = manager.provider.getPackageNames();
        Intrinsics.checkNotNullParameter(packageNames, "<set-?>");
        config.packageNames = packageNames;
        // With z false, each provider component's short form is removed from the allow list; with
        // z true it is added. Example: provider [a/.B] and z true adds "a/.B".
        if (!z) {
            Iterator<ComponentName> components = manager.provider.components.iterator();
            int i1 = tickB + 61;
            tickA = i1 % 128;
            int i2 = i1 % 2;
            while (components.hasNext()) {
                ComponentName componentName = components.next();
                manager.allowList.components.remove(componentName.flattenToShortString());
            }
            return;
        }
        Iterator<ComponentName> components = manager.provider.components.iterator();
        int i1 = tickB + 113;
        tickA = i1 % 128;
        int i2 = i1 % 2;
        while (components.hasNext()) {
            ComponentName componentName = components.next();
            manager.allowList.components.add(componentName.flattenToShortString());
        }
    }

    // Decodes an encrypted string, two chars at a time; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        // Empty input returns before any key is used. Otherwise the length must be even, because
        // each step reads two chars, and an odd length indexes past the end.
        if (encoded.length == 0) {
            return "";
        }
        int i1 = tickA + 55;
        tickB = i1 % 128;
        int i2 = i1 % 2;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i3 = tickB + 63;
        tickA = i3 % 128;
        int i4 = i3 % 2;
        int index = 0;
        while (index < encoded.length) {
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            StringCipher.decode(pair, keyA, keyB, keyC, keyD);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
            index += 2;
        }
        // The string starts after the length char. Its length comes from decoded[0], so that value
        // must fit in the array.
        String result = new String(decoded, 1, decoded[0]);
        int i5 = tickA + 99;
        tickB = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * Sets the four keys that decode passes to StringCipher. It is called only from the static
     * initializer.
     */
    static void initKeys() {
        keyA = '\u26d8';
        keyB = '\uf7d9';
        keyC = '\ub74f';
        keyD = '\u8e16';
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown unchanged.
     * The RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Arity-0 factory for the package monitor. It needs only the context.
     */
    private static final class ControllerInitializer extends Lambda<PackageMonitor>
            implements Function0<PackageMonitor> {
        private AppControlViewModel viewModel;

        ControllerInitializer(AppControlViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final PackageMonitor invoke() {
            return new PackageMonitor(AppControlViewModel.contextOf(viewModel));
        }
    }

    /**
     * Builds the settings store from the context. The constructor forces it first, when reading
     * TIME_LIMITS_ENABLED.
     */
    private static final class SettingsInitializer extends Lambda<AppControlSettings>
            implements Function0<AppControlSettings> {
        private AppControlViewModel viewModel;

        SettingsInitializer(AppControlViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final AppControlSettings invoke() {
            return new AppControlSettings(AppControlViewModel.contextOf(viewModel));
        }
    }

    /**
     * Building the store forces the settings lazy, and passes autoRemove on unchanged.
     */
    private static final class AccessStateInitializer extends Lambda<ApplicationControlStore>
            implements Function0<ApplicationControlStore> {
        private AppControlViewModel viewModel;
        private boolean autoRemove;

        AccessStateInitializer(AppControlViewModel viewModel, boolean autoRemove) {
            super(0);
            this.viewModel = viewModel;
            this.autoRemove = autoRemove;
        }

        @Override
        public final ApplicationControlStore invoke() {
            Context context = AppControlViewModel.contextOf(viewModel);
            boolean autoRemove = this.autoRemove;
            AppControlSettings settings = AppControlViewModel.settingsOf(viewModel);
            return new ApplicationControlStore(context, autoRemove, settings);
        }
    }

    /**
     * Forces the store and settings lazies, and needs the handler field assigned in the
     * constructor.
     */
    private static final class DeviceProfileInitializer extends Lambda<AppAccessController>
            implements Function0<AppAccessController> {
        private AppControlViewModel viewModel;
        private String ourPackageName;
        private String ourBrowserActivityName;

        DeviceProfileInitializer(AppControlViewModel viewModel, String ourPackageName, String ourBrowserActivityName) {
            super(0);
            this.viewModel = viewModel;
            this.ourPackageName = ourPackageName;
            this.ourBrowserActivityName = ourBrowserActivityName;
        }

        @Override
        public final AppAccessController invoke() {
            Context context = AppControlViewModel.contextOf(viewModel);
            ApplicationControlStore repo = AppControlViewModel.storeOf(viewModel);
            String packageName = ourPackageName;
            String browserActivityName = ourBrowserActivityName;
            AppControlSettings settings = AppControlViewModel.settingsOf(viewModel);
            DisPsbHandler dis = AppControlViewModel.disOf(viewModel);
            return new AppAccessController(context, repo, packageName, browserActivityName, settings, dis);
        }
    }

    /**
     * Forces the store and settings lazies; the clock is read from the field.
     */
    private static final class LimitsInitializer extends Lambda<AppTimeLimiter>
            implements Function0<AppTimeLimiter> {
        private AppControlViewModel viewModel;

        LimitsInitializer(AppControlViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final AppTimeLimiter invoke() {
            ApplicationControlStore repo = AppControlViewModel.storeOf(viewModel);
            Clock clock = AppControlViewModel.clockOf(viewModel);
            AppControlSettings settings = AppControlViewModel.settingsOf(viewModel);
            return new AppTimeLimiter(repo, clock, settings);
        }
    }

    /**
     * Building the manager forces the time limiter, store, settings and access controller.
     * pendingFlag is read once, at build time.
     */
    private static final class AppControlStateInitializer extends Lambda<ActivityInterceptionManager>
            implements Function0<ActivityInterceptionManager> {
        private AppControlViewModel viewModel;
        private AnalyticsTracker tracking;
        private ActivityMonitor activityMonitor;
        private PackageStateSource packageUninstallHelper;
        private String appName;
        private String appLongName;
        private String browserName;
        private String ourPackageName;
        private String ourBrowserActivityName;

        AppControlStateInitializer(AppControlViewModel viewModel, AnalyticsTracker tracking,
                ActivityMonitor activityMonitor, PackageStateSource packageUninstallHelper, String appName,
                String appLongName, String browserName, String ourPackageName, String ourBrowserActivityName) {
            super(0);
            this.viewModel = viewModel;
            this.tracking = tracking;
            this.activityMonitor = activityMonitor;
            this.packageUninstallHelper = packageUninstallHelper;
            this.appName = appName;
            this.appLongName = appLongName;
            this.browserName = browserName;
            this.ourPackageName = ourPackageName;
            this.ourBrowserActivityName = ourBrowserActivityName;
        }

        @Override
        public final ActivityInterceptionManager invoke() {
            Context context = AppControlViewModel.contextOf(viewModel);
            AppTimeLimiter timeLimitHelper = AppControlViewModel.timeLimiterOf(viewModel);
            Clock clock = AppControlViewModel.clockOf(viewModel);
            ApplicationControlStore repo = AppControlViewModel.storeOf(viewModel);
            AppControlSettings settings = AppControlViewModel.settingsOf(viewModel);
            AppAccessController helper = AppControlViewModel.accessControllerOf(viewModel);
            boolean pendingFlag = viewModel.pendingFlag;
            return new ActivityInterceptionManager(context, timeLimitHelper, clock, tracking, activityMonitor,
                    packageUninstallHelper, appName, appLongName, browserName, ourPackageName,
                    ourBrowserActivityName, repo, settings, helper, pendingFlag);
        }
    }

    /** The foreground service is active while the engine's active state is on. */
    private static final class ForegroundServiceActiveInitializer extends Lambda<MediatorLiveData<Boolean>>
            implements Function0<MediatorLiveData<Boolean>> {
        private AppControlViewModel viewModel;

        ForegroundServiceActiveInitializer(AppControlViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final MediatorLiveData<Boolean> invoke() {
            // addSource forwards each activeState change only while the mediator itself has an
            // active observer.
            final MediatorLiveData<Boolean> serviceActive = new MediatorLiveData<>();
            serviceActive.addSource(viewModel.activeState.getValue(), new Observer<Boolean>() {
                @Override
                public final void onChanged(Boolean active) {
                    serviceActive.setValue(active);
                }
            });
            return serviceActive;
        }
    }

    /**
     * Refreshes the app store after a start, passing the force-refresh flag captured when the
     * service was started.
     */
    private static final class ForegroundStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private AppControlViewModel viewModel;
        private boolean forceRefresh;

        ForegroundStartCoroutine(AppControlViewModel viewModel, boolean forceRefresh, Continuation completion) {
            super(2, completion);
            this.viewModel = viewModel;
            this.forceRefresh = forceRefresh;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failed result carries an exception, which is rethrown as is so the coroutine fails
            // with it.
            if (result instanceof Result.Failure) {
                throw rethrow(((Result.Failure) result).exception);
            }
            AppControlViewModel.storeOf(viewModel).update(forceRefresh,
                    AppControlViewModel.accessControllerOf(viewModel).getInstalledPackages(),
                    AppControlViewModel.accessControllerOf(viewModel).getPackageNameSet(), false, null, null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new ForegroundStartCoroutine(viewModel, forceRefresh, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation) new ForegroundStartCoroutine(viewModel, forceRefresh, completion);
        }
    }

    /**
     * Rescans installed packages after an upgrade and hands the store the set of packages seen
     * only in the uninstalled listing.
     */
    private static final class InstalledAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private AppControlViewModel viewModel;

        InstalledAppsCoroutine(AppControlViewModel viewModel, Continuation completion) {
            super(2, completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            if (result instanceof Result.Failure) {
                throw rethrow(((Result.Failure) result).exception);
            }
            ApplicationControlStore repo = AppControlViewModel.storeOf(viewModel);
            List<PackageInfo> installedPackages = AppControlViewModel.accessControllerOf(viewModel)
                    .getInstalledPackages();
            Set<String> packageNames = AppControlViewModel.accessControllerOf(viewModel).getPackageNameSet();
            PackageManager packageManager = AppControlViewModel.accessControllerOf(viewModel).context
                    .getPackageManager();
            // LinkedHashSet drops duplicates and keeps listing order, so the missing set comes out
            // in the order of the first listing.
            Set<String> missingPackages = new LinkedHashSet<>();
            Set<String> allPackages = new LinkedHashSet<>();
            Set<String> metaDataPackages = new LinkedHashSet<>();
            // 8192 also lists uninstalled packages that kept their data; 128 lists installed ones with metadata.
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(8192)) {
                String packageName = packageInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageInfo.packageName");
                allPackages.add(packageName);
            }
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(128)) {
                String packageName = packageInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageInfo.packageName");
                metaDataPackages.add(packageName);
            }
            // Missing is the first set minus the second. Example: all {a, b, c} and metadata {a,
            // c} give {b}.
            for (String packageName : allPackages) {
                if (!metaDataPackages.contains(packageName)) {
                    missingPackages.add(packageName);
                }
            }
            repo.update(false, installedPackages, packageNames, true, missingPackages,
                    AppControlViewModel.disOf(viewModel));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new InstalledAppsCoroutine(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation) new InstalledAppsCoroutine(viewModel, completion);
        }
    }

    /**
     * Counts app packages allowed always, and allowed packages with time limits, then posts both
     * as AppControlAppStats.
     */
    private static final class AllowedAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private AppControlViewModel viewModel;

        AllowedAppsCoroutine(AppControlViewModel viewModel, Continuation completion) {
            super(2, completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            if (result instanceof Result.Failure) {
                throw rethrow(((Result.Failure) result).exception);
            }
            MutableLiveData<AppControlAppStats> stats = viewModel.appStats;
            AppAccessController helper = AppControlViewModel.accessControllerOf(viewModel);
            Set<String> appPackages = helper.getAppPackageNames();
            // The query selects packages whose stored access mode equals AllowAlways's value, as a
            // decimal string.
            AbstractCollection<String> allowedAlways = helper.accessModeSettings.query("",
                    new String[]{Integer.toString(AppPolicy.AllowAlways.value)});
            AbstractCollection<String> matching = new ArrayList<>();
            // Keeps only app packages also found in that result. Example: apps {x, y} and
            // always-allowed {y, z} give a count of 1.
            for (String packageName : appPackages) {
                if (allowedAlways.contains(packageName)) {
                    matching.add(packageName);
                }
            }
            int size = ((List<String>) matching).size();
            AppAccessController helper2 = AppControlViewModel.accessControllerOf(viewModel);
            int limited = helper2.accessModeSettings.countWithAccessMode(AppPolicy.AllowWithTimeLimits,
                    helper2.getAllowedPackages());
            stats.postValue(new AppControlAppStats(size, limited));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new AllowedAppsCoroutine(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation) new AllowedAppsCoroutine(viewModel, completion);
        }
    }

    /**
     * Mutable holder with public fields. The no-arg constructor is private, so outside code must
     * supply all six values.
     */
    public static final class AppEntry {
        public String name;
        public Uri uri;
        public Date start;
        public Date end;
        public Time time;
        public int version;

        private AppEntry() {
        }

        public AppEntry(String name, Uri uri, Date start, Date end, Time time, int version) {
            this.name = name;
            this.uri = uri;
            this.start = start;
            this.end = end;
            this.time = time;
            this.version = version;
        }
    }
}
