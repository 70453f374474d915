package app.core;

/**
 * What happened to an installed package, as the package broadcasts report it.
 */
public enum PackageEventType {
    PACKAGE_ADDED,
    PACKAGE_CHANGED,
    PACKAGE_REPLACED,
    PACKAGE_REMOVED,
    PACKAGE_REMOVED_REPLACEMENT
}
