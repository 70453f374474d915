/*
 * Observer that BedtimeViewModel keeps on the controller's time stats; each AsyncResult goes to
 * R.if_.IconCompatParcelizer together with $5 (update the flag and the texts) and the no-ops $2
 * and $4.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class TimeStatsObserver<T> implements Observer {
    final BedtimeViewModel viewModel;

    @Override
    public final void onChanged(final Object o) {
        final AsyncResult asyncResult = (AsyncResult) o;
        // value, error and no-argument callbacks
        R.if_.IconCompatParcelizer(asyncResult, new TimeStatsObserver$5(this), TimeStatsObserver$2.INSTANCE, TimeStatsObserver$4.INSTANCE);
    }

    TimeStatsObserver(final BedtimeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
