package app.core;

import app.core.iv;

final class ScanViewModelObserver implements iv {
    private ScanViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult)value;
        ScanViewModel.getResults(viewModel).MediaBrowserCompat$CustomActionResultReceiver(result);
    }

    ScanViewModelObserver(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
