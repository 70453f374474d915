package app.core;

import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Observes whether app control has a bedtime set, for the dashboard.
 */
public final class AppControlBedtimesUseCase extends ObservableTask<Unit, Boolean> {
    private final AppControl appControl;
    private final Observer<Boolean> observer;

    public AppControlBedtimesUseCase(AppControl appControl) {
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.appControl = appControl;
        this.observer = new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean configured) {
                liveData.setValue(new AsyncResult.SuccessResult<>(configured != null && configured));
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        liveData.write(appControl.bedTimeConfiguredLiveData(), observer);
    }

    @Override
    public final void onCleared() {
        liveData.removeSource(appControl.bedTimeConfiguredLiveData());
    }
}
