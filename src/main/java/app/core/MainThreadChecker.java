package app.core;

import android.os.Looper;

/** Tells whether the caller runs on the application's main thread. */
public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
