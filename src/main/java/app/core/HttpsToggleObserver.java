/*
 * Copies each httpsEnabled value onto the HTTPS switch's checked state. The resulting callback in
 * HttpsToggleListener sends nothing, because the state already matches.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class HttpsToggleObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean it = (Boolean)observed_param;
      Switch toggle = PrivacySettingsFragment.getBrowsingHttpsToggleSwitch$p(this.fragment);
      toggle.setChecked(it);
   }

   HttpsToggleObserver(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
