/*
 * Mirrors the observed boolean onto the notifications switch; setChecked does not fire the
 * switch's click listener, so values pushed from the model are not written back.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class NotificationSwitchObserver<T> implements Observer<T> {

    private Switch notificationsSwitch;

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        Switch switchView = this.notificationsSwitch;
        Checks.valueNotNull(switchView, "notificationsSwitch");
        Checks.valueNotNull(bool, "enabled");
        switchView.setChecked(bool.booleanValue());
    }

    NotificationSwitchObserver(Switch switchView) {
        this.notificationsSwitch = switchView;
    }
}
