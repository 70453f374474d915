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

    public TrackingStatisticsViewModel(PrivacyStatusAction getTrackingDataUseCase) {
        super();
        eex.IconCompatParcelizer(getTrackingDataUseCase, "getTrackingDataUseCase");
        this.trackingDataUseCase = getTrackingDataUseCase;
        this.trackingStatistics = new MutableLiveData<AsyncResult<TrackingStatisticsStatus>>();
        this.trackingStatus = LiveDataTransformationsKt.map((LiveData<AsyncResult<TrackingStatisticsStatus>>)(this.trackingStatistics), (edu) TrackingStatusMapper.INSTANCE);
        this.trackingDataUseCase.execute(ebh.read, this.trackingStatistics);
    }

}
