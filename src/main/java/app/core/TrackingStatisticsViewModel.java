package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.jb;

public final class TrackingStatisticsViewModel extends jb {
    final PrivacyStatusAction trackingDataUseCase;
    final MutableLiveData2<AsyncResult<TrackingStatisticsStatus>> trackingStatistics;
    final LiveData<TrackingStatisticsStatus> trackingStatus;

    public TrackingStatisticsViewModel(PrivacyStatusAction getTrackingDataUseCase) {
        super();
        eex.IconCompatParcelizer(getTrackingDataUseCase, "getTrackingDataUseCase");
        this.trackingDataUseCase = getTrackingDataUseCase;
        this.trackingStatistics = new MutableLiveData2<AsyncResult<TrackingStatisticsStatus>>();
        this.trackingStatus = LiveDataTransformationsKt.map((LiveData<AsyncResult<TrackingStatisticsStatus>>)(this.trackingStatistics), (edu) TrackingStatusMapper.INSTANCE);
        this.trackingDataUseCase.execute(ebh.read, this.trackingStatistics);
    }

}
