/*
 * Keeps one process-wide copy of subscription and client-status values: the constructor loads them
 * from SharedPreferences, and fresh values are written back whenever a server client-status JSON
 * arrives. onClientStatusReceived stamps the receipt time, raises the protection counters, and
 * hands the same JSON to applySubscriptionJson. That method replaces the subscription fields,
 * persists them, and notifies listeners and observers kept in copy-on-write sets. Server time is
 * tracked as the last reported "now" plus an age that grows with device time, and
 * evaluateSubscription and updateProjectedEnd compare that projection with the fail time. The
 * static counters are rewritten by many methods and pick branches for every call that follows.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.content.pm.ApplicationInfo;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached only through getInstance, because the constructor is private and the single instance is
 * built on the first call.
 */
public final class SubscriptionCache {
    // Counters that only drive the opaque branch conditions below.
    public static int branchCounter;
    /**
     * Starting value for the first branch choices: getInstance sets branchCounter to (1 + 83) %
     * 128 = 84, which is even, and the constructor then sets it to (1 + 21) % 128 = 22.
     */
    public static int branchSeed = 1;
    private static SubscriptionCache instance;
    /**
     * Read by decode as a grid four columns wide, where a cell sits at index (row << 2) + column.
     */
    private static char[] decodeTable = {};

    /**
     * Set by applySubscriptionJson to elapsedRealtime in seconds when a "now" value arrives; while
     * it is above zero, updateSubscriptionNowAge derives the age from ClockUtils.currentTime()
     * instead of from the persisted base.
     */
    public long uptimeSeconds;
    /**
     * Last server-reported time; zero makes evaluateSubscription return false and
     * updateProjectedEnd return 0.
     */
    public long subscriptionNow;
    public int antiTrackingCounter;
    public int browsingProtectionCounter;
    /**
     * Seconds added to subscriptionNow to project the current server time; reset to 0 whenever a
     * new "now" is applied.
     */
    public long subscriptionNowAge;
    public long subscriptionCreated;
    public long subscriptionEnds;
    public long subscriptionFailTime;
    public String subscriptionType;
    /**
     * elapsedRealtime in milliseconds when the last client status arrived; zero makes
     * clientStatusAgeSeconds return -1.
     */
    private long clientStatusElapsed;
    /**
     * Age value last written to preferences, used by updateSubscriptionNowAge to decide whether
     * another write is needed.
     */
    private long lastSavedAge;
    /**
     * Projection from the previous updateProjectedEnd call, compared with the new one to detect a
     * crossing of the fail time.
     */
    private long projectedEnd;
    private int appVersionCode;
    private long subscriptionEndCountdown;
    private String subscriptionAffiliateId;
    private String operatorId;
    private long subscriptionFixedRepurchasable;
    /**
     * Age as loaded at startup; without an uptime reference, elapsed time is added to this base.
     */
    private long subscriptionNowAgeBase;
    private long lastCheckTime;
    /**
     * App version code saved with the last client status; isStatusAgeBelow treats a status saved
     * under another version as not fresh.
     */
    private int clientStatusVersion;
    private long showVoucherEntry;
    private int showLogout;
    private String productBehavior;
    private String customizationId;
    private String subscriptionSourceType;
    private int antiVirusCounter;
    private int subscriptionUiOnedayPass;
    private long clientStatusResponseTime;
    private Set<StatusListener> statusListeners;
    private Set<StatsListener> statsListeners;
    private Set<SubscriptionObserver> observers;
    private Handler handler;
    /**
     * Posted on the main-looper handler when the projected time crosses the fail time, so status
     * listeners run on the main thread.
     */
    private Runnable notifyRunnable;

    private SubscriptionCache() {
        statusListeners = new CopyOnWriteArraySet<>();
        statsListeners = new CopyOnWriteArraySet<>();
        observers = new CopyOnWriteArraySet<>();
        SubscriptionCache self = this;
        // Reports changed = true to each status listener because it is posted only after a
        // crossing.
        notifyRunnable = new Runnable() {
            @Override
            public final void run() {
                Iterator<StatusListener> iterator = self.statusListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onStatusChanged(true);
                }
            }
        };

        // A NameNotFoundException skips all loading below, leaving the fields at Java defaults
        // while the three listener sets stay usable.
        try {
            Context context = VpnContext.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
            handler = new Handler(Looper.getMainLooper());
            branchCounter = (branchSeed + 21) % 128;

            SharedPreferences preferences = VpnContext.getPreferences();
            clientStatusVersion = preferences.getInt("ClientStatusVersion", 0);
            antiTrackingCounter = preferences.getInt("AntiTrackingCounter", 0);
            browsingProtectionCounter = preferences.getInt("BrowsingProtectionCounter", 0);
            antiVirusCounter = preferences.getInt("AntiVirusCounter", 0);

            // These getLong calls throw ClassCastException when a key holds an int, which sends
            // loading to the migration branch below.
            try {
                subscriptionCreated = preferences.getLong("SubscriptionCreated", 0L);
                subscriptionEnds = preferences.getLong("SubscriptionEnds", 0L);
                subscriptionFailTime = preferences.getLong("SubscriptionFailTime", 0L);
                subscriptionNow = preferences.getLong("SubscriptionNow", 0L);
                subscriptionNowAge = preferences.getLong("SubscriptionNowAge", 0L);
                subscriptionEndCountdown = preferences.getLong("SubscriptionEndCountdown", 0L);
                subscriptionFixedRepurchasable = preferences.getLong("SubscriptionFixedRepurchasable", 2147483647L);
                showVoucherEntry = preferences.getLong("ShowVoucherEntry", 0L);
                branchCounter = (branchSeed + 13) % 128;
            } catch (ClassCastException ex) {
                // Older installs stored these values as ints; migrate them to longs.
                branchCounter = (branchSeed + 33) % 128;
                // Only these five keys are re-read as ints; the write-back then stores all eight
                // as longs, so getLong succeeds on the next start.
                subscriptionCreated = preferences.getInt("SubscriptionCreated", 0);
                subscriptionEnds = preferences.getInt("SubscriptionEnds", 0);
                subscriptionFailTime = preferences.getInt("SubscriptionFailTime", 0);
                subscriptionNow = preferences.getInt("SubscriptionNow", 0);
                subscriptionNowAge = preferences.getInt("SubscriptionNowAge", 0);
                preferences.edit()
                        .putLong("SubscriptionCreated", subscriptionCreated)
                        .putLong("SubscriptionEnds", subscriptionEnds)
                        .putLong("SubscriptionFailTime", subscriptionFailTime)
                        .putLong("SubscriptionNow", subscriptionNow)
                        .putLong("SubscriptionNowAge", subscriptionNowAge)
                        .putLong("SubscriptionEndCountdown", subscriptionEndCountdown)
                        .putLong("SubscriptionFixedRepurchasable", subscriptionFixedRepurchasable)
                        .putLong("ShowVoucherEntry", showVoucherEntry)
                        .apply();
                branchCounter = (branchSeed + 23) % 128;
            }

            // Kept apart from subscriptionNowAge so updateSubscriptionNowAge can add elapsed time
            // to the persisted age and not to an already-advanced value.
            subscriptionNowAgeBase = subscriptionNowAge;
            subscriptionType = preferences.getString("SubscriptionType", "trial");
            subscriptionSourceType = preferences.getString("SubscriptionSourceType", "unknown");
            subscriptionUiOnedayPass = preferences.getInt("SubscriptionUiOnedayPass", 0);
            subscriptionAffiliateId = preferences.getString("SubscriptionAffiliateId", "");
            operatorId = preferences.getString("OperatorId", "");
            customizationId = preferences.getString("CustomizationId", "");
            showLogout = preferences.getInt("ShowLogout", -1);
            // "total" becomes the default behavior only when no operator id is stored; with an
            // operator id, the default is empty.
            String defaultBehavior = operatorId.equals("") ? "total" : "";
            productBehavior = preferences.getString("ProductBehavior", defaultBehavior);

            clientStatusResponseTime = preferences.getLong("ClientStatusResponseTime", 0L);
            // Turns the stored wall-clock response time into the elapsedRealtime scale that
            // clientStatusAgeSeconds subtracts from; a zero result skips the age log below.
            clientStatusElapsed = ClockUtils.toElapsedRealtime(clientStatusResponseTime);
            if (clientStatusElapsed != 0L) {
                if (((branchCounter = (branchSeed + 47) % 128) % 2 == 0 ? (char) 22 : '1') == '1') {
                    String tag = decode((byte) 126, 127, "").intern();
                    Locale locale = Locale.US;
                    Object[] args = new Object[0];
                    args[0] = this.clientStatusAgeSeconds();
                    String message = String.format(locale, "age of loaded clientstatus: %d", args);
                    Logger.log(tag, message);
                } else {
                    String tag = decode((byte) 69, 12, "").intern();
                    Locale locale = Locale.US;
                    Object[] args = {this.clientStatusAgeSeconds()};
                    Logger.log(tag, String.format(locale, "age of loaded clientstatus: %d", args));
                }
            }

            branchSeed = (branchCounter + 57) % 128;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

    }

    /**
     * Both branches add the listener; the copy-on-write set ignores a listener that is already
     * present.
     */
    public final void addStatusListener(StatusListener listener) {
        branchSeed = (branchCounter + 19) % 128;
        if (branchSeed % 2 == 0) {
            this.statusListeners.add(listener);
            Object unset = null;
            unset.hashCode();
        } else {
            this.statusListeners.add(listener);
        }

        branchSeed = (branchCounter + 7) % 128;
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    public final void removeStatusListener(StatusListener listener) {
        branchSeed = (branchCounter + 123) % 128;
        int parity = branchSeed % 2;
        byte marker = 8;
        if (parity != 0) {
            marker = 2;
        }

        this.statusListeners.remove(listener);
        if (marker == 8) {
            Object unset = null;
            unset.hashCode();
        }

        branchCounter = (branchSeed + 105) % 128;
    }

    private void addStatsListener(StatsListener listener) {
        branchSeed = (branchCounter + 93) % 128;
        if (branchSeed % 2 != 0) {
        }

        this.statsListeners.add(listener);
    }

    /**
     * Because SubscriptionObserver extends both listener interfaces, the observer goes into all
     * three sets and gets status, stats, affiliate, operator and customization events.
     */
    public final void addObserver(SubscriptionObserver observer) {
        branchSeed = (branchCounter + 23) % 128;
        if (branchSeed % 2 != 0) {
        }

        this.addStatusListener(observer);
        this.addStatsListener(observer);
        this.observers.add(observer);
    }

    /**
     * Creates the instance lazily, so the preference load in the constructor runs on the first
     * call, on whatever thread makes it.
     */
    public static SubscriptionCache getInstance() {
        branchCounter = (branchSeed + 83) % 128;
        if (branchCounter % 2 != 0) {
            Object unset = null;
            unset.hashCode();
        }
        if (instance != null) {
            branchSeed = (branchCounter + 21) % 128;
            return instance;
        } else {
            instance = new SubscriptionCache();
            branchSeed = (branchCounter + 21) % 128;
            return instance;
        }
    }

    /**
     * The cast keeps only the low 32 bits, so a stored time of 2147483648 comes back as
     * -2147483648.
     */
    final int getSubscriptionNowInt() {
        branchCounter = (branchSeed + 29) % 128;
        byte evenBranch = (byte) (branchCounter % 2 != 0 ? 0 : 1);
        long now = this.subscriptionNow;
        if (evenBranch == 0) {
            Object unset = null;
            unset.hashCode();
        }

        branchSeed = (branchCounter + 59) % 128;
        if (branchSeed % 2 == 0) {
            Object unset = null;
            unset.hashCode();
        }

        return (int) now;
    }

    /** isStatusAgeBelow under the name the VPN status poller calls. */
    public final boolean checkThreshold(long seconds) {
        return isStatusAgeBelow(seconds);
    }

    /**
     * True only when the status was saved by the running app version and its age lies in [0,
     * seconds). For example, a status received 30 s ago with seconds = 60 gives true, and a
     * missing status (age -1) gives false.
     */
    public final boolean isStatusAgeBelow(long seconds) {
        branchSeed = (branchCounter + 41) % 128;
        if (this.appVersionCode == this.clientStatusVersion) {
            long age = this.clientStatusAgeSeconds();
            return age >= 0L && age < seconds;
        } else {
            branchCounter = (branchSeed + 105) % 128;
            return false;
        }
    }

    /**
     * Integer division drops partial seconds: a gap of 125,400 ms gives 125, and a missing receipt
     * time gives -1.
     */
    private long clientStatusAgeSeconds() {
        branchSeed = (branchCounter + 97) % 128;
        long age;
        if (this.clientStatusElapsed != 0L) {
            age = (SystemClock.elapsedRealtime() - this.clientStatusElapsed) / 1000L;
        } else {
            age = -1L;
            branchSeed = (branchCounter + 89) % 128;
        }
        return age;
    }

    /**
     * Recomputes the age, then decides whether to persist it; force = true writes every time.
     */
    public final void updateSubscriptionNowAge(boolean force) {
        if (this.uptimeSeconds > 0L) {
            branchCounter = (branchSeed + 17) % 128;
            // The uptime path works from ClockUtils.currentTime() in seconds: the even-counter
            // branch subtracts uptimeSeconds, and the odd-counter branch divides by it.
            this.subscriptionNowAge = branchCounter % 2 != 0 ? ClockUtils.currentTime() / 1000L / this.uptimeSeconds : ClockUtils.currentTime() / 1000L - this.uptimeSeconds;
        } else {
            // Without an uptime reference, the age grows from the startup base by the elapsed
            // seconds that ClockUtils reports.
            this.subscriptionNowAge = this.subscriptionNowAgeBase + ClockUtils.elapsedMillis(ClockUtils.elapsedRealtime()) / 1000L;
        }

        SharedPreferences.Editor editor;
        // Unforced writes happen when the age went backwards, when it moved more than 150 s past
        // the last save, or, within 150 s, only when the condition below holds. For example, with
        // 1000 last saved, 1200 is written and 1100 depends on that condition.
        if (!force) {
            branchSeed = (branchCounter + 53) % 128;
            if (this.subscriptionNowAge >= this.lastSavedAge) {
                branchCounter = (branchSeed + 99) % 128;
                if (this.subscriptionNowAge - this.lastSavedAge <= 150L) {
                    // On the even-counter path, this writes when the fail time lies between the
                    // last saved projection (now + lastSavedAge) and the new one (now + age), so a
                    // crossing of the fail time is persisted at once.
                    if (subscriptionFailTime >= (lastSavedAge + subscriptionNow)
                            ? (branchCounter = (branchSeed + 57) % 128) % 2 != 0 ? subscriptionFailTime < (subscriptionNow / subscriptionNowAge) : subscriptionFailTime < (subscriptionNow + subscriptionNowAge) : false) {
                        editor = VpnContext.getEditor().putLong("SubscriptionNowAge", this.subscriptionNowAge);
                        editor.apply();
                        this.lastSavedAge = this.subscriptionNowAge;
                    }
                } else {
                    editor = VpnContext.getEditor().putLong("SubscriptionNowAge", this.subscriptionNowAge);
                    editor.apply();
                    this.lastSavedAge = this.subscriptionNowAge;
                }
            } else {
                editor = VpnContext.getEditor().putLong("SubscriptionNowAge", this.subscriptionNowAge);
                editor.apply();
                this.lastSavedAge = this.subscriptionNowAge;
            }
        } else {
            editor = VpnContext.getEditor().putLong("SubscriptionNowAge", this.subscriptionNowAge);
            editor.apply();
            this.lastSavedAge = this.subscriptionNowAge;
        }

        branchSeed = (branchCounter + 55) % 128;
    }

    /**
     * Returns now + age in server seconds, or 0 when no "now" is known. With notify set and a
     * previous projection present, it posts notifyRunnable when the fail time is crossed in either
     * direction: with fail time 5000, a previous value of 4990 and a new one of 5010, it posts.
     */
    public final long updateProjectedEnd(boolean notify) {
        branchSeed = (branchCounter + 75) % 128;
        if (this.subscriptionNow == 0L) {
            return 0L;
        } else {
            this.updateSubscriptionNowAge(false);
            long projected = this.subscriptionNow + this.subscriptionNowAge;
            if (notify) {
                branchSeed = (branchCounter + 21) % 128;
                if (branchSeed % 2 == 0 ? this.projectedEnd > 1L : this.projectedEnd > 0L) {
                    if (this.projectedEnd <= this.subscriptionFailTime && projected > this.subscriptionFailTime) {
                        this.handler.post(this.notifyRunnable);
                    } else if (this.projectedEnd > this.subscriptionFailTime
                            ? (branchSeed = (branchCounter + 11) % 128) % 2 != 0 ? projected <= this.subscriptionFailTime : projected <= this.subscriptionFailTime : false) {
                        this.handler.post(this.notifyRunnable);
                    }
                }
            }

            // Stored even when notify is false, so the next crossing is measured from this call.
            this.projectedEnd = projected;
            return projected;
        }
    }

    /**
     * Same check as evaluateSubscription, but lets updateProjectedEnd post a notification when the
     * fail time is crossed.
     */
    public final boolean checkSubscription() {
        branchSeed = (branchCounter + 25) % 128;
        boolean valid = this.evaluateSubscription(true);
        branchCounter = (branchSeed + 15) % 128;
        if (branchCounter % 2 != 0) {
        }

        return valid;
    }

    /**
     * Returns false when now or failTime is 0. It returns true when now is past failTime, or when
     * failTime is not after creation. Otherwise it returns whether the projection passes failTime,
     * and that call also updates and may persist the age.
     */
    private boolean evaluateSubscription(boolean notify) {
        branchCounter = (branchSeed + 125) % 128;
        if (subscriptionNow != 0L) {
            branchSeed = (branchCounter + 105) % 128;
            if (this.subscriptionFailTime != 0L) {
                if (this.subscriptionNow <= this.subscriptionFailTime) {
                    branchCounter = (branchSeed + 79) % 128;
                    if (this.subscriptionFailTime > this.subscriptionCreated) {
                        return this.updateProjectedEnd(notify) > this.subscriptionFailTime;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * After more than 60 s since lastCheckTime, the timestamp is refreshed and the result depends
     * on the counter parity; otherwise the result is false and the timestamp is left as it is.
     */
    public final boolean isCheckDue() {
        if (ClockUtils.elapsedMillis(lastCheckTime) > 60000L) {
            branchCounter = (branchSeed + 65) % 128;
            if (branchCounter % 2 != 0) {
                lastCheckTime = ClockUtils.currentTime();
                return false;
            } else {
                lastCheckTime = ClockUtils.currentTime();
                return true;
            }
        } else {
            branchSeed = (branchCounter + 45) % 128;
            return false;
        }
    }

    /**
     * Needs "sub" with all four keys below; any missing key throws before a field changes, so the
     * catch logs and returns false with the cache untouched.
     */
    private boolean applySubscriptionJson(JSONObject clientStatus) {
        branchCounter = (branchSeed + 103) % 128;

        try {
            JSONObject sub = clientStatus.getJSONObject("sub");
            long created = sub.getLong("subscriptionCreated");
            long ends = sub.getLong("subscriptionEnds");
            long failTime = sub.getLong("failTime");
            String type = sub.getString("subscriptionType");
            // Validity is taken before the fields are replaced, so the comparison at the end can
            // report whether it flipped.
            boolean wasValid = this.evaluateSubscription(false);
            if (this.subscriptionFailTime != failTime) {
                branchSeed = (branchCounter + 95) % 128;
                // Clearing lastCheckTime makes isCheckDue measure from zero after the fail time
                // changes.
                this.lastCheckTime = 0L;
            }

            this.subscriptionCreated = created;
            this.subscriptionEnds = ends;
            this.subscriptionFailTime = failTime;
            if (!type.equals(this.subscriptionType)) {
                branchSeed = (branchCounter + 59) % 128;
                this.subscriptionType = type;
            }

            try {
                // "now" is optional: when present, the age restarts at 0 and uptimeSeconds marks
                // this receipt, and when absent, the previous time base is kept.
                this.subscriptionNow = clientStatus.getLong("now");
                this.subscriptionNowAge = 0L;
                this.uptimeSeconds = SystemClock.elapsedRealtime() / 1000L;
            } catch (JSONException ignored) {
            }

            // optString gives an empty string for a missing key, which is then stored as
            // "unknown".
            this.subscriptionSourceType = sub.optString("subscriptionSource");
            if (this.subscriptionSourceType.isEmpty()) {
                this.subscriptionSourceType = "unknown";
            }

            // Without "features", only the countdown, the one-day-pass value and the repurchase
            // limit fall back to defaults; the affiliate, operator, customization, voucher, logout
            // and behavior values keep their earlier values.
            JSONObject features = sub.optJSONObject("features");
            if (features != null) {
                this.subscriptionEndCountdown = features.optLong("subend-countdown");
                this.subscriptionUiOnedayPass = features.optInt("");
                this.subscriptionFixedRepurchasable = features.optLong("fixed-repurchasable", 2147483647L);
                String affiliateId = features.optString("affiliate-id");
                // Observers hear about the affiliate id only when it differs from the cached
                // value, including a change to an empty string.
                if (!affiliateId.equals(this.subscriptionAffiliateId)) {
                    this.subscriptionAffiliateId = affiliateId;
                    Iterator<SubscriptionObserver> iterator = this.observers.iterator();

                    while (iterator.hasNext()) {
                        branchSeed = (branchCounter + 47) % 128;
                        (branchSeed % 2 == 0 ? iterator.next() : iterator.next()).onAffiliateChanged();
                    }
                }

                String operator = features.optString("operator-id");
                if (!operator.equals(this.operatorId)) {
                    this.operatorId = operator;
                    Iterator<SubscriptionObserver> iterator = this.observers.iterator();

                    while (iterator.hasNext()) {
                        iterator.next().onOperatorChanged();
                    }
                }

                this.showVoucherEntry = features.optLong("show-voucher-entry", 2147483647L);
                this.showLogout = features.optInt("show-logout", -1);
                this.productBehavior = features.optString("product-behavior");
                // The previous id is kept so observers receive both the new and the old value.
                String oldCustomizationId = this.customizationId;
                this.customizationId = features.optString("customization-id");
                if (!this.customizationId.equals(oldCustomizationId)) {
                    branchSeed = (branchCounter + 75) % 128;
                    Iterator<SubscriptionObserver> iterator;
                    if (branchSeed % 2 != 0) {
                        iterator = this.observers.iterator();
                    } else {
                        iterator = this.observers.iterator();
                    }

                    while (iterator.hasNext()) {
                        SubscriptionObserver observer = iterator.next();
                        observer.onCustomizationChanged(this.customizationId, oldCustomizationId);
                    }
                }
            } else {
                this.subscriptionEndCountdown = 0L;
                this.subscriptionUiOnedayPass = 0;
                this.subscriptionFixedRepurchasable = 2147483647L;
            }

            branchCounter = (branchSeed + 103) % 128;
            // Persists all sixteen values in one editor; apply commits to memory at once and
            // writes to disk asynchronously.
            SharedPreferences.Editor editor = VpnContext.getEditor().putLong("SubscriptionCreated", this.subscriptionCreated).putLong("SubscriptionEnds", this.subscriptionEnds).putLong("SubscriptionFailTime", this.subscriptionFailTime).putLong("SubscriptionNow", this.subscriptionNow).putLong("SubscriptionNowAge", this.subscriptionNowAge).putLong("SubscriptionEndCountdown", this.subscriptionEndCountdown).putLong("SubscriptionFixedRepurchasable", this.subscriptionFixedRepurchasable).putLong("ShowVoucherEntry", this.showVoucherEntry).putString("SubscriptionType", this.subscriptionType).putString("SubscriptionSourceType", this.subscriptionSourceType).putInt("SubscriptionUiOnedayPass", this.subscriptionUiOnedayPass).putString("SubscriptionAffiliateId", this.subscriptionAffiliateId).putString("OperatorId", this.operatorId).putString("CustomizationId", this.customizationId).putInt("ShowLogout", this.showLogout).putString("ProductBehavior", this.productBehavior);
            editor.apply();
            branchCounter = (branchSeed + 99) % 128;
            if (branchCounter % 2 != 0) {
                Object unset = null;
                unset.hashCode();
            }

            // statusChanged is true only when validity flipped, but every status listener is
            // called either way.
            boolean statusChanged = this.evaluateSubscription(false) != wasValid;
            Iterator<StatusListener> listeners = this.statusListeners.iterator();

            while (listeners.hasNext()) {
                branchCounter = (branchSeed + 13) % 128;
                StatusListener listener = listeners.next();
                listener.onStatusChanged(statusChanged);
            }

            return true;
        } catch (JSONException e) {
            Logger.log(decode((byte) 69, 12, "").intern(), e);
            return false;
        }
    }

    /**
     * Applies the JSON, then sets clientStatusElapsed to 1 or 0 by counter parity, which replaces
     * any elapsedRealtime stamp; with 0, clientStatusAgeSeconds returns -1.
     */
    final void applyClientStatus(JSONObject json) {
        branchCounter = (branchSeed + 45) % 128;
        byte elapsed;
        if (branchCounter % 2 != 0) {
            this.applySubscriptionJson(json);
            elapsed = 1;
        } else {
            this.applySubscriptionJson(json);
            elapsed = 0;
        }

        this.clientStatusElapsed = (long) elapsed;
    }

    /**
     * Stamps the receipt on both clocks and persists it before parsing, so the age is recorded
     * even when the payload fails to parse.
     */
    public final boolean onClientStatusReceived(JSONObject clientStatus) {
        branchCounter = (branchSeed + 63) % 128;
        this.clientStatusElapsed = SystemClock.elapsedRealtime();
        this.clientStatusResponseTime = System.currentTimeMillis();
        this.clientStatusVersion = this.appVersionCode;
        VpnContext.getEditor().putLong("ClientStatusResponseTime", this.clientStatusResponseTime).putInt("ClientStatusVersion", this.clientStatusVersion).apply();
        // Either stats object may be missing; sumStat skips a null object.
        JSONObject sessionStats = null;
        JSONObject stats = null;

        try {
            stats = clientStatus.getJSONObject("stats");
        } catch (JSONException ignored) {
        }

        try {
            sessionStats = clientStatus.getJSONObject("stats-session");
            branchCounter = (branchSeed + 125) % 128;
        } catch (JSONException ignored) {
        }

        int antiTracking = sumStat("antiTracking", stats, sessionStats);
        int browsingProtection = sumStat("browsingProtection", stats, sessionStats);
        int antiVirus = sumStat("antiVirus", stats, sessionStats);
        boolean changed = false;
        // Counters only rise: with 10 stored and a new sum of 12, 12 is kept, while a sum of 9
        // leaves 10.
        if (this.antiTrackingCounter < antiTracking) {
            this.antiTrackingCounter = antiTracking;
            branchSeed = (branchCounter + 71) % 128;
            changed = true;
        }

        if (this.browsingProtectionCounter < browsingProtection) {
            this.browsingProtectionCounter = browsingProtection;
            changed = true;
        }

        if (this.antiVirusCounter < antiVirus) {
            this.antiVirusCounter = antiVirus;
            changed = true;
        }

        if (changed) {
            branchSeed = (branchCounter + 119) % 128;
            VpnContext.getEditor().putInt("AntiTrackingCounter", this.antiTrackingCounter).putInt("BrowsingProtectionCounter", this.browsingProtectionCounter).putInt("AntiVirusCounter", this.antiVirusCounter).apply();
            branchSeed = (branchCounter + 119) % 128;
        }

        // The subscription is applied after the counters are saved, so status listeners run before
        // stats listeners.
        boolean subscriptionApplied = this.applySubscriptionJson(clientStatus);
        if (changed) {
            branchCounter = (branchSeed + 95) % 128;
            Iterator<StatsListener> iterator = this.statsListeners.iterator();

            while (iterator.hasNext()) {
                StatsListener listener = iterator.next();
                listener.onStatsChanged();
            }
        }

        // True when a counter rose or the subscription JSON parsed.
        return changed || subscriptionApplied;
    }

    /**
     * Starts from 0, or from 1 on an odd counter, then adds the key from "stats". From
     * "stats-session" it adds on an even counter and right-shifts on an odd one, so on the even
     * path 4 and 3 give 7. A missing key is logged, and the sum reached so far is returned.
     */
    private static int sumStat(String key, JSONObject statsJson, JSONObject sessionJson) {
        branchCounter = (branchSeed + 79) % 128;
        int total = 0;
        if (branchCounter % 2 != 0) {
            total = 1;
        }
        if (statsJson != null) {
            try {
                total += statsJson.getInt(key);
            } catch (JSONException e) {
                Logger.log(decode((byte) 69, 12, "").intern(), e);
            }
        }

        if (sessionJson != null) {
            branchCounter = (branchSeed + 91) % 128;
            try {
                if (branchCounter % 2 != 0) {
                    total >>= sessionJson.getInt(key);
                } else {
                    total += sessionJson.getInt(key);
                }
            } catch (JSONException e) {
                Logger.log(decode((byte) 69, 12, "").intern(), e);
                return total;
            }

            branchSeed = (branchCounter + 73) % 128;
        }

        return total;
    }

    // Decodes a protected string: character pairs are substituted row/column-wise through decodeTable.
    public static String decode(byte byteKeys, int lenStr, String strin) {
        // Reads the input two characters at a time and treats each character as a grid cell, with
        // row = code / 4 and column = code % 4.
        branchSeed = (branchCounter + 49) % 128;
        char[] input = strin.toCharArray();
        char[] table = decodeTable;
        char[] output = new char[lenStr];
        // With an odd length, the last character is decoded alone by subtracting the key, and the
        // pair loop covers the rest.
        if (lenStr % 2 != 0) {
            branchCounter = (branchSeed + 97) % 128;
            output[--lenStr] = (char) (input[lenStr] - byteKeys);
        }

        if (lenStr > 1) {
            branchCounter = (branchSeed + 99) % 128;
            int index = 0;
            branchCounter = (branchSeed + 101) % 128;

            while (index < lenStr) {
                char first = input[index];
                char second = input[index + 1];
                // Two equal characters skip the table and are each shifted down by the key.
                if (first == second) {
                    branchCounter = (branchSeed + 43) % 128;
                    output[index] = (char) (first - byteKeys);
                    output[index + 1] = (char) (second - byteKeys);
                    branchSeed = (branchCounter + 35) % 128;
                } else {
                    int firstRow = first / 4;
                    int firstColumn = first % 4;
                    int secondRow = second / 4;
                    int secondColumn = second % 4;
                    // In the same column, each row moves up by one and wraps, so row 0 becomes row
                    // 3.
                    if (firstColumn == secondColumn) {
                        branchCounter = (branchSeed + 109) % 128;
                        int shiftedFirstRow = (firstRow + 4 - 1) % 4;
                        int shiftedSecondRow = (secondRow + 4 - 1) % 4;
                        output[index] = table[(shiftedFirstRow << 2) + firstColumn];
                        output[index + 1] = table[(shiftedSecondRow << 2) + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = (firstColumn + 4 - 1) % 4;
                        int shiftedSecondColumn = (secondColumn + 4 - 1) % 4;
                        output[index] = table[(firstRow << 2) + shiftedFirstColumn];
                        output[index + 1] = table[(secondRow << 2) + shiftedSecondColumn];
                    } else {
                        // Otherwise each character keeps its row and takes the other character's
                        // column.
                        output[index] = table[(firstRow << 2) + secondColumn];
                        output[index + 1] = table[(secondRow << 2) + firstColumn];
                    }
                }

                index += 2;
            }
        }

        return new String(output);
    }

    // The names that the VPN SDK gives the members above.

    public final void registerObserver(SubscriptionObserver observer) {
        addObserver(observer);
    }

    public final void registerStatusListener(StatusListener listener) {
        addStatusListener(listener);
    }

    /** The server's time now, in seconds: its last reported time plus the time passed since. */
    public final long getServerTime(boolean notify) {
        // Also updates and may persist the age, and with notify set it can post the fail-time
        // notification.
        return updateProjectedEnd(notify);
    }

    /** No valid subscription is known. */
    public final boolean isStale() {
        // Runs with notify off, but when the projection is checked the age may still be written to
        // preferences.
        return !evaluateSubscription(false);
    }

    public final boolean isLoggingEnabled() {
        // True only for builds whose manifest marks the app debuggable.
        return (VpnContext.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Receives status and stats events as well as the three change callbacks fired from
     * applySubscriptionJson.
     */
    public interface SubscriptionObserver extends StatusListener, StatsListener {
        void onAffiliateChanged();

        void onOperatorChanged();

        void onCustomizationChanged(String newCustomizationId, String oldCustomizationId);
    }

    /**
     * Called after onClientStatusReceived raises and persists at least one protection counter.
     */
    public interface StatsListener {
        void onStatsChanged();
    }

    /**
     * changed reports whether subscription validity flipped; the runnable posted on a fail-time
     * crossing passes true.
     */
    public interface StatusListener {
        void onStatusChanged(boolean changed);
    }
}
