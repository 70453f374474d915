/*
 * Mirrors trackingSwitchEnabled onto the tracking switch's enabled state. Unlike HTTPS, no other
 * switch gates it.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class TrackingToggleEnabledObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean it = (Boolean)observed_param;
      Switch toggle = PrivacySettingsFragment.getTrackingToggleSwitch$p(this.fragment);
      toggle.setEnabled(it);
   }

   TrackingToggleEnabledObserver(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
