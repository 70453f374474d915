package app.core;

/**
 * One change of an installed package: the package's name and what happened to it.
 */
public final class PackageEvent {
    public final String packageName;
    public final PackageEventType type;

    public PackageEvent(String packageName, PackageEventType type) {
        Checks.checkNotNull(packageName, "packageName");
        Checks.checkNotNull(type, "type");
        this.packageName = packageName;
        this.type = type;
    }

    @Override
    public final String toString() {
        return "PackageEvent(packageName=" + this.packageName + ", type=" + this.type + ")";
    }
}
