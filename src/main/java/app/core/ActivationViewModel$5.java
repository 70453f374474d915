/*
 * Observer on the provisioning finish result: each AsyncResult goes to R.if_.IconCompatParcelizer
 * together with $5$3 (resolve the next launch target), $5$2 (step ERROR) and the no-op $5$4.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class ActivationViewModel$5 implements Observer {
    final ActivationViewModel viewModel;

    @Override
    public final void onChanged(final Object o) {
        final AsyncResult asyncResult = (AsyncResult) o;
        // value, error and no-argument callbacks
        R.if_.IconCompatParcelizer(asyncResult, new ActivationViewModel$5$3(this), new ActivationViewModel$5$2(this), ActivationViewModel$5$4.INSTANCE);
    }

    ActivationViewModel$5(final ActivationViewModel vm) {
        super();
        this.viewModel = vm;
    }
}
