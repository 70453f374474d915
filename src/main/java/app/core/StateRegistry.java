package app.core;

import android.content.Context;

/**
 * Hands out the one RegistryState of the app.
 */
public final class StateRegistry {
    private static RegistryState instance;

    private StateRegistry() {
    }

    public static synchronized RegistryState getInstance(Context context) {
        if (instance == null) {
            instance = new RegistryState(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
