package app.core;

import androidx.lifecycle.LiveData;

public interface InitStateSource {
    LiveData<InitState> observeInitState();

    void setInitState(InitState initState);

    /** The init state, as AppStartup and InitTask read it. */
    default LiveData<InitState> getSource() {
        return observeInitState();
    }

    /** observeInitState and setInitState under the names their callers use. */
    default LiveData<InitState> observe() {
        return observeInitState();
    }

    default LiveData<InitState> getInitState() {
        return observeInitState();
    }

    default LiveData<InitState> liveData() {
        return observeInitState();
    }

    default LiveData<InitState> stateChanges() {
        return observeInitState();
    }

    default LiveData<InitState> getState() {
        return observeInitState();
    }

    default void setState(InitState initState) {
        setInitState(initState);
    }

    public enum InitState {
        APPLICATION_INIT_NOT_STARTED,
        APPLICATION_INIT_ONGOING,
        APPLICATION_INIT_COMPLETED,
        APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS,
        APPLICATION_INIT_FAILED_GENERAL,
        APPLICATION_INIT_FAILED_TAMPERING_CHECK
    }
}
