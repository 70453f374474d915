/*
 * Immutable pairing of a permission with its status, both checked non-null by the constructor,
 * with equality, hashing and text over the pair.
 */
package app.core;

public final class PermissionState {
    /**
     * Private with no getter here, so outside code reads only status; equals, hashCode and
     * toString still use it.
     */
    private final Permission permission;
    public final PermissionStatus status;

    @Override
    public String toString() {
        return "PermissionState(permission=" + this.permission + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        Permission permission = this.permission;
        int permissionHash = permission != null ? permission.hashCode() : 0;
        PermissionStatus status = this.status;
        // Permission hash times 31 plus status hash; enum hashes are identity hashes, so the
        // result can differ between runs and should not be stored.
        return permissionHash * 31 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PermissionState) {
                PermissionState state = (PermissionState)other;
                if (Checks.areEqual(this.permission, state.permission) && Checks.areEqual(this.status, state.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public PermissionState(Permission permission, PermissionStatus status) {
        Checks.checkNotNull(permission, "permission");
        Checks.checkNotNull(status, "status");
        this.permission = permission;
        this.status = status;
    }
}
