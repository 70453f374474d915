package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.iv;

final class DataUsageObserver implements iv {
    final AntiVirusViewModel viewModel;

    DataUsageObserver(AntiVirusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        edu onSuccess = new SetDataUsageFunction(this);
        edt fallback = EmptyAction.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, ErrorHandler.INSTANCE, fallback);
    }
}
