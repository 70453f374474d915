package app.core;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import app.core.edu;
import app.core.eez;

// Maps a successful result to its status and anything else to null.
final class TrackingStatusMapper extends eez implements edu {

    @Override
    public final Object invoke(Object value) {
        AsyncResult result = (AsyncResult)value;
        return result instanceof AsyncResult.SuccessResult
                ? (TrackingStatisticsStatus) ((AsyncResult.SuccessResult) result).value : null;
    }

    public static final TrackingStatusMapper INSTANCE = new TrackingStatusMapper();
    TrackingStatusMapper() {
        super(1);
    }

}
