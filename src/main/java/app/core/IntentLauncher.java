package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the service an intent names, for the tasks that hand an intent on in the background.
 */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    /** Starts the service; the result is the service's component, or null when none was found. */
    public static Object launch(Context context, Intent intent) {
        return context.startService(intent);
    }
}
