/*
 * Adapts an accessibility service to the ScanController4 interface. Starting, stopping, the
 * running check and the node and package checks forward to static methods of
 * FsAccessibilityService, and the enabled checks go through AccessibilityHelper. The constructor
 * creates a PublishSubject of task results and a MutableLiveData of the enabled flag, and gives
 * both to an AccessibilityWatcher2, which also holds the registered event handlers. The controller
 * persists an "accessibility previously enabled" flag in AccessibilityPreferences at three points:
 * when the LiveData turns true, in saveEnabledState, and when upgrade info arrives. The second
 * group of overrides only delegates to the first under the interface's other names.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.telteno.ms.accessibility.FsAccessibilityService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.subjects.PublishSubject;

public final class AccessibilityServiceController implements ScanController4 {
    // Keys for the string decoder, set in initKeys().
    private static char keyFour;
    private static char keyTwo;
    private static char keyThree;
    private static char keyOne;
    // State for the opaque control-flow predicates used throughout this class.
    private static int opaqueIndex = 0;
    private static int opaqueCounter = 1;
    private final Context context;
    /**
     * Result stream shared with the watcher. Observers attached through addObserver receive only
     * results emitted after they subscribe, because a PublishSubject does not replay earlier
     * items.
     */
    private final PublishSubject<AsyncResult<TaskInfo>> resultSubject;
    private final AccessibilityPreferences preferences;
    /**
     * Enabled flag shared with the watcher. updateEnabled writes it, and the constructor's
     * observer reacts to it.
     */
    private final MutableLiveData<Boolean> enabledLiveData;
    /**
     * Owns the handler collection. addHandler and removeHandler both lock on this instance.
     */
    private final AccessibilityWatcher2 watcher;

    public AccessibilityServiceController(Context context) {
        this.context = context;
        PublishSubject<AsyncResult<TaskInfo>> subject = PublishSubject.create();
        this.resultSubject = subject;
        this.preferences = new AccessibilityPreferences(this.context);
        this.enabledLiveData = new MutableLiveData<>();
        // The watcher receives the same subject and LiveData fields, so it and this controller use
        // one result stream and one enabled flag. Both must be assigned before this line, or the
        // watcher would get null.
        this.watcher = new AccessibilityWatcher2(this.context, this.resultSubject, this.enabledLiveData);
        AccessibilityServiceController controller = this;
        // observeForever keeps the observer active without a lifecycle owner, and nothing in this
        // class removes it.
        LiveDataTransformationsKt.observeForever((LiveData) this.enabledLiveData, (Observer) new Observer() {
            @Override
            public final void onChanged(Object object) {
                Boolean enabled = (Boolean) object;
                // Only a true value writes to storage, so a later false never clears the stored
                // flag. The flag therefore means the service was enabled at some point. Unboxing
                // requires the posted value to be non-null.
                if (enabled) {
                    BasePreferences store = AccessibilityServiceController.getPreferences(controller);
                    // The value passes through the store's converter for boolean.class before put,
                    // so it is stored in the form the preference store expects.
                    store.put((CodeProvider) AccessibilityPreferences.AccessibilityFlag.ACCESSIBILITY_PREVIOUSLY_ENABLED,
                            store.converter.convert(Boolean.valueOf(true), boolean.class));
                }
            }
        });
    }

    /**
     * A static accessor lets the anonymous observer and the upgrade callback reach the private
     * preferences field of a given controller.
     */
    public static final AccessibilityPreferences getPreferences(AccessibilityServiceController controller) {
        int n = opaqueCounter + 51;
        opaqueIndex = n % 128;
        n = n % 2;
        AccessibilityPreferences preferences = controller.preferences;
        int n2 = opaqueCounter + 55;
        opaqueIndex = n2 % 128;
        if (n2 % 2 == 0) {
            return preferences;
        }
        int unused = 99 / 0;
        return preferences;
    }

    @Override
    public final LiveData getLiveData() {
        int n = opaqueCounter + 101;
        opaqueIndex = n % 128;
        n = n % 2;
        LiveData<Boolean> liveData = (LiveData) this.enabledLiveData;
        int n2 = opaqueIndex + 9;
        opaqueCounter = n2 % 128;
        if (n2 % 2 != 0) {
            return liveData;
        }
        int unused = 34 / 0;
        return liveData;
    }

    @Override
    public final ComponentName getComponentName() {
        int n = opaqueCounter + 111;
        opaqueIndex = n % 128;
        // Returns the FsAccessibilityService.NOT_ALLOWED_COMP constant unchanged. It is not
        // derived from this controller's context.
        ComponentName componentName = FsAccessibilityService.NOT_ALLOWED_COMP;
        if (n % 2 != 0) {
            int unused = 15 / 0;
        }
        return componentName;
    }

    @Override
    public final void addObserver(io.reactivex.Observer<AsyncResult<TaskInfo>> observer) {
        int n = opaqueCounter + 97;
        opaqueIndex = n % 128;
        n = n % 2;
        // Each call adds a separate subscription to the subject. Observers already subscribed keep
        // receiving results alongside the new one.
        this.resultSubject.subscribe(observer);
        int n2 = opaqueIndex + 53;
        opaqueCounter = n2 % 128;
        n2 = n2 % 2;
    }

    @Override
    public final void addHandler(AccessibilityEventHandler handler) {
        AccessibilityWatcher2 accessibilityWatcher2 = this.watcher;
        // Locking on the watcher instance, the same monitor removeHandler uses, keeps concurrent
        // adds and removes on the handler collection from interleaving.
        synchronized (accessibilityWatcher2) {
            AccessibilityWatcher2.decrypt(new char[]{}).intern();
            accessibilityWatcher2.handlers.add(handler);
        }
    }

    @Override
    public final void removeHandler(AccessibilityEventHandler handler) {
        AccessibilityWatcher2 accessibilityWatcher2 = this.watcher;
        synchronized (accessibilityWatcher2) {
            accessibilityWatcher2.handlers.remove(handler);
        }
    }

    @Override
    public final void openActivity(FragmentActivity activity) {
        // Builds an explicit intent that names the given activity's class in this controller's
        // context. AccessibilityHelper receives it together with the activity when opening the
        // accessibility settings.
        Intent intent = new Intent();
        intent.setClass(this.context, activity.getClass());
        AccessibilityHelper.openAccessibilitySettings(activity, intent);
        int n = opaqueCounter + 79;
        opaqueIndex = n % 128;
        n = n % 2;
    }

    @Override
    public final void stopService() {
        int n = opaqueIndex + 111;
        opaqueCounter = n % 128;
        if (n % 2 != 0) {
            FsAccessibilityService.stopService();
        } else {
            FsAccessibilityService.stopService();
            int length = ((Object[]) null).length;
        }
        int n2 = opaqueIndex + 27;
        opaqueCounter = n2 % 128;
        if (n2 % 2 != 0) {
            return;
        }
        ((AccessibilityServiceController) null).superHashCode();
    }

    @Override
    public final void startService() {
        int n = opaqueCounter + 93;
        opaqueIndex = n % 128;
        if (n % 2 == 0) {
            FsAccessibilityService.startService();
            return;
        }
        FsAccessibilityService.startService();
        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean isServiceRunning() {
        int n = opaqueIndex + 87;
        opaqueCounter = n % 128;
        boolean running;
        if (n % 2 == 0) {
            running = FsAccessibilityService.isServiceRunning();
            int unused = 98 / 0;
        } else {
            running = FsAccessibilityService.isServiceRunning();
        }
        return running;
    }

    @Override
    public final boolean isAllowed() {
        int n = opaqueCounter + 73;
        opaqueIndex = n % 128;
        n = n % 2;
        // Reports whether accessibility is enabled for the app in the system settings, as
        // AccessibilityHelper judges it through the watcher's context. This is separate from
        // whether the service is currently running.
        boolean bl = AccessibilityHelper.isEnabled(this.watcher.context);
        int n2 = opaqueCounter + 49;
        opaqueIndex = n2 % 128;
        n2 = n2 % 2;
        return bl;
    }

    @Override
    public final void saveEnabledState() {
        int n = opaqueIndex + 59;
        opaqueCounter = n % 128;
        n = n % 2;
        // Unlike the constructor's observer, this stores the current value even when it is false.
        // A user who has turned accessibility off therefore overwrites an earlier true.
        boolean bl = AccessibilityHelper.isEnabled(this.watcher.context);
        BasePreferences store = this.preferences;
        store.put((CodeProvider) AccessibilityPreferences.AccessibilityFlag.ACCESSIBILITY_PREVIOUSLY_ENABLED,
                store.converter.convert(Boolean.valueOf(bl), boolean.class));
        int n2 = opaqueIndex + 121;
        opaqueCounter = n2 % 128;
        n2 = n2 % 2;
    }

    @Override
    public final void updateEnabled() {
        int n = opaqueCounter + 35;
        opaqueIndex = n % 128;
        n = n % 2;
        decode(new char[]{}).intern();
        // LiveData.setValue must run on the main thread. A true value here also triggers the
        // constructor's observer, which writes the previously-enabled flag.
        this.enabledLiveData.setValue(AccessibilityHelper.isEnabled(this.watcher.context));
        int n2 = opaqueCounter + 89;
        opaqueIndex = n2 % 128;
        if (n2 % 2 == 0) {
            return;
        }
        int unused = 15 / 0;
    }

    @Override
    public final void allowAll() {
        int n = opaqueCounter + 63;
        opaqueIndex = n % 128;
        decode(new char[]{}).intern();
        // Sets a static field on AccessibilityHelper, so the change is visible to every user of
        // that class. Nothing in this class resets it to false.
        AccessibilityHelper.settingsHandled = true;
        int n2 = opaqueCounter + 119;
        opaqueIndex = n2 % 128;
        n2 = n2 % 2;
    }

    @Override
    public final boolean isNodeAllowed(String nodeID) {
        int n = opaqueCounter + 75;
        opaqueIndex = n % 128;
        n = n % 2;
        boolean allowed = FsAccessibilityService.isNodeAllowed(nodeID);
        int n2 = opaqueIndex + 37;
        opaqueCounter = n2 % 128;
        if (n2 % 2 != 0) {
            return allowed;
        }
        ((AccessibilityServiceController) null).superHashCode();
        return allowed;
    }

    @Override
    public final boolean isNodeBlocked(String nodeID) {
        int n = opaqueIndex + 113;
        opaqueCounter = n % 128;
        n = n % 2;
        boolean blocked = FsAccessibilityService.isNodeBlocked(nodeID);
        int n2 = opaqueCounter + 35;
        opaqueIndex = n2 % 128;
        if (n2 % 2 == 0) {
            return blocked;
        }
        int unused = 2 / 0;
        return blocked;
    }

    @Override
    public final boolean retainPackage(String retainAppPackageName) {
        int n = opaqueCounter + 85;
        opaqueIndex = n % 128;
        boolean retained;
        if (n % 2 != 0) {
            retained = FsAccessibilityService.retainPackage(retainAppPackageName);
            int length = ((Object[]) null).length;
        } else {
            retained = FsAccessibilityService.retainPackage(retainAppPackageName);
        }
        int n2 = opaqueIndex + 61;
        opaqueCounter = n2 % 128;
        if (n2 % 2 != 0) {
            return retained;
        }
        int length = ((Object[]) null).length;
        return retained;
    }

    @Override
    public final void onUpgradeInfo(VpnStateListener upgradeInfo) {
        decode(new char[]{}).intern();
        // Stores the accessibility state reported by the upgrade info.
        final class UpgradeInfoCallback extends Lambda implements edu {
            private AccessibilityServiceController controller;

            UpgradeInfoCallback(AccessibilityServiceController controller) {
                // The arity passed to Lambda is 1, matching the single argument invoke takes.
                super(1);
                this.controller = controller;
            }

            @Override
            public final Object invoke(Object object) {
                LegacySettingsData settings = (LegacySettingsData) object;
                BasePreferences store = AccessibilityServiceController.getPreferences(controller);
                CodeProvider key = (CodeProvider) AccessibilityPreferences.AccessibilityFlag.ACCESSIBILITY_PREVIOUSLY_ENABLED;
                // Copies userEnabledAccessibilityOnce as it is. A legacy false replaces a
                // previously stored true, unlike the constructor observer, which only ever writes
                // true.
                boolean enabled = settings.userEnabledAccessibilityOnce;
                store.put(key, store.converter.convert(Boolean.valueOf(enabled), boolean.class));
                return Unit.INSTANCE;
            }
        }
        // Registers the callback on the upgrade info. Storage changes only when that object calls
        // it, not during this method.
        upgradeInfo.setOnChange((edu) new UpgradeInfoCallback(this));
        int n = opaqueIndex + 27;
        opaqueCounter = n % 128;
        n = n % 2;
    }

    // ScanController4's names for the members above.
    @Override
    public final ComponentName getServiceComponent() {
        return getComponentName();
    }

    @Override
    public final boolean isEnabled() {
        return isAllowed();
    }

    @Override
    public final boolean isMonitored(String name) {
        return isNodeAllowed(name);
    }

    @Override
    public final boolean isRegistered(String name) {
        return isNodeBlocked(name);
    }

    @Override
    public final boolean isRunning() {
        return isServiceRunning();
    }

    @Override
    public final boolean isSafe(String name) {
        // isSafe maps to retainPackage, so its result is whatever
        // FsAccessibilityService.retainPackage decides for that package name.
        return retainPackage(name);
    }

    @Override
    public final LiveData<Boolean> observeEnabled() {
        return getLiveData();
    }

    @Override
    public final void observeTasks(io.reactivex.Observer<AsyncResult<TaskInfo>> emitter) {
        addObserver(emitter);
    }

    @Override
    public final void pause() {
        // pause only persists the current enabled state. It does not stop the service.
        saveEnabledState();
    }

    @Override
    public final void refresh() {
        updateEnabled();
    }

    @Override
    public final void removeEventHandler(AccessibilityEventHandler accessibilityEventHandler) {
        removeHandler(accessibilityEventHandler);
    }

    @Override
    public final void reset() {
        // reset maps to allowAll, which only sets AccessibilityHelper's settings flag and clears
        // no stored state.
        allowAll();
    }

    @Override
    public final void resume() {
        // resume starts the service but does not refresh the enabled LiveData. Callers must invoke
        // refresh for that.
        startService();
    }

    @Override
    public final void setEventHandler(AccessibilityEventHandler accessibilityEventHandler) {
        addHandler(accessibilityEventHandler);
    }

    @Override
    public final void start(FragmentActivity fragmentActivity) {
        openActivity(fragmentActivity);
    }

    @Override
    public final void stop() {
        stopService();
    }

    /**
     * Deciphers the input two chars at a time with the four static keys, so the input length must
     * be even or encoded[i + 1] goes out of bounds. The first deciphered char is a count: for four
     * encoded chars whose first deciphered char equals 3, the result is deciphered chars 1 to 3. A
     * count larger than length minus one makes the String constructor throw.
     */
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int n = opaqueCounter + 83;
        opaqueIndex = n % 128;
        n = n % 2;
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            int next = i + 1;
            pair[1] = encoded[next];
            // Deciphers the pair in place, so the two results are read back out of the same array.
            StringCipher.decipher(pair, keyOne, keyTwo, keyThree, keyFour);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        // The first decoded char holds the length of the string.
        char length = decoded[0];
        String result = new String(decoded, 1, length);
        int n2 = opaqueCounter + 113;
        opaqueIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int unused = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    /**
     * Sets the four decoder keys. The static initializer calls this, so decode never runs with
     * unset keys.
     */
    static void initKeys() {
        keyOne = '\u5003';
        keyTwo = '\uade4';
        keyThree = '\u27b0';
        keyFour = '\u2de0';
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        AccessibilityServiceController.initKeys();
        // At class load opaqueIndex is still 0, so this sets opaqueCounter to 17 % 128 = 17. Every
        // later update in this class takes a value modulo 128, keeping both counters within 0 to
        // 127.
        int n = opaqueIndex + 17;
        opaqueCounter = n % 128;
        n = n % 2;
    }
}
