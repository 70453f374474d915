package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * androidx.lifecycle.MediatorLiveData under the name the observable use cases use; each member
 * hands on to the real one.
 */
public class LiveDataHolder<T> extends MediatorLiveData<T> {

    public final <S> void attach(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public final <S> void write(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public final <S> void observe(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public final void detach(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
