/*
 * Mirrors each protectionActive value onto the protection switch. Values must be non-null, because
 * setChecked unboxes the Boolean.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class ProtectionActiveObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Boolean active = (Boolean) value;
        Switch s = TrafficProtectionFragment.getProtectionLogToggleSwitch(fragment);
        // This programmatic change reaches ProtectionSwitchListener, which sends nothing when the
        // new state already matches protectionActive.
        s.setChecked(active);
    }

    ProtectionActiveObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
