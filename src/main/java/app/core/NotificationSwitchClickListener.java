/*
 * Handles a tap on the in-app notification switch by reading its new checked state, saving it
 * through the view model's push-message use case and recording a tracking event that carries that
 * state.
 */
package app.core;

import android.view.View;
import android.widget.Switch;

import org.json.JSONObject;

final class NotificationSwitchClickListener implements View.OnClickListener {

    private NotificationsObserver observer;

    private Switch notificationsSwitch;

    @Override
    public final void onClick(View view) {
        PrivacyViewModel2 viewModel = SettingsFragment2.getViewModel(this.observer.fragment);
        Switch notificationsSwitch = this.notificationsSwitch;
        Checks.valueNotNull(notificationsSwitch, "notificationsSwitch");
        // Read inside onClick, after the switch has toggled itself, so this is the state the user
        // just chose.
        boolean isChecked = notificationsSwitch.isChecked();
        viewModel.setShouldShowInAppPushMessagesUseCase.execute(isChecked);
        JSONObject payload = viewModel.tracking.buildParams("switch_is_checked", Boolean.valueOf(isChecked));
        viewModel.tracking.trackEvent("settings_view", "receive_important_app_updates_switch_action", payload, null, true);
    }

    NotificationSwitchClickListener(NotificationsObserver notificationsObserver, Switch switchView) {
        this.observer = notificationsObserver;
        this.notificationsSwitch = switchView;
    }
}
