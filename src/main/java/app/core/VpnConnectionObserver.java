/*
 * Watches the view model's connectionStatus and, on a CONNECTING state, shows the loading spinner
 * and hands the final result to a VpnConnectionResultObserver on the same LiveData. Every other
 * state, and null, is ignored here.
 */
package app.core;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class VpnConnectionObserver<T> implements Observer<T> {
    final PrivacyProtectionUnlockedDialogFragment fragment;

    public VpnConnectionObserver(PrivacyProtectionUnlockedDialogFragment privacyProtectionUnlockedDialogFragment) {
        this.fragment = privacyProtectionUnlockedDialogFragment;
    }

    @Override
    public final void onChanged(Object connectionStatus) {
        ConnectionStatus connectionStatus2 = (ConnectionStatus)connectionStatus;
        // Null skips the switch, since switching on a null enum would throw NullPointerException.
        if (connectionStatus2 != null) {
            switch (connectionStatus2) {
                case CONNECTING:
                    PrivacyProtectionUnlockedDialogFragment.showLoading(this.fragment);
                    LiveData<ConnectionStatus> liveData = (LiveData) PrivacyProtectionUnlockedDialogFragment.getViewModel(this.fragment).connectionStatus;
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
                    // A newly added observer receives the current value, CONNECTING, right away
                    // while the view is active, and VpnConnectionResultObserver ignores it.
                    liveData.observe(viewLifecycleOwner, new VpnConnectionResultObserver(this));
                    break;
                default:
                    break;
            }
        }
    }
}
