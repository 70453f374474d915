/*
 * Background task, scheduled only once init has completed, that unregisters the init state source
 * from the AppStartup result so that later state changes no longer reach AppStartupListener.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

final class InitTask extends LambdaBase<Unit> implements DefaultArgs<Unit> {
    private AppStartupListener listener;

    // Detaches the init state source from the startup result data.
    @Override
    public final Unit invoke() {
        MediatorLiveData<AsyncResult<Unit>> resultData = AppStartup.getInitLiveData(this.listener.appStartup);
        LiveData stateSource = AppStartup.getAppInitState(this.listener.appStartup).getSource();
        LiveData removed = stateSource;
        // A null source has nothing to remove and is skipped.
        if (removed != null) {
            resultData.removeSource(removed);
        }
        return Unit.INSTANCE;
    }

    InitTask(AppStartupListener appStartupListener) {
        super(0);
        this.listener = appStartupListener;
    }
}
