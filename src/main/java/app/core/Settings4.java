package app.core;

/**
 * Interfaces of the scanner's option providers.
 */
public final class Settings4 {

    private Settings4() {
    }

    /**
     * Hands out one value; OptionsProvider gives the default scan Options.
     */
    public interface SettingsStore<T> {
        Object get();
    }

    /**
     * Marks a callback that receives a result bundle.
     */
    public interface ResultListener {
    }
}
