/*
 * Forwards each Boolean emitted by the observed LiveData into the view model's holder as an
 * AsyncResult.SuccessResult; a value that is not a Boolean throws ClassCastException.
 */
package app.core;

final class SplitInstallObserver implements androidx.lifecycle.Observer {
    private SplitInstallViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        SplitInstallViewModel.access$getHolder$p(this.viewModel).setValue(new AsyncResult.SuccessResult<>(bool));
    }

    SplitInstallObserver(SplitInstallViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
