package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Source of permission states: one permission's state on demand or all states as LiveData, plus
 * denying a permission and refreshing.
 */
public interface PermissionRepository2 {
    PermissionState getPermissionState(Permission permission);

    LiveData<List<PermissionState>> getPermissionStates();

    /** getPermissionStates() under another name. */
    default LiveData<List<PermissionState>> observePermissions() {
        return getPermissionStates();
    }

    void denyPermission(Permission permission);

    void refresh();

    /** observePermissions() under the name FinderPermissionsViewModel calls. */
    default LiveData<List<PermissionState>> observeStates() {
        return observePermissions();
    }
}
