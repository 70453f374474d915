/*
 * Maps a data-usage AsyncResult to a DataUsageLevel. A SuccessResult yields its value cast to
 * DataUsageLevel, and any other result yields UNMETERED.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class DataUsageStateMapper extends eez implements edu {
    public static final DataUsageStateMapper INSTANCE = new DataUsageStateMapper();

    DataUsageStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AsyncResult features = (AsyncResult) p1;
        if (!(features instanceof AsyncResult.SuccessResult)) {
            return DataUsageLevel.UNMETERED;
        }
        // A null success value passes through as null.
        return (DataUsageLevel) ((AsyncResult.SuccessResult) features).value;
    }
}
