/*
 * Observer on the activation dispatcher's result: each AsyncResult goes to
 * R.if_.IconCompatParcelizer together with $3$3 (step START_ACTIVATION), $3$2 (log and step ERROR)
 * and the no-op $3$4.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class ActivationViewModel$3 implements Observer {
    final ActivationViewModel viewModel;

    @Override
    public final void onChanged(final Object o) {
        final AsyncResult asyncResult = (AsyncResult) o;
        // value, error and no-argument callbacks
        R.if_.IconCompatParcelizer(asyncResult, new ActivationViewModel$3$3(this), new ActivationViewModel$3$2(this), ActivationViewModel$3$4.INSTANCE);
    }

    ActivationViewModel$3(final ActivationViewModel vm) {
        super();
        this.viewModel = vm;
    }
}
