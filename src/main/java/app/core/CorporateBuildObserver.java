/*
 * Observes the corporate build use case for AboutViewModel. Each AsyncResult must be non-null; it
 * is passed to R.if_.IconCompatParcelizer along with FlagUpdater, ErrorHandler and UnitSupplier as
 * callbacks.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class CorporateBuildObserver implements Observer {
    final AboutViewModel $this_package;

    CorporateBuildObserver(AboutViewModel aboutViewModel) {
        this.$this_package = aboutViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(asyncResult, "");
        R.if_.IconCompatParcelizer(asyncResult, new FlagUpdater(this), ErrorHandler.INSTANCE, UnitSupplier.INSTANCE);
    }
}
