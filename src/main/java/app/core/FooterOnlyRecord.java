package app.core;

/**
 * Check finder status use case, held by the home screen: it reads the device finder.
 */
public final class FooterOnlyRecord {
    private final DeviceFinder finder;

    public FooterOnlyRecord(DeviceFinder finder) {
        this.finder = finder;
    }
}
