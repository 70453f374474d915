package app.core;

import android.content.SharedPreferences;

/**
 * Supplies the SharedPreferences a persisted value is kept in.
 */
public interface PreferencesProvider {
    SharedPreferences getPreferences();
}
