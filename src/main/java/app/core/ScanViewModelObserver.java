/*
 * Forwards each value from the scanner's status LiveData into the owning ScanViewModel's results,
 * so observers of results see every scan update.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ScanViewModelObserver implements Observer {
    private ScanViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult)value;
        ScanViewModel.getResults(viewModel).setValue(result);
    }

    ScanViewModelObserver(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
