/*
 * Maps a connection status to the final screen: CONNECTED and NO_NETWORK go to setup succeeded,
 * CONNECTING waits, and any other state or null goes to setup failed, with the fragment dismissed
 * after each decision.
 */
package app.core;
import androidx.lifecycle.Observer;

public final class VpnConnectionResultObserver<T> implements Observer<T> {
    private VpnConnectionObserver observer;

    public VpnConnectionResultObserver(VpnConnectionObserver vpnConnectionObserver) {
        this.observer = vpnConnectionObserver;
    }

    @Override
    public final void onChanged(Object connectionStatus) {
        ConnectionStatus connectionStatus2 = (ConnectionStatus)connectionStatus;
        // Null and unlisted states leave the switch and fall through to the failure path below.
        if (connectionStatus2 != null) {
            switch (connectionStatus2) {
                case CONNECTING:
                    return;
                case CONNECTED:
                // NO_NETWORK counts as success here, the same as CONNECTED.
                case NO_NETWORK:
                    PrivacyProtectionUnlockedDialogFragment.getViewModel(this.observer.fragment).navigation.setValue(new NavigationParams(Screen.PRIVACY_PROTECTION_SETUP_SUCCEEDED));
                    this.observer.fragment.dismiss();
                    return;
                default:
                    break;
            }
        }
        PrivacyProtectionUnlockedDialogFragment.getViewModel(this.observer.fragment).navigation.setValue(new NavigationParams(Screen.PRIVACY_PROTECTION_SETUP_FAILED));
        this.observer.fragment.dismiss();
    }
}
