package app.core;

/**
 * Use case: records that the user denied a permission, so the permission screens stop asking for
 * it until the permission state is refreshed.
 */
public final class PermissionGate {
    private final PermissionRepository2 permissionRepository;

    public PermissionGate(PermissionRepository2 permissionRepository) {
        Checks.checkNotNull(permissionRepository, "permissionRepository");
        this.permissionRepository = permissionRepository;
    }

    public final void setPermissionDenied(Permission permission) {
        Checks.checkNotNull(permission, "permission");
        permissionRepository.denyPermission(permission);
    }

    public final void invoke(Permission permission) {
        setPermissionDenied(permission);
    }
}
