package app.core;

/** A setting whose value is looked up when asked for (e.g. the device identifier). */
public interface SettingsEntry {
    String getValue();
}
