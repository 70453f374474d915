package app.core;

import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Observes the app counts of app control (always allowed, time limited) for the dashboard.
 */
public final class AppControlAppStatsUseCase extends ObservableTask<Unit, AppControlAppStats> {
    private final AppControl appControl;
    private final Observer<AppControlAppStats> observer;

    public AppControlAppStatsUseCase(AppControl appControl) {
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.appControl = appControl;
        this.observer = new Observer<AppControlAppStats>() {
            @Override
            public final void onChanged(AppControlAppStats stats) {
                if (stats != null) {
                    liveData.setValue(new AsyncResult.SuccessResult<>(stats));
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        liveData.write(appControl.appStatsLiveData(), observer);
    }

    @Override
    public final void onCleared() {
        liveData.removeSource(appControl.appStatsLiveData());
    }
}
