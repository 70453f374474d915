/*
 * Handles taps on the permission button. It asks the view model to navigate to the trusted Wi-Fi
 * permission dialog and records the action in analytics.
 */
package app.core;

import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

final class PermissionClickListener implements View.OnClickListener {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onClick(View it) {
      BrowsingProtectionViewModel viewModel = PrivacySettingsFragment.getViewModel$p(this.fragment);
      // The decoded string is not used.
      BrowsingProtectionViewModel.lookupString(24 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, (byte)(118 - AndroidCharacter.getEastAsianWidth('0'))).intern();
      viewModel.navigation.send(new NavigationParams(Screen.TRUSTED_WIFI_PERMISSION_DIALOG));
      // The first argument matches PrivacySettingsFragment.getScreenName, so the action is logged
      // against this screen.
      viewModel.analytics.logAction("settings_privacy_view", "trusted_wifi_allow_permissions_action", null, null, false);
   }

   PermissionClickListener(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
