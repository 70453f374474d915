package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

final class TrustedWifiClickListener implements View.OnClickListener {
   private PrivacySettingsFragment fragment;

   @Override
   public final void onClick(View it) {
      BrowsingProtectionViewModel viewModel = PrivacySettingsFragment.getViewModel$p(this.fragment);
      // The decoded string is not used.
      BrowsingProtectionViewModel.lookupString(24 - Color.argb(0, 0, 0, 0), new char[]{}, (byte)((ViewConfiguration.getTouchSlop() >> 8) + 114)).intern();
      // Only open the trusted Wi-Fi screen once no permission is missing.
      if (Boolean.FALSE.equals(viewModel.permissionNeeded.getValue())) {
         viewModel.navigation.send(new NavigationParams(Screen.SETTINGS_TRUSTED_WIFI));
      }

   }

   TrustedWifiClickListener(PrivacySettingsFragment fragment) {
      this.fragment = fragment;
   }
}
