/*
 * Observer on the corporate-build source. It casts each value to AsyncResult and passes it to
 * R.if_.IconCompatParcelizer, together with a SetDataUsageFunction bound to this observer,
 * ErrorHandler.INSTANCE and EmptyAction.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

final class DataUsageObserver implements Observer {
    final AntiVirusViewModel viewModel;

    DataUsageObserver(AntiVirusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        edu onSuccess = new SetDataUsageFunction(this);
        Function0 fallback = EmptyAction.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, ErrorHandler.INSTANCE, fallback);
    }
}
