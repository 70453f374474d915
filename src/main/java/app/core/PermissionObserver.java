/*
 * Switches the trusted Wi-Fi section between its normal and permission-request layouts from the
 * permissionNeeded value. The three views are captured at construction and always toggled as a
 * group.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class PermissionObserver<T> implements Observer {
   private View currentWifiLayout;
   private View permissionWarning;
   private View permissionLayout;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean needed = (Boolean)observed_param;
      // True hides the current Wi-Fi layout (8 is View.GONE) and shows the warning and permission
      // layout (0 is View.VISIBLE). False does the reverse, so only one side is ever visible.
      if (needed.booleanValue()) {
         View target = currentWifiLayout;
         target.setVisibility(8);
         target = permissionWarning;
         target.setVisibility(0);
         target = permissionLayout;
         target.setVisibility(0);
      } else {
         View target = currentWifiLayout;
         target.setVisibility(0);
         target = permissionWarning;
         target.setVisibility(8);
         target = permissionLayout;
         target.setVisibility(8);
      }

   }

   PermissionObserver(View currentWifiLayout, View permissionWarning, View permissionLayout) {
      this.currentWifiLayout = currentWifiLayout;
      this.permissionWarning = permissionWarning;
      this.permissionLayout = permissionLayout;
   }
}
