package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the helper activity that was created last (the uninstall helper attaches itself in
 * onCreate). Held weakly, so a finished activity is not kept.
 */
public final class ActivityRegistry {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityRegistry() {
    }

    public static synchronized void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
