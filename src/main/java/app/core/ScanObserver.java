/*
 * Observer that wraps each DeleteOperationData it receives in an AsyncResult.SuccessResult and
 * sets it on its view model's results holder.
 */
package app.core;
import androidx.lifecycle.Observer;

final class ScanObserver implements Observer {
  private ScanViewModel2 viewModel;

  @Override
  public final void onChanged(Object input) {
    DeleteOperationData deleteData = (DeleteOperationData) input;
    ScanViewModel2.getResults(this.viewModel).setValue(new AsyncResult.SuccessResult<>(deleteData));
  }

  ScanObserver(ScanViewModel2 viewModel) {
    this.viewModel = viewModel;
  }
}
