/*
 * Renders PrivacyTrustedWifiStatus into the trusted Wi-Fi section. The title carries the number of
 * trusted networks. When there is a current network, the status line shows its name plus either a
 * trusted label or an unprotected warning. The status is built as an HTML string and parsed with
 * Html.fromHtml, with the overload chosen by SDK level. With no current network, the status line
 * is hidden and the default title is restored.
 */
package app.core;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

final class TrustedWifiObserver<T> implements Observer {
   private PrivacySettingsFragment fragment;
   private TextView titleView;
   private TextView currentTitleView;
   private TextView currentStatusView;

   @Override
   public final void onChanged(Object observed_param) {
      PrivacyTrustedWifiStatus it = (PrivacyTrustedWifiStatus)observed_param;
      String countSuffix;
      // Example: three trusted networks give " (3)" as the format argument, while an empty list
      // gives "", so no count appears.
      if (it.trustedWifiList.size() != 0) {
         countSuffix = (new StringBuilder()).append(" (").append(it.trustedWifiList.size()).append(')').toString();
      } else {
         countSuffix = "";
      }

      titleView.setText((CharSequence)fragment.getResources().getString(2131887260, countSuffix));
      PrivacyTrustedWifiStatus.WifiStatus currentWifi = it.currentWifi;
      if (currentWifi != null) {
         currentTitleView.setText((CharSequence)fragment.getString(2131887254));
         currentStatusView.setVisibility(0);

         PrivacyTrustedWifiStatus.WifiStatus trustedMatch = null;
         Iterator iterator = it.trustedWifiList.iterator();
         while (iterator.hasNext()) {
            PrivacyTrustedWifiStatus.WifiStatus candidate = (PrivacyTrustedWifiStatus.WifiStatus)iterator.next();
            // Matching uses displaySSID only and is null-safe, and the first equal entry wins.
            if (Objects.equals(candidate.displaySSID, currentWifi.displaySSID)) {
               trustedMatch = candidate;
               break;
            }
         }

         // The network name is shown as HTML, so it must not carry markup of its own.
         String ssidHtml = currentWifi.displaySSID != null ? TextUtils.htmlEncode(currentWifi.displaySSID) : null;
         String status;
         // A trusted match takes priority, so a trusted network that is also unprotected shows the
         // trusted label and no warning.
         if (trustedMatch != null) {
            StringBuilder builder = (new StringBuilder()).append(ssidHtml).append("");
            int color = fragment.requireContext().getColor(2131099886);
            String trustedLabel = fragment.getString(2131887258);
            Object[] formatArgs = new Object[]{Integer.valueOf(color), trustedLabel};
            // The label is wrapped in a font tag whose color is the resolved color int, printed in
            // decimal by %d.
            String coloredLabel = String.format("<font color=%d>%s</font>", Arrays.copyOf(formatArgs, formatArgs.length));
            status = builder.append(coloredLabel).toString();
         } else if (it.protectedStatusKnown && !currentWifi.isProtected) {
            status = (new StringBuilder()).append(ssidHtml).append("").append(fragment.getString(2131887259)).toString();
         } else {
            status = ssidHtml;
         }

         // The flags overload of Html.fromHtml exists from API 24, so older devices use the
         // single-argument form.
         if (Build.VERSION.SDK_INT >= 24) {
            currentStatusView.setText((CharSequence)Html.fromHtml(status, 63));
         } else {
            currentStatusView.setText((CharSequence)Html.fromHtml(status));
         }
      } else {
         // Resets the title and hides the status line so text from an earlier network does not
         // linger.
         currentTitleView.setText((CharSequence)fragment.getString(2131887257));
         currentStatusView.setVisibility(8);
      }

   }

   TrustedWifiObserver(PrivacySettingsFragment fragment, TextView titleView, TextView currentTitleView, TextView currentStatusView) {
      this.fragment = fragment;
      this.titleView = titleView;
      this.currentTitleView = currentTitleView;
      this.currentStatusView = currentStatusView;
   }
}
