package app.core;

/** The key type of the SettingsStore2 stores: the same as Key, under the name they use. */
public interface CodeProvider extends Key {
}
