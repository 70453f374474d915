/*
 * Mirrors the view model's browsingSwitchEnabled value onto the browsing protection switch, making
 * it tappable or not. The checked state is handled separately by BrowsingToggleObserver.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class BrowsingToggleEnabledObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean it = (Boolean)observed_param;
      Switch toggle = PrivacySettingsFragment.getBrowsingToggleSwitch$p(this.fragment);
      toggle.setEnabled(it);
   }

   BrowsingToggleEnabledObserver(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
