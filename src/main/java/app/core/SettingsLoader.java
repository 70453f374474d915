package app.core;

/**
 * Interface for loading legacy settings data
 */
public interface SettingsLoader {
    /**
     * Builds the legacy settings snapshot for the given license key.
     */
    LegacySettingsData loadSettings(String licenseKey);
}
