package app.core;

import androidx.lifecycle.LiveData;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import app.core.ebh;
import kotlin.Unit;

public interface ScanCallbacks {
    PublishSubject<AsyncResult<ReputationRequestData>> getRequestSubject();

    void setPaused(boolean paused);

    void setRunning(boolean running);

    void subscribeComplete(DisposableObserver<AsyncResult<Unit>> observer);

    void subscribeProgress(DisposableObserver<AsyncResult<Integer>> observer);

    void subscribeToken(DisposableObserver<AsyncResult<String>> observer);

    void subscribeUpdate(DisposableObserver<AsyncResult<Unit>> observer);

    LiveData<Boolean> observeRunning();

    /** Whether the connection to the browser side is active. */
    LiveData<Boolean> getState();

    void setActive(boolean active);
}
