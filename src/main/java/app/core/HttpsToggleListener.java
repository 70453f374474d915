/*
 * Sends RequestParams on httpsRequests when the HTTPS switch changes. It uses the same split as
 * the other toggle listeners: a user press always sends, and a programmatic change sends only when
 * it differs from httpsEnabled.
 */
package app.core;

import android.widget.CompoundButton;

final class HttpsToggleListener implements CompoundButton.OnCheckedChangeListener {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment).isPressed()) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).httpsRequests.send(new RequestParams(isChecked, true));
         return;
      }

      // Not a user press: only forward changes that differ from the current state.
      Object current = PrivacySettingsFragment.getViewModel$p(this.fragment).httpsEnabled.getValue();
      // Boolean.equals against a null current value is false, so a change made before httpsEnabled
      // holds any value is still sent.
      if (!Boolean.valueOf(isChecked).equals(current)) {
         PrivacySettingsFragment.getViewModel$p(this.fragment).httpsRequests.send(new RequestParams(isChecked, true));
      }

   }

   HttpsToggleListener(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
