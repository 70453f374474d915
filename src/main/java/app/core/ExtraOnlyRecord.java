package app.core;

import kotlin.Unit;

/**
 * Get finder locate permission use case: the current state of the location permission that the
 * finder needs to locate the device.
 */
public final class ExtraOnlyRecord {
    private final PermissionRepository2 permissions;

    public ExtraOnlyRecord(PermissionRepository2 permissions) {
        this.permissions = permissions;
    }

    /** Reads the permission state into result. */
    public final void execute(Unit parameters, androidx.lifecycle.MutableLiveData<AsyncResult<PermissionState>> result) {
        result.setValue(execute(parameters));
    }

    public final AsyncResult<PermissionState> execute(Unit parameters) {
        try {
            return new AsyncResult.SuccessResult<>(this.permissions.getPermissionState(Permission.ACCESS_FINE_LOCATION));
        } catch (Exception e) {
            return new AsyncResult.ErrorResult(e);
        }
    }
}
