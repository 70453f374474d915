package app.core;

/**
 * Names of the start-up contracts.
 */
public final class Startup {
    private Startup() {
    }

    /** Sets up the app's file logging and tells the main process from the others. */
    public interface SettingsStore {
    }
}
