package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TrackingStatisticsViewModel extends ViewModel {
    final PrivacyStatusAction trackingDataUseCase;
    final MutableLiveData<AsyncResult<TrackingStatisticsStatus>> trackingStatistics;
    final LiveData<TrackingStatisticsStatus> trackingStatus;
    /** The use case and the LiveData it fills, under the names the protection log asks them by. */
    final PrivacyStatusAction requests;
    final MutableLiveData<AsyncResult<TrackingStatisticsStatus>> requestKey;

    public TrackingStatisticsViewModel(PrivacyStatusAction getTrackingDataUseCase) {
        super();
        eex.IconCompatParcelizer(getTrackingDataUseCase, "getTrackingDataUseCase");
        this.trackingDataUseCase = getTrackingDataUseCase;
        this.requests = getTrackingDataUseCase;
        this.trackingStatistics = new MutableLiveData<AsyncResult<TrackingStatisticsStatus>>();
        this.requestKey = this.trackingStatistics;
        this.trackingStatus = LiveDataTransformationsKt.map((LiveData<AsyncResult<TrackingStatisticsStatus>>)(this.trackingStatistics), (edu) TrackingStatusMapper.INSTANCE);
        this.trackingDataUseCase.execute(ebh.read, this.trackingStatistics);
    }

}
