package app.core;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * provisioningFinishUseCase: after an activation, waits for the update manager's licence check.
 * Update status 1 (done) finishes the provisioning with a value; another status or an error ends
 * it with an error.
 */
public final class ActivationUseCase2 extends ObservableTask<Unit, Unit> {
    private final ServiceStateHolder provisioning;
    private final AnalyticsTracker tracking;
    /** The status held when execute subscribed: an earlier check's answer, not this request's. */
    private Object earlierStatus;
    private final Observer<AsyncResult<Integer>> statusObserver = new Observer<AsyncResult<Integer>>() {
        @Override
        public void onChanged(AsyncResult<Integer> status) {
            onStatus(status);
        }
    };

    public ActivationUseCase2(ServiceStateHolder provisioning, AnalyticsTracker tracking) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.provisioning = provisioning;
        this.tracking = tracking;
    }

    @Override
    public final void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        result.removeSource(provisioning.getUpdaterStatusLiveData());
        result.setValue(AsyncResult.LoadingResult.INSTANCE);
        earlierStatus = provisioning.getUpdaterStatusLiveData().getValue();
        result.write(provisioning.getUpdaterStatusLiveData(), statusObserver);
    }

    /** execute under the name ActivationViewModel calls. */
    public final void run(Unit parameters) {
        execute(parameters);
    }

    @Override
    public final void onCleared() {
        result.removeSource(provisioning.getUpdaterStatusLiveData());
    }

    private void onStatus(AsyncResult<Integer> status) {
        if (status == earlierStatus) {
            return;
        }
        if (status instanceof AsyncResult.SuccessResult) {
            Integer code = ((AsyncResult.SuccessResult<Integer>) status).data;
            if (code != null && code == 1) {
                result.removeSource(provisioning.getUpdaterStatusLiveData());
                tracking.trackEvent("provisioning_finished_event", null, null, false);
                result.setValue(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
            } else if (code != null) {
                result.removeSource(provisioning.getUpdaterStatusLiveData());
                result.setValue(new AsyncResult.ErrorResult(new IllegalStateException("update status " + code)));
            }
        } else if (status instanceof AsyncResult.ErrorResult) {
            result.removeSource(provisioning.getUpdaterStatusLiveData());
            result.setValue(new AsyncResult.ErrorResult(((AsyncResult.ErrorResult) status).exception));
        }
    }
}
