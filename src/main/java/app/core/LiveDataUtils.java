package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observes a LiveData for as long as the owner lives; the callers use it on WorkManager's work info.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /** LiveData is observed on the main thread: a call from another thread (the update manager's) is handed to it. */
    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> liveData.observe(owner, observer));
            return;
        }
        liveData.observe(owner, observer);
    }
}
