/*
 * Applies httpsSwitchEnabled to the HTTPS switch only while the browsing switch is checked.
 * Otherwise the HTTPS switch stays disabled whatever the value.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class HttpsToggleEnabledObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean it = (Boolean)observed_param;
      Switch toggle = PrivacySettingsFragment.getBrowsingToggleSwitch$p(this.fragment);
      boolean browsingChecked = toggle.isChecked();
      // Example: value true with browsing unchecked leaves HTTPS disabled. Value true with
      // browsing checked enables it.
      if (browsingChecked) {
         toggle = PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment);
         toggle.setEnabled(it);
      } else {
         toggle = PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment);
         toggle.setEnabled(false);
      }

   }

   HttpsToggleEnabledObserver(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
