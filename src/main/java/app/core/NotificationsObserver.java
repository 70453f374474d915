/*
 * Switches the notifications section between two layouts depending on the observed boolean. When
 * true, the section for devices with notification channels is shown, and its description text is
 * turned into tappable links that the fragment handles. When false, the section for devices
 * without channels gets its title and description text and a switch bound to the push-message
 * preference. Either branch shows one section and sets the other GONE (8).
 */
package app.core;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telteno.ms.elisa.yritystietoturva.R;

final class NotificationsObserver<T> implements Observer<T> {

    /**
     * Package-visible so NotificationSwitchClickListener can reach the fragment's view model
     * through SettingsFragment2.getViewModel.
     */
    final SettingsFragment2 fragment;

    private View settingsLayout;

    private View withChannelsView;

    private View withoutChannelsView;

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        Checks.valueNotNull(bool, "available");
        String withoutName = "notificationViewDevicesWithoutNotificationChannels";
        String withName = "notificationViewDevicesWithNotificationChannels";
        String descriptionName = "notificationsDescription";
        String formattedName = "getString(R.string\n     \u2026                      \"\")";
        if (bool.booleanValue()) {
            TextView notificationsDescription = (TextView) this.settingsLayout.findViewById(R.id.setting_notifications_description_for_devices_with_notification_channels);
            Checks.valueNotNull(notificationsDescription, descriptionName);
            // LinkMovementMethod is what makes the link spans added by linkify respond to taps;
            // without it the links are drawn but ignore clicks.
            notificationsDescription.setMovementMethod(LinkMovementMethod.getInstance());
            String string = this.fragment.getString(2131887263, "");
            Checks.valueNotNull(string, formattedName);
            // The fragment is passed as the link callback, so a tapped link ends in
            // SettingsFragment2.onUrlClick, which opens the system notification settings for this
            // app.
            ContentFormatter.linkify(notificationsDescription, string, this.fragment);
            View notificationViewDevicesWithNotificationChannels = this.withChannelsView;
            Checks.valueNotNull(notificationViewDevicesWithNotificationChannels, withName);
            notificationViewDevicesWithNotificationChannels.setVisibility(0);
            View notificationViewDevicesWithoutNotificationChannels = this.withoutChannelsView;
            Checks.valueNotNull(notificationViewDevicesWithoutNotificationChannels, withoutName);
            notificationViewDevicesWithoutNotificationChannels.setVisibility(8);
            return;
        }
        // Title, description and switch are looked up inside the without-channels section by the
        // same ids that the other setting rows share.
        TextView notificationTitle = (TextView) this.withoutChannelsView.findViewById(2131297126);
        TextView notificationDescription = (TextView) this.withoutChannelsView.findViewById(R.id.setting_description);
        Checks.valueNotNull(notificationTitle, "notificationTitle");
        notificationTitle.setText(this.fragment.getString(2131887267));
        Checks.valueNotNull(notificationDescription, "notificationDescription");
        notificationDescription.setText(this.fragment.getString(2131887264));
        Switch notificationsSwitch = (Switch) this.withoutChannelsView.findViewById(2131297125);
        // The switch's checked state follows shouldShowPush for the lifetime of the fragment's
        // view, while user taps are written back by NotificationSwitchClickListener.
        SettingsFragment2.getViewModel(this.fragment).shouldShowPush.observe(this.fragment.getViewLifecycleOwner(), new NotificationSwitchObserver(notificationsSwitch));
        notificationsSwitch.setOnClickListener(new NotificationSwitchClickListener(this, notificationsSwitch));
        View notificationViewDevicesWithoutNotificationChannels = this.withoutChannelsView;
        Checks.valueNotNull(notificationViewDevicesWithoutNotificationChannels, withoutName);
        notificationViewDevicesWithoutNotificationChannels.setVisibility(0);
        View notificationViewDevicesWithNotificationChannels = this.withChannelsView;
        Checks.valueNotNull(notificationViewDevicesWithNotificationChannels, withName);
        notificationViewDevicesWithNotificationChannels.setVisibility(8);
    }

    NotificationsObserver(SettingsFragment2 settingsFragment, View view, View view2, View view3) {
        this.fragment = settingsFragment;
        this.settingsLayout = view;
        this.withChannelsView = view2;
        this.withoutChannelsView = view3;
    }
}
