package app.core;

/**
 * Told of each changed setting key of a settings store it is registered with.
 */
public interface SettingChangeListener extends Callback4<Object> {
}
