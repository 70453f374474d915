/*
 * Mirrors the observed tracking-allowed boolean onto the tracking switch; setChecked fires the
 * switch's checked-change listener only when the state actually changes.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class TrackingSwitchObserver<T> implements Observer<T> {

    private Switch trackingSwitch;

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        Switch switchView = this.trackingSwitch;
        Checks.valueNotNull(switchView, "trackingSwitch");
        Checks.valueNotNull(bool, "");
        switchView.setChecked(bool.booleanValue());
    }

    TrackingSwitchObserver(Switch switchView) {
        this.trackingSwitch = switchView;
    }
}
