package app.core;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import io.reactivex.Observer;

/**
 * Watches the foreground app through the accessibility service (ScanController4 is the same
 * interface; AccessibilityServiceController implements it). The abstract members are the names the
 * implementation uses; the defaults hand the names that callers use on to them.
 */
public interface ActivityMonitor extends SettingsCallback {

    /** Whether the accessibility permission is on. */
    LiveData<Boolean> getLiveData();

    /** The component a task gets when the foreground app must not be shown. */
    ComponentName getComponentName();

    void addObserver(Observer<AsyncResult<TaskInfo>> observer);

    void addHandler(AccessibilityEventHandler handler);

    void removeHandler(AccessibilityEventHandler handler);

    /** Sends the user to the accessibility settings, coming back to the given activity. */
    void openActivity(FragmentActivity activity);

    /** Goes back from the current window. */
    void startService();

    /** Goes to the home screen, leaving the blocked app. */
    void stopService();

    boolean isServiceRunning();

    boolean isAllowed();

    void saveEnabledState();

    void updateEnabled();

    void allowAll();

    /** Whether the active window holds a view with this id. */
    boolean isNodeAllowed(String viewId);

    /** Whether any window on the screen holds a view with this id. */
    boolean isNodeBlocked(String viewId);

    boolean retainPackage(String packageName);

    default ComponentName getBlockingComponent() {
        return getComponentName();
    }

    default void reportBlocked() {
        stopService();
    }

    default void reportBlock() {
        stopService();
    }

    default boolean hasView(String viewId) {
        return isNodeAllowed(viewId);
    }

    default boolean hasNode(String viewId) {
        return isNodeBlocked(viewId);
    }

    default LiveData<Boolean> getActivityState() {
        return getLiveData();
    }

    default LiveData<Boolean> getActiveState() {
        return getLiveData();
    }

    default LiveData<Boolean> getAccessibilityPermissionEnabled() {
        return getLiveData();
    }
}
