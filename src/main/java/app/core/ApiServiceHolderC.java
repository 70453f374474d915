package app.core;

/**
 * Holds the app control service for the bindings that resolve it by this type.
 */
public final class ApiServiceHolderC {
    private final AppControl appControl;

    public ApiServiceHolderC(AppControl appControl) {
        this.appControl = appControl;
    }
}
