/*
 * Holds the app's initialization state in a MutableLiveData that starts at
 * APPLICATION_INIT_NOT_STARTED. Writers use setState or setInitState, and readers get the same
 * LiveData from getState or observeInitState.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class AppInitStateManager implements InitStateSource {
    private final MutableLiveData<InitState> stateLiveData = new MutableLiveData<>();

    public AppInitStateManager() {
        // setValue makes the first state visible at once, but LiveData requires this call on the
        // main thread, so the constructor must run there.
        this.stateLiveData.setValue(InitState.APPLICATION_INIT_NOT_STARTED);
    }

    @Override // app.core.InitStateSource
    public final void setState(InitState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, observers receive only the last one.
        this.stateLiveData.postValue(state);
    }

    @Override // app.core.InitStateSource
    public final LiveData<InitState> getState() {
        return this.stateLiveData;
    }

    @Override
    public final LiveData<InitState> observeInitState() {
        return getState();
    }

    @Override
    public final void setInitState(InitState initState) {
        setState(initState);
    }
}
