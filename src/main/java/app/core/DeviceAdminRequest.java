package app.core;

import androidx.fragment.app.FragmentActivity;

/**
 * DeviceAdminPermissionParameters under the name the app control permission screen uses.
 */
public final class DeviceAdminRequest extends DeviceAdminPermissionParameters {

    public DeviceAdminRequest(FragmentActivity activity) {
        super(activity);
    }
}
