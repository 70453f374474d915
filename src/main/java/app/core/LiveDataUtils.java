package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observes a LiveData for as long as the owner lives; the callers use it on WorkManager's work info.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        liveData.observe(owner, observer);
    }
}
