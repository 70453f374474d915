package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public interface LifecycleController extends SettingsCallback, DeviceAdmin {
    void syncPreviouslyEnabled();

    long getMaximumTimeToLock();

    boolean resetPassword(String password);

    boolean isPasswordSufficient();

    boolean isDeviceSecure();

    LiveData<Boolean> activeState();

    void removeAdmin();

    void clearPasswordQuality();

    void clearPasswordMinimumLength();

    void wipeDevice();

    void setMaximumTimeToLock(long timeout);

    void requestAdmin(FragmentActivity activity, int requestCode);
}
