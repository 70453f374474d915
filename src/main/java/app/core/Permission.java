package app.core;

/**
 * Two permissions, storage writing and fine location, that permission states refer to.
 */
public enum Permission {
    WRITE_EXTERNAL_STORAGE,
    ACCESS_FINE_LOCATION
}
