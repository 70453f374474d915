package app.core;

import androidx.lifecycle.LiveData;

import app.core.eam;
import app.core.ear;
import app.core.ebh;

public interface ScanCallbacks {
    ear<AsyncResult<ReputationRequestData>> getRequestSubject();

    void setPaused(boolean paused);

    void setRunning(boolean running);

    void subscribeComplete(eam<AsyncResult<ebh>> observer);

    void subscribeProgress(eam<AsyncResult<Integer>> observer);

    void subscribeToken(eam<AsyncResult<String>> observer);

    void subscribeUpdate(eam<AsyncResult<ebh>> observer);

    LiveData<Boolean> observeRunning();
}
