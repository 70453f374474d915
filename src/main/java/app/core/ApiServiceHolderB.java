package app.core;

/**
 * Holds the app control service for the bindings that resolve it by this type.
 */
public final class ApiServiceHolderB {
    private final AppControl appControl;

    public ApiServiceHolderB(AppControl appControl) {
        this.appControl = appControl;
    }
}
