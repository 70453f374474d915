package app.core;
import androidx.lifecycle.MediatorLiveData;

public abstract class ObservableTask<P, R> {
    public final MediatorLiveData<AsyncResult<R>> liveData = new MediatorLiveData<>();
    /**
     * The same LiveData as liveData, under the name most use cases read.
     */
    public final MediatorLiveData<AsyncResult<R>> result = liveData;
    public abstract void execute(P param);

    public void clear() {
    }
}
