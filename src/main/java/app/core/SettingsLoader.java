package app.core;

/**
 * Interface for loading legacy settings data
 */
public interface SettingsLoader {
    /**
     * Builds the legacy settings snapshot for the given license key.
     */
    LegacySettingsData loadSettings(String licenseKey);

    /** loadSettings under the name the app upgrade calls. */
    default LegacySettingsData load(String licenseKey) {
        return loadSettings(licenseKey);
    }
}
