/*
 * Pushes each browsingEnabled value onto the browsing switch, and disables the HTTPS switch
 * whenever that leaves browsing unchecked.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class BrowsingToggleObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean it = (Boolean)observed_param;
      Switch toggle = PrivacySettingsFragment.getBrowsingToggleSwitch$p(this.fragment);
      // This fires BrowsingToggleListener, which sends nothing because the new state already
      // equals browsingEnabled. Re-enabling HTTPS is left to that listener and
      // HttpsToggleEnabledObserver.
      toggle.setChecked(it);
      // HTTPS protection can only be changed while browsing protection is on.
      if (!PrivacySettingsFragment.getBrowsingToggleSwitch$p(this.fragment).isChecked()) {
         toggle = PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment);
         toggle.setEnabled(false);
      }

   }

   BrowsingToggleObserver(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
