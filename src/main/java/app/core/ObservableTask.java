package app.core;
import androidx.lifecycle.MediatorLiveData;

public abstract class ObservableTask<P, R> {
    public final MediatorLiveData<AsyncResult<R>> liveData = new MediatorLiveData<>();
    public abstract void execute(P param);

    public void clear() {
    }
}
