package app.core;

import android.content.ComponentName;
import android.content.Context;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * App control's foreground-app interception. While started it takes every task that the activity
 * monitor reports (and every task the usage blocker hands back when a limit runs out) and runs the
 * interceptors in the order of their keys: 0 safe browser enforcement, 1 the settings and Lite mode
 * filter, 2 blocked apps, time limits and bed time. The first interceptor that enforces the task
 * blocks it and reports the block on its subject.
 */
public final class ActivityInterceptionManager {

    /** Events of the system UI and of the edge panel that were let through. */
    public static final class Counters {
        public int countA;
        public int countB;
    }

    /** Our own components, which app control never blocks. */
    public static final class ComponentProvider {
        public final Collection<ComponentName> components = new ArrayList<>();

        public final List<String> getPackageNames() {
            List<String> names = new ArrayList<>();
            for (ComponentName component : components) {
                if (!names.contains(component.getPackageName())) {
                    names.add(component.getPackageName());
                }
            }
            return names;
        }
    }

    /** Components (flattened to their short string) that are let through. */
    public static final class AllowList {
        public final Set<String> components = new HashSet<>();
    }

    public final Map<Integer, PermissionChecker> interceptors = new TreeMap<>();
    public final AppUsageBlocker blockInfoHolder;
    public final LiteModeEventFilter liteModeFilter;
    public final BrowserPackageTracker watcher;
    public final Counters counters = new Counters();
    public final InterceptionConfig interceptionConfig;
    public final ComponentProvider provider = new ComponentProvider();
    public final AllowList allowList = new AllowList();
    private final ActivityMonitor activityMonitor;
    private DisposableObserver<AsyncResult<TaskInfo>> taskObserver;
    private boolean started;

    public ActivityInterceptionManager(Context context, AppTimeLimiter timeLimitHelper, Clock clock,
            AnalyticsTracker tracking, ActivityMonitor activityMonitor, PackageStateSource packageStateSource,
            String appName, String appLongName, String browserName, String ourPackageName,
            String ourBrowserActivityName, ApplicationControlStore appRepo, AppControlSettings settings,
            AppAccessController accessController, boolean pendingFlag) {
        this.activityMonitor = activityMonitor;
        this.interceptionConfig = new InterceptionConfig(pendingFlag);
        ScanController4 scanner = (ScanController4) activityMonitor;
        this.blockInfoHolder = new AppUsageBlocker(context, timeLimitHelper, clock, tracking, scanner,
                new TaskObserver(this), appRepo, settings, accessController, ourBrowserActivityName);
        this.liteModeFilter = new LiteModeEventFilter(context, scanner);
        this.watcher = new BrowserPackageTracker(context);
        this.provider.components.add(new ComponentName(ourPackageName, ourBrowserActivityName));
        this.interceptionConfig.packageNames = this.provider.getPackageNames();
    }

    /** Starts taking the foreground tasks of the activity monitor. */
    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        taskObserver = new TaskObserver(this);
        activityMonitor.addObserver(taskObserver);
    }

    public final synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (taskObserver != null) {
            taskObserver.dispose();
            taskObserver = null;
        }
    }

    /** Safe browser enforcement blocks every browser but ours while it is on. */
    public final void setSafeBrowserEnforcement(boolean enabled) {
        synchronized (interceptors) {
            if (enabled) {
                interceptors.put(0, watcher);
            } else {
                interceptors.remove(0);
            }
        }
    }

    final void process(TaskInfo taskInfo) {
        if (!started || taskInfo == null || taskInfo.topActivity == null) {
            return;
        }
        String packageName = taskInfo.topActivity.getPackageName();
        if ("com.android.systemui".equals(packageName)) {
            counters.countA++;
            return;
        }
        if ("com.samsung.android.app.cocktailbarservice".equals(packageName)) {
            counters.countB++;
            return;
        }
        if (allowList.components.contains(taskInfo.topActivity.flattenToShortString())
                || interceptionConfig.packageNames.contains(packageName)) {
            return;
        }
        List<PermissionChecker> checkers;
        synchronized (interceptors) {
            checkers = new ArrayList<>(interceptors.values());
        }
        for (PermissionChecker checker : checkers) {
            if (checker.enforce(taskInfo)) {
                checker.onBlocked(taskInfo);
                return;
            }
        }
    }

    /**
     * Hidden-string hook of the first commit's callers. No string is decoded here; the callers
     * only intern the result.
     */
    public static String decodeString(byte key, int lengthOffset, short delta, int indexOffset, int charOffset) {
        return "";
    }

    private static final class TaskObserver extends DisposableObserver<AsyncResult<TaskInfo>> {
        private final ActivityInterceptionManager manager;

        TaskObserver(ActivityInterceptionManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onNext(AsyncResult<TaskInfo> result) {
            if (result instanceof AsyncResult.SuccessResult) {
                manager.process(((AsyncResult.SuccessResult<TaskInfo>) result).value);
            }
        }

        @Override
        public final void onError(Throwable e) {
        }

        @Override
        public final void onComplete() {
        }
    }
}
