/*
 * Observer on the token setter's result: each AsyncResult goes to R.if_.IconCompatParcelizer
 * together with $4$1 (check the ActivationResult), $4$5 (step ERROR) and the no-op $4$3.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class ActivationViewModel$4 implements Observer {
    final ActivationViewModel viewModel;

    @Override
    public final void onChanged(final Object o) {
        final AsyncResult asyncResult = (AsyncResult) o;
        // value, error and no-argument callbacks
        R.if_.IconCompatParcelizer(asyncResult, new ActivationViewModel$4$1(this), new ActivationViewModel$4$5(this), ActivationViewModel$4$3.INSTANCE);
    }

    ActivationViewModel$4(final ActivationViewModel vm) {
        super();
        this.viewModel = vm;
    }
}
