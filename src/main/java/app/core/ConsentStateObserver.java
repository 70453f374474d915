/*
 * Forwards each non-null Boolean emitted by a watched LiveData into the owning
 * ConsentStateViewModel's mediator as a SuccessResult. A null emission is dropped and the last
 * published value stays.
 */
package app.core;
import androidx.lifecycle.Observer;

final class ConsentStateObserver implements Observer {
    private ConsentStateViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Boolean enabled = (Boolean) value;
        if (enabled != null) {
            boolean booleanValue = enabled;
            ConsentStateViewModel.liveDataOf(viewModel)
                    .setValue(new AsyncResult.SuccessResult<>(booleanValue));
        }
    }

    ConsentStateObserver(ConsentStateViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
