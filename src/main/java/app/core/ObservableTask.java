package app.core;

public abstract class ObservableTask<P, R> {
    public final ResultLiveData<AsyncResult<R>> liveData = new ResultLiveData<>();
    public abstract void execute(P param);

    public void clear() {
    }
}
