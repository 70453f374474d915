/*
 * Turns changes of the browsing protection switch into BrowsingProtectionParams requests on the
 * view model, and enables the HTTPS switch to match. A user press always sends. A programmatic
 * change sends only when it differs from browsingEnabled, so the observer's own setChecked does
 * not loop back as a request.
 */
package app.core;

import android.widget.CompoundButton;

final class BrowsingToggleListener implements CompoundButton.OnCheckedChangeListener {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (PrivacySettingsFragment.getBrowsingToggleSwitch$p(this.fragment).isPressed()) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).browsingRequests.send(new BrowsingProtectionParams(isChecked, true));
         PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment).setEnabled(isChecked);
         return;
      }

      // Not a user press: only forward changes that differ from the current state.
      Object current = PrivacySettingsFragment.getViewModel$p(this.fragment).browsingEnabled.getValue();
      // Example: BrowsingToggleObserver receives true and calls setChecked(true). Here isChecked
      // is true and current is true, so nothing is sent.
      if (!Boolean.valueOf(isChecked).equals(current)) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).browsingRequests.send(new BrowsingProtectionParams(isChecked, true));
         PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment).setEnabled(isChecked);
      }

   }

   BrowsingToggleListener(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
