/*
 * Observer that ActivationViewModel adds for the VPN service info result; each change is cast to
 * AsyncResult and passed on with three callbacks: $1$4 (start activation with the info), $1$3 (set
 * ERROR) and the shared no-op $1$1.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class ActivationViewModel$1 implements Observer {
    final ActivationViewModel this$0;

    @Override
    public final void onChanged(final Object o) {
        final AsyncResult asyncResult = (AsyncResult) o;
        // value, error and no-argument callbacks
        R.if_.IconCompatParcelizer(asyncResult, new ActivationViewModel$1$4(this), new ActivationViewModel$1$3(this), ActivationViewModel$1$1.INSTANCE);
    }

    ActivationViewModel$1(final ActivationViewModel this$0) {
        super();
        this.this$0 = this$0;
    }
}
