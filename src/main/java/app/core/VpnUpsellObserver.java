/*
 * LiveData observer that casts each update to an AsyncResult of Boolean. It hands that result to
 * R.if_.IconCompatParcelizer along with a value handler bound to this observer and shared error
 * and empty handlers.
 */
package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class VpnUpsellObserver<T> implements Observer {
    final ProtectionStatusViewModel viewModel;

    VpnUpsellObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> vpnUpsellEnabled = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(vpnUpsellEnabled, new VpnUpsellValueHandler(this), VpnUpsellErrorHandler.INSTANCE, VpnUpsellEmptyAction.INSTANCE);
    }
}
