package app.core;

import androidx.fragment.app.FragmentActivity;

/**
 * What DeviceAdminFilter needs to ask for device admin: the activity that starts the system's
 * "add device admin" screen.
 */
public class DeviceAdminPermissionParameters {
    public final FragmentActivity activity;

    public DeviceAdminPermissionParameters(FragmentActivity activity) {
        this.activity = activity;
    }
}
