package app.core;

/**
 * An app icon the login page asked for through the JavaScript bridge: the package, the page's
 * callback method to hand it to, and the icon as a data URI.
 */
public final class PackageInfo2 {
    public final String packageId;
    public final String callBackMethod;
    public final String icon;

    public PackageInfo2(String packageId, String callBackMethod, String icon) {
        this.packageId = packageId;
        this.callBackMethod = callBackMethod;
        this.icon = icon;
    }
}
