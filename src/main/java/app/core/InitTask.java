package app.core;

import androidx.lifecycle.LiveData;

/**
 * Background task that detaches the init state source from the startup result, so later state
 * changes stop reaching AppStartupListener.
 */
final class InitTask extends LambdaBase implements DefaultArgs<Unit> {
    private AppStartupListener listener;

    // Detaches the init state source from the startup result data.
    @Override
    public final Unit invoke() {
        LiveDataHolder<Result<Unit>> resultData = AppStartup.getInitLiveData(this.listener.appStartup);
        LiveData stateSource = AppStartup.getAppInitState(this.listener.appStartup).getSource();
        LiveDataHolder.Source removed = (LiveDataHolder.Source) resultData.sources.remove(stateSource);
        // remove gives null when the source was already detached, and then there is no observer to
        // unregister.
        if (removed != null) {
            removed.liveData.removeObserver(removed);
        }
        return Unit.INSTANCE;
    }

    InitTask(AppStartupListener appStartupListener) {
        super(0);
        this.listener = appStartupListener;
    }
}
