/*
 * Caches one long preference under a fixed key, reading it from the provider's SharedPreferences
 * on the first get() and writing it back through an editor on each set().
 */
package app.core;

import android.content.SharedPreferences;

import androidx.appcompat.R;

public final class PersistedLong {

    private final PreferencesProvider provider;
    private final String key;
    private final long defaultValue;
    /**
     * Only the first get() sets this; set() leaves it unchanged, so a get() made after a set() but
     * before any earlier get() still reads from the preferences.
     */
    private boolean loaded;
    private long value;

    public PersistedLong(PreferencesProvider provider, String key, long defaultVal) {
        this.provider = provider;
        R.e.MediaBrowserCompat$CustomActionResultReceiver(key);
        this.key = key;
        this.defaultValue = defaultVal;
    }

    // Reads the stored value once and caches it afterwards.
    public final long get() {
        if (!loaded) {
            loaded = true;
            value = provider.getPreferences()
                    .getLong(key, defaultValue);
        }
        return value;
    }

    public final void set(long value) {
        SharedPreferences.Editor editor = provider.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
        this.value = value;
    }
}
