package app.core;

/**
 * Holds the app control service for the bindings that resolve it by this type.
 */
public final class IntentRouter {
    private final AppControl appControl;

    public IntentRouter(AppControl appControl) {
        this.appControl = appControl;
    }
}
