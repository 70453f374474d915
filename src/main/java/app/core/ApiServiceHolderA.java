package app.core;

/**
 * Holds the app control service for the bindings that resolve it by this type.
 */
public final class ApiServiceHolderA {
    private final AppControl appControl;

    public ApiServiceHolderA(AppControl appControl) {
        this.appControl = appControl;
    }
}
