package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public interface LifecycleController extends SettingsCallback {
    void attach();

    long getTimeout();

    boolean isPermitted(String name);

    boolean isTimedOut();

    boolean isVisible();

    LiveData<Boolean> observeState();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void setTimeout(long timeout);

    void show(FragmentActivity fragmentActivity, int value);
}
