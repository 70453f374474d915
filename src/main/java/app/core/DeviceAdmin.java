package app.core;

import androidx.lifecycle.LiveData;

/**
 * The device admin as the start sees it: whether the app is an active device administrator.
 * LifecycleController (AdminPolicyController) is the one implementation.
 */
public interface DeviceAdmin {

    LiveData<Boolean> activeState();
}
