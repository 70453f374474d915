package app.core;

/**
 * The key type of the preference stores' nested key enums; the same as PreferenceKey, under the
 * name those stores use.
 */
public interface Key extends PreferenceKey {
}
