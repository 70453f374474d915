package app.core;

/**
 * Three states a permission can be in: granted, not granted or denied.
 */
public enum PermissionStatus {
    GRANTED,
    NOT_GRANTED,
    DENIED;

}
