package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers that an owner without a lifecycle attaches to LiveData for as long as it lives;
 * clear removes every one of them.
 */
public final class LiveDataObservers {
    private final List<LiveData<?>> sources = new ArrayList<>();
    private final List<Observer<?>> observers = new ArrayList<>();

    public final <T> void observe(LiveData<T> source, Observer<? super T> observer) {
        source.observeForever(observer);
        sources.add(source);
        observers.add(observer);
    }

    @SuppressWarnings("unchecked")
    public final void clear() {
        for (int i = 0; i < sources.size(); i++) {
            ((LiveData<Object>) sources.get(i)).removeObserver((Observer<Object>) observers.get(i));
        }
        sources.clear();
        observers.clear();
    }
}
