package app.core;

/**
 * Base of the observable use cases: execute starts the work, whose results arrive as AsyncResult
 * values in liveData, and onCleared stops it. A subclass supplies the start under one of the names
 * execute, start or onEvent, and the stop under clear or onCleared; each name hands on to the
 * next.
 */
public abstract class BaseViewModel<P, R> {

    public final LiveDataHolder<AsyncResult<R>> liveData = new LiveDataHolder<>();

    /** The same holder as liveData, under the name some subclasses use. */
    public final LiveDataHolder<AsyncResult<R>> result = liveData;
    /** The same LiveData, under the name the app-state watchers read. */
    public final LiveDataHolder<AsyncResult<R>> resultHolder = liveData;

    /** The same holder as liveData, under the name ConsentStatusViewModel reads. */
    public final LiveDataHolder<AsyncResult<R>> holder = liveData;

    /** The same holder as liveData, under the names FreaGroupViewModel and its readers use. */
    public final LiveDataHolder<AsyncResult<R>> mediatorLiveData = liveData;

    public final LiveDataHolder<AsyncResult<R>> output = liveData;
    /** The same LiveData, under the name the feature manager reads. */
    public final LiveDataHolder<AsyncResult<R>> observerRegistry = liveData;
    /** The same holder as liveData, under the name the VPN and app-control use cases use. */
    public final LiveDataHolder<AsyncResult<R>> stateHolder = liveData;

    public BaseViewModel() {
    }

    // Set while execute runs the chain, so that a subclass that supplies execute itself is
    // reached from start and onEvent too, and one that supplies none fails instead of looping.
    private boolean executing;

    public void execute(P parameters) {
        executing = true;
        try {
            start(parameters);
        } finally {
            executing = false;
        }
    }

    public void start(P parameters) {
        onEvent(parameters);
    }

    public void onEvent(P parameters) {
        if (!executing) {
            execute(parameters);
            return;
        }
        throw new UnsupportedOperationException(getClass().getName() + " supplies no start");
    }

    /** The same as execute, for the Kotlin callers that call the use case as a function. */
    public void invoke(P parameters) {
        execute(parameters);
    }

    /** Starts observing again; the same as execute. */
    public void refresh(P parameters) {
        execute(parameters);
    }

    public void clear() {
        onCleared();
    }

    /** clear under the name the dashboard calls when it is discarded. */
    public void dispose() {
        clear();
    }

    public void onCleared() {
    }
}
