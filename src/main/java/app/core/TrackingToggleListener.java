/*
 * Sends SetTrackingProtectionParams on trackingRequests when the tracking switch changes. A user
 * press always sends. A programmatic change, such as TrackingToggleObserver applying
 * trackingEnabled, sends only when it differs from the current value, so the model's own updates
 * do not come back as requests.
 */
package app.core;

import android.widget.CompoundButton;

final class TrackingToggleListener implements CompoundButton.OnCheckedChangeListener {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (PrivacySettingsFragment.getTrackingToggleSwitch$p(this.fragment).isPressed()) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).trackingRequests.send(new SetTrackingProtectionParams(isChecked, true));
         return;
      }

      // Not a user press: only forward changes that differ from the current state.
      Object current = PrivacySettingsFragment.getViewModel$p(this.fragment).trackingEnabled.getValue();
      // Example: trackingEnabled is false and code calls setChecked(true), so a request is sent.
      // If trackingEnabled is already true, it is skipped.
      if (!Boolean.valueOf(isChecked).equals(current)) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).trackingRequests.send(new SetTrackingProtectionParams(isChecked, true));
      }

   }

   TrackingToggleListener(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
