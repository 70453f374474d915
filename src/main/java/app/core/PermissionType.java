package app.core;

public enum PermissionType {
    FILE_ACCESS("FILE_ACCESS"),
    LOCATION_ACCESS_FOR_FINDER("LOCATION_ACCESS_FOR_FINDER"),
    LOCATION_ACCESS_FOR_CHILD("LOCATION_ACCESS_FOR_CHILD"),
    LOCATION_ACCESS_FOR_TRUSTED_WIFI("LOCATION_ACCESS_FOR_TRUSTED_WIFI"),
    USE_LOCATION_FOR_FINDER("USE_LOCATION_FOR_FINDER"),
    DEVICE_ADMIN_FOR_FAMILY_RULES("DEVICE_ADMIN_FOR_FAMILY_RULES"),
    DEVICE_ADMIN_FOR_FINDER("DEVICE_ADMIN_FOR_FINDER"),
    ACCESSIBILITY("ACCESSIBILITY");
    final String value;
    /** The same as value: the key the permission rows are told apart by. */
    final String key;
    PermissionType(String str) {
        this.value = str;
        this.key = str;
    }
}
