/*
 * Decides whether the app now in the foreground may run under application-control rules, and keeps
 * per-app usage time in the store while it runs. The base permission check calls isAllowed, which
 * runs isTaskAllowed: always-allow, always-block, daily time-limit and bedtime rules. An allowed,
 * timed app is recorded in foreground and a ten-second handler message is scheduled, and
 * onActiveChanged does similar bookkeeping when activity starts or stops. updateUsage builds usage
 * from the stored total plus the time since the stored last start, and foreground is the state
 * that all these paths read and clear.
 */
package app.core;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class AppUsageBlocker extends AppControlPermissionCheck implements Handler.Callback {
    private final AnalyticsTracker analytics;
    private final String targetActivity;
    /**
     * Set once the time-limit analytics event is sent, so it fires once per stretch of being over
     * the limit. It is cleared when a check finds usage under the limit again.
     */
    private boolean timeLimitNotified;
    private final ApplicationControlStore appStore;
    private final Clock clock;
    /**
     * The app being timed, or null when none is tracked; with null, updateUsage adds no elapsed
     * time and both handler messages do nothing.
     */
    private ForegroundApp foreground;
    private Handler handler;
    /**
     * Gets the tracked task on each 692 message; the emitter passed to the constructor is
     * subscribed to it.
     */
    private final BehaviorSubject<AsyncResult<TaskInfo>> taskSubject;
    public final BehaviorSubject<AsyncResult<AppControlBlockInfo>> blockSubject;
    /** The block subjects under the names the interception manager's observers use. */
    public final BehaviorSubject<AsyncResult<AppControlBlockInfo>> blockInfo;
    public final BehaviorSubject<AsyncResult<AppControlBlockInfo>> blockStats;
    /**
     * These three static values are XORed into every character that decodeString produces.
     */
    private static char cipherChar;
    private static int cipherOffset;
    private static long cipherKey = -7182536232742824660L;

    public final class ForegroundApp {
        /**
         * True after usage was saved on going inactive; the next usage update clears it and adds
         * no elapsed time, so the inactive stretch is not counted.
         */
        boolean needsUpdate;
        String packageName;
        TaskInfo task;
    }

    AppUsageBlocker(Context context, AppTimeLimiter appTimeLimiter, Clock clock, AnalyticsTracker analyticsTracker, ScanController4 scanController, Observer<AsyncResult<TaskInfo>> emitter, ApplicationControlStore applicationControlStore, AppControlSettings appControlSettings, AppAccessController appAccessController, String str) {
        super(context, appTimeLimiter, scanController, appAccessController, appControlSettings);
        this.taskSubject = BehaviorSubject.create();
        this.taskSubject.subscribe(emitter);
        this.clock = clock;
        this.analytics = analyticsTracker;
        this.appStore = applicationControlStore;
        this.targetActivity = str;
        // Handler(Callback) binds to the looper of the constructing thread and delivers messages
        // to handleMessage.
        this.handler = new Handler(this);
        this.blockSubject = BehaviorSubject.create();
        this.blockInfo = this.subject;
        this.blockStats = this.blockSubject;
    }

    /**
     * On going inactive, cancels pending messages and saves the tracked app's usage, marking it so
     * that the gap is skipped later. On going active with a tracked task, cancels pending messages
     * and returns that task only when checkTask returns true; otherwise it returns null.
     */
    @Override
    public final TaskInfo onActiveChanged(boolean active) {
        TaskInfo taskInfo = null;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1412820028, new char[0], (char) (AndroidCharacter.getEastAsianWidth('0') - 4), new char[0], new char[0]).intern();
        if (!active) {
            this.handler.removeCallbacksAndMessages(null);
            if (this.foreground != null) {
                int usage = updateUsage(this.foreground.packageName, this.clock.calendar());
                this.foreground.needsUpdate = true;
                String str = this.foreground.packageName;
                Integer.valueOf(usage);
                decodeString(-1412820027 - ExpandableListView.getPackedPositionType(0L), new char[0], (char) Color.green(0), new char[0], new char[0]).intern();
            }
        } else if (this.foreground != null && this.foreground.task != null) {
            this.handler.removeCallbacksAndMessages(null);
            TaskInfo taskInfo2 = this.foreground.task;
            if (checkTask(taskInfo2)) {
                taskInfo = taskInfo2;
            }
        }
        return taskInfo;
    }

    /**
     * Returns true to let the task run and false to block it, setting blockReason before each
     * false.
     */
    @Override
    protected final boolean isTaskAllowed(TaskInfo task) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1412820028, new char[0], (char) ExpandableListView.getPackedPositionGroup(0L), new char[0], new char[0]).intern();
        // With application control off, every task runs and nothing is tracked or scheduled.
        if (!settings.isEnabled(AppControlKey.APPLICATION_CONTROL_ENABLED)) {
            return true;
        }
        // Cancelling first keeps at most one delayed message pending; paths that keep tracking
        // call scheduleMessage again.
        this.handler.removeCallbacksAndMessages(null);
        String packageName = task.topActivity.getPackageName();
        String className = task.topActivity.getClassName();
        Calendar clock = this.clock.calendar();
        // Field 7 is DAY_OF_WEEK, so limits apply only when that weekday's policy is enabled.
        boolean limitsToday = this.appStore.getPolicy(Calendar.getInstance().get(7)).enabled;
        boolean bedtime = this.timeLimiter.isBedtime(clock);
        AppPolicy access = accessController.getAccess(packageName, className);
        AppPolicy previousAccess;
        if (this.foreground == null || this.foreground.packageName == null) {
            previousAccess = null;
        } else if (this.foreground.task == null) {
            previousAccess = null;
        } else {
            previousAccess = accessController.getAccess(this.foreground.packageName, this.foreground.task.topActivity.getClassName());
        }
        // For these packages, an activity the package manager cannot find, or the split-screen
        // activity, is let through with tracking unchanged and the timer rescheduled.
        if (packageName.equals("com.huawei.android.launcher") || packageName.equals("com.google.android.gms")) {
            if (!PackageUtils.activityExists(context.getPackageManager(), new ComponentName(packageName, className))) {
                scheduleMessage();
                return true;
            }
            if (className.equals("com.huawei.android.launcher.splitscreen.SplitScreenAppActivity")) {
                scheduleMessage();
                return true;
            }
        }
        // Switching to this launcher while the tracked app is one DeviceState tracks is also let
        // through unchanged.
        if (packageName.equals("net.oneplus.launcher") && this.foreground != null && this.foreground.packageName != null && DeviceState.isTracked(this.foreground.packageName)) {
            scheduleMessage();
            return true;
        }
        // A split-screen task on a limit day, where the new or the tracked app is time-limited,
        // emits a SPLIT_SCREEN_EXPLOIT block to blockSubject's observers after resetting
        // DeviceState, yet still returns true.
        if (this.foreground != null && this.foreground.task != null && limitsToday && (access == AppPolicy.AllowWithTimeLimits || previousAccess == AppPolicy.AllowWithTimeLimits) && task.splitScreen) {
            DeviceState.reset();
            this.blockSubject.onNext(new AsyncResult.SuccessResult<>(new AppControlBlockInfo(BlockReason.SPLIT_SCREEN_EXPLOIT, task.handled)));
            scheduleMessage();
            return true;
        }
        if (this.foreground != null && this.foreground.task != null) {
            // Tracking ends when the package changed, or when in the same package the tracked
            // activity was targetActivity and the new one differs; its usage is saved first.
            if (!packageName.equals(this.foreground.packageName) || (!className.equals(this.foreground.task.topActivity.getClassName()) && this.foreground.task.topActivity.getClassName().equals(this.targetActivity))) {
                Integer.valueOf(updateUsage(this.foreground.packageName, this.clock.calendar()));
                this.foreground = null;
            }
        }
        // Always-allowed apps return before being recorded, so they are not timed.
        if (access == AppPolicy.AllowAlways) {
            return true;
        }
        if (access == AppPolicy.BlockAlways) {
            this.blockReason = BlockReason.ALWAYS_BLOCKED;
            return false;
        }
        if (!settings.isEnabled(AppControlKey.TIME_LIMITS_ENABLED)) {
            return true;
        }
        // With neither a limit day nor bedtime, the app runs untracked.
        if (!limitsToday && !bedtime) {
            return true;
        }
        if (limitsToday) {
            // Brings the new app's stored usage up to now before the daily total is compared.
            int usage = updateUsage(packageName, clock);
            TimeLimitPolicy policy = this.appStore.getPolicy(clock.get(7));
            // The allowance is limit plus bonus, capped at 86,400,000 ms (one day). For example,
            // 3,600,000 + 600,000 gives 4,200,000, and a getUsedMillis() of 4,200,000 or more
            // blocks.
            int min = Math.min(policy.getLimit() + policy.getBonus(), 86400000);
            if (this.appStore.getUsedMillis() >= min) {
                this.foreground = null;
                this.blockReason = BlockReason.TIME_LIMIT_EXCEEDED;
                if (!this.timeLimitNotified) {
                    this.timeLimitNotified = true;
                    JSONObject properties = this.analytics.buildProperties("digiparenting_enabled_field", Boolean.valueOf(true));
                    this.analytics.trackEvent("parental_control_time_limit_reached_action", properties, null, false);
                }
                return false;
            }
            this.timeLimitNotified = false;
        }
        // Bedtime is tested after the limit, so an exceeded limit reports TIME_LIMIT_EXCEEDED
        // instead of BEDTIME.
        if (bedtime) {
            this.foreground = null;
            this.blockReason = BlockReason.BEDTIME;
            return false;
        }
        // needsUpdate false means the next usage update adds the time since this app's last start.
        this.foreground = new ForegroundApp();
        this.foreground.packageName = packageName;
        this.foreground.task = task;
        this.foreground.needsUpdate = false;
        scheduleMessage();
        return true;
    }

    /** The permission check's test: whether the task may run (isTaskAllowed). */
    @Override
    protected final boolean isAllowed(TaskInfo task) {
        return isTaskAllowed(task);
    }

    /** Whether the task is to be blocked (the permission check's check). */
    private boolean checkTask(TaskInfo task) {
        return check(task);
    }

    // 692 re-emits the foreground task, 693 saves its usage and stops tracking it.
    private void scheduleMessage() {
        // Both messages are delayed 10,000 ms, and DeviceState.isActive() at scheduling time picks
        // which one is sent.
        if (DeviceState.isActive()) {
            this.handler.sendEmptyMessageDelayed(692, 10000);
        } else {
            this.handler.sendEmptyMessageDelayed(693, 10000);
        }
    }

    /**
     * Returns the app's usage in ms, brought up to calendar's time, and writes it back. A new day
     * or no recorded start resets it to 0. A tracked app with needsUpdate false has the time since
     * its last start added; with needsUpdate true the flag is cleared and nothing is added. For
     * example, a stored 120,000 with the last start one minute before calendar gives 180,000.
     */
    private int updateUsage(String str, Calendar calendar) {
        int usage = this.appStore.getUsageMillis(str);
        Date lastStart = this.appStore.getLastStart(str);
        boolean addElapsed;
        if (this.timeLimiter.isNewDay() || lastStart == null) {
            usage = 0;
            addElapsed = false;
        } else if (this.foreground == null) {
            addElapsed = false;
        } else if (!this.foreground.needsUpdate) {
            addElapsed = true;
        } else {
            this.foreground.needsUpdate = false;
            addElapsed = false;
        }
        if (addElapsed && lastStart != null) {
            // Usage is int milliseconds, so it is bounded by Integer.MAX_VALUE, about 24.8 days.
            usage += (int) (calendar.getTimeInMillis() - lastStart.getTime());
        }
        Date time = calendar.getTime();
        int appId = this.appStore.getAppId(str);
        // An id of -1 means the app is unknown and nothing is written. Otherwise the row is
        // updated when the query returns a cursor and inserted when it does not, and the cursor is
        // closed in finally even if the write throws.
        if (appId != -1) {
            Cursor query = null;
            try {
                String[] args = {String.valueOf(appId)};
                query = this.appStore.query("app_usage", "", args, null);
                ContentValues contentValues = new ContentValues();
                contentValues.put("", Integer.valueOf(appId));
                contentValues.put("", Integer.valueOf(0));
                contentValues.put("", Long.valueOf(time.getTime()));
                if (query != null) {
                    contentValues.put("", Integer.valueOf(query.getInt(query.getColumnIndex(""))));
                    this.appStore.update("app_usage", "", args, contentValues);
                } else {
                    this.appStore.insert("app_usage", contentValues);
                }
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
        // A second write repeats the lookup and stores the computed usage together with a value
        // read from the existing row; the store's dirty flag is cleared only after it.
        appId = this.appStore.getAppId(str);
        if (appId != -1) {
            Cursor query2 = null;
            try {
                String[] args = {String.valueOf(appId)};
                query2 = this.appStore.query("app_usage", "", args, null);
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("", Integer.valueOf(appId));
                contentValues2.put("", Integer.valueOf(usage));
                contentValues2.put("", Integer.valueOf(0));
                if (query2 != null) {
                    contentValues2.put("", Long.valueOf(query2.getLong(query2.getColumnIndex(""))));
                    this.appStore.update("app_usage", "", args, contentValues2);
                } else {
                    this.appStore.insert("app_usage", contentValues2);
                }
            } finally {
                if (query2 != null) {
                    query2.close();
                }
            }
            this.appStore.setDirty(false);
        }
        decodeString(-1412820027 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[0], (char) Color.green(0), new char[0], new char[0]).intern();
        Integer.valueOf(usage);
        return usage;
    }

    /**
     * Returning true marks each message handled; with no tracked app, a 692 or 693 message is just
     * dropped.
     */
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 692) {
            if (this.foreground == null || this.foreground.task == null) {
                return true;
            }
            this.taskSubject.onNext(new AsyncResult.SuccessResult<>(this.foreground.task));
        } else if (message.what == 693) {
            decodeString(-1412820027 - KeyEvent.normalizeMetaState(0), new char[0], (char) View.MeasureSpec.getSize(0), new char[0], new char[0]).intern();
            if (this.foreground != null) {
                Calendar clock = this.clock.calendar();
                updateUsage(this.foreground.packageName, clock);
                this.foreground = null;
            }
        }
        return true;
    }

    // Decodes an encrypted string constant.
    private static String decodeString(int offset, char[] key, char keyMask, char[] data, char[] state) {
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        // The method works on clones, so the caller's arrays stay unchanged. The mask is XORed
        // into key[0], and the low 16 bits of offset are added to state[2].
        keyCopy[0] = (char) (keyCopy[0] ^ keyMask);
        stateCopy[2] = (char) (stateCopy[2] + ((char) offset));
        int length = data.length;
        char[] out = new char[length];
        int index = 0;
        // For each index, KeyMixer.mix first updates key and state. The output char is then the
        // low 16 bits of data[index] XOR key[(index + 3) % 4] XOR the static values, so empty data
        // gives an empty string.
        while (index < length) {
            KeyMixer.mix(keyCopy, stateCopy, index);
            out[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ cipherKey ^ cipherOffset ^ cipherChar);
            index++;
        }
        String str = new String(out);
        return str;
    }
}
