package app.core;

/**
 * Interface for loading legacy settings data
 */
public interface SettingsLoader {
    /**
     * Builds the legacy settings snapshot for the given license key.
     */
    default LegacySettingsData loadSettings(String licenseKey) {
        return load(licenseKey);
    }

    /** The same snapshot; an implementation supplies one of the two names, each hands on to the other. */
    default LegacySettingsData load(String licenseKey) {
        return loadSettings(licenseKey);
    }
}
