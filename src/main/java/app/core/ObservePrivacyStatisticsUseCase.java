package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Use case: observes the VPN statistics (protected bytes, blocked harmful sites and trackers).
 * Each change arrives in liveData as an AsyncResult; stopping detaches the statistics source.
 */
public final class ObservePrivacyStatisticsUseCase extends BaseViewModel<Unit, PrivacyStatisticsStatus> {
    private final ProvisioningViewModel privacy;

    /** The same holder as liveData, under the names the screens use. */
    public final LiveDataHolder<AsyncResult<PrivacyStatisticsStatus>> statistics = liveData;
    public final LiveDataHolder<AsyncResult<PrivacyStatisticsStatus>> results = liveData;

    private final Observer<PrivacyStatisticsStatus> statisticsObserver = new Observer<PrivacyStatisticsStatus>() {
        @Override
        public void onChanged(PrivacyStatisticsStatus status) {
            if (status != null) {
                liveData.setValue(new AsyncResult.SuccessResult<>(status));
            }
        }
    };

    public ObservePrivacyStatisticsUseCase(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void onEvent(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        LiveData<PrivacyStatisticsStatus> source = this.privacy.getStatistics();
        this.liveData.removeSource(source);
        this.liveData.addSource(source, this.statisticsObserver);
    }

    public final void observe(Unit parameters) {
        start(parameters);
    }

    public final void stop() {
        clear();
    }

    public final void cancel() {
        clear();
    }

    @Override
    public final void onCleared() {
        this.liveData.removeSource(this.privacy.getStatistics());
    }
}
