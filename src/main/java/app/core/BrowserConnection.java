package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The app side of the connection to the secure browser, bound as ScanCallbacks. Its streams carry
 * the reputation requests from the browser side (browsing protection subscribes to them), the
 * blocked-site counts, tokens, updates and completions to their subscribers; it keeps whether the
 * connection is active and whether it is running (running and not paused).
 */
public final class BrowserConnection implements ScanCallbacks {
    private final PublishSubject<AsyncResult<ReputationRequestData>> requestSubject = PublishSubject.create();
    private final PublishSubject<AsyncResult<Integer>> progressSubject = PublishSubject.create();
    private final PublishSubject<AsyncResult<String>> tokenSubject = PublishSubject.create();
    private final PublishSubject<AsyncResult<Unit>> updateSubject = PublishSubject.create();
    private final PublishSubject<AsyncResult<Unit>> completeSubject = PublishSubject.create();
    private final MutableLiveData<Boolean> running = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> state = new MutableLiveData<>(Boolean.FALSE);
    private boolean runningFlag;
    private boolean paused;
    private boolean active;

    @Override
    public final PublishSubject<AsyncResult<ReputationRequestData>> getRequestSubject() {
        return requestSubject;
    }

    @Override
    public final synchronized void setPaused(boolean paused) {
        this.paused = paused;
        running.postValue(runningFlag && !paused);
    }

    @Override
    public final synchronized void setRunning(boolean running) {
        runningFlag = running;
        this.running.postValue(running && !paused);
    }

    @Override
    public final void subscribeComplete(DisposableObserver<AsyncResult<Unit>> observer) {
        completeSubject.subscribe(observer);
    }

    @Override
    public final void subscribeProgress(DisposableObserver<AsyncResult<Integer>> observer) {
        progressSubject.subscribe(observer);
    }

    @Override
    public final void subscribeToken(DisposableObserver<AsyncResult<String>> observer) {
        tokenSubject.subscribe(observer);
    }

    @Override
    public final void subscribeUpdate(DisposableObserver<AsyncResult<Unit>> observer) {
        updateSubject.subscribe(observer);
    }

    @Override
    public final LiveData<Boolean> observeRunning() {
        return running;
    }

    @Override
    public final LiveData<Boolean> getState() {
        return state;
    }

    @Override
    public final synchronized void setActive(boolean active) {
        // Only a change is posted, so an observer of the state that sets it back does not loop.
        if (this.active != active) {
            this.active = active;
            state.postValue(active);
        }
    }
}
