/*
 * Shows or hides the browsing, HTTPS and tracking rows together from the wifiAvailable value. True
 * sets all three to View.VISIBLE (0) and false to View.GONE (8), so the rows never differ in
 * visibility.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class ToggleVisibilityObserver<T> implements Observer {
   private View browsingToggleView;
   private ConstraintHostLayout trackingToggleView;
   private View httpsToggleView;

   @Override
   public final void onChanged(Object observed_param) {
      Boolean available = (Boolean)observed_param;
      if (available.booleanValue()) {
         View toggleView = browsingToggleView;
         toggleView.setVisibility(0);
         toggleView = trackingToggleView;
         toggleView.setVisibility(0);
         toggleView = httpsToggleView;
         toggleView.setVisibility(0);
      } else {
         View toggleView = browsingToggleView;
         toggleView.setVisibility(8);
         toggleView = trackingToggleView;
         toggleView.setVisibility(8);
         toggleView = httpsToggleView;
         toggleView.setVisibility(8);
      }

   }

   /**
    * Parameter order is browsing, tracking, HTTPS. The tracking row is typed as
    * ConstraintHostLayout, matching how the fragment looks it up.
    */
   ToggleVisibilityObserver(View browsingToggleView, ConstraintHostLayout trackingToggleView, View httpsToggleView) {
      this.browsingToggleView = browsingToggleView;
      this.trackingToggleView = trackingToggleView;
      this.httpsToggleView = httpsToggleView;
   }
}
