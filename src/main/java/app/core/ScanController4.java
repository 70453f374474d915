package app.core;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import io.reactivex.Observer;

public interface ScanController4 extends SettingsCallback, ActivityMonitor {
    boolean initialized = initialize();

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    static boolean initialize() {
        // Reading the instance forces the holder class to initialize
        Holder holder = Holder.INSTANCE;
        return true;
    }

    ComponentName getServiceComponent();

    boolean isEnabled();

    boolean isMonitored(String name);

    boolean isRegistered(String name);

    boolean isRunning();

    boolean isSafe(String name);

    LiveData<Boolean> observeEnabled();

    void observeTasks(Observer<AsyncResult<TaskInfo>> emitter);

    void pause();

    void refresh();

    void removeEventHandler(AccessibilityEventHandler accessibilityEventHandler);

    void reset();

    void resume();

    void setEventHandler(AccessibilityEventHandler accessibilityEventHandler);

    void start(FragmentActivity fragmentActivity);

    void stop();
}
