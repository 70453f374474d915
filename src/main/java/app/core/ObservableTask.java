package app.core;
import androidx.lifecycle.MediatorLiveData;

public abstract class ObservableTask<P, R> {
    public final LiveDataHolder<AsyncResult<R>> liveData = new LiveDataHolder<>();
    /**
     * The same LiveData as liveData, under the name most use cases read.
     */
    public final LiveDataHolder<AsyncResult<R>> result = liveData;

    /** The same LiveData as liveData, under the names FreaViewModel and its readers use. */
    public final LiveDataHolder<AsyncResult<R>> liveDataHolder = liveData;

    public final LiveDataHolder<AsyncResult<R>> groupLiveData = liveData;

    public final LiveDataHolder<AsyncResult<R>> mediator = liveData;

    /** The same LiveData as liveData, under the name PurchaseStatusViewModel reads. */
    public final LiveDataHolder<AsyncResult<R>> results = liveData;

    /** liveData, for the subclasses that read it through a getter. */
    public LiveDataHolder<AsyncResult<R>> getLiveData() {
        return liveData;
    }
    /** The same LiveData, under the name the permission screens read. */
    public final LiveDataHolder<AsyncResult<R>> output = liveData;
    /** The same LiveData, under the name the group-loading use case reads. */
    public final LiveDataHolder<AsyncResult<R>> holder = liveData;

    /**
     * Starts the work. A subclass supplies it under one of the names execute, start, invoke or init;
     * each name hands on to the next, so a call under any name reaches the one supplied.
     */
    public void execute(P param) {
        start(param);
    }

    public void start(P param) {
        invoke(param);
    }

    public void invoke(P param) {
        init(param);
    }

    /** Starts the work under the name the consent reminder supplies; hands on to execute. */
    public void init(P param) {
        execute(param);
    }

    /** The same LiveData, under the name the consent reminder adds its sources to. */
    public final LiveDataHolder<AsyncResult<R>> events = liveData;

    /** The same LiveData as liveData, under the name the privacy settings screens read. */
    public final LiveDataHolder<AsyncResult<R>> state = liveData;

    /** Starts observing again; the same as execute. */
    public void refresh(P param) {
        execute(param);
    }

    /** execute under the name GroupViewModel2 calls. */
    public final void load(P param) {
        execute(param);
    }

    public void clear() {
        onCleared();
    }

    /** clear under the name the dashboard calls when it is discarded. */
    public void dispose() {
        clear();
    }

    /** Stops the work; a subclass supplies it under the name clear or onCleared. */
    public void onCleared() {
    }

    /** Stops the work; the same as clear. */
    public void stop() {
        clear();
    }

    /** Stops the work; the same as clear. */
    public void cancel() {
        clear();
    }

    /** Stops the work and lets go of what it observes; the same as clear. */
    public void release() {
        clear();
    }
}
