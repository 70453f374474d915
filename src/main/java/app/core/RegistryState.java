package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared state the alarm presenter marks: whether activation was requested. Changes are kept
 * once commit is called; callers change it under its own lock.
 */
public final class RegistryState {
    private static final String PREFERENCES = "registry_state";
    private static final String KEY_REQUESTED = "requested";

    private final SharedPreferences preferences;
    public boolean requested;

    RegistryState(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.requested = this.preferences.getBoolean(KEY_REQUESTED, false);
    }

    public final void commit() {
        this.preferences.edit().putBoolean(KEY_REQUESTED, this.requested).apply();
    }
}
