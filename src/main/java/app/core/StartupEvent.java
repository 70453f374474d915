package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * One kind of event of the start-up use case (provisioning done, provisioning pending): emit posts
 * the value to the LiveData that observers follow.
 */
public final class StartupEvent<T> {
    private final MutableLiveData<T> events = new MutableLiveData<>();

    public final Object emit(T value) {
        events.postValue(value);
        return Unit.INSTANCE;
    }

    public final LiveData<T> getEvents() {
        return events;
    }
}
