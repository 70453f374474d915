package app.core;

import app.core.eex;
import androidx.lifecycle.Observer;

/**
 * Observer that forwards each Boolean from the accepted live data to its EulaNotificationsAction
 * through applyPending.
 */
final class EulaObserver implements Observer {

   EulaObserver(EulaNotificationsAction action) {
      this.action = action;
   }

   @Override
   public final void onChanged(Object value) {
      Boolean pending = (Boolean)value;
      EulaNotificationsAction action = this.action;
      // The value is passed to eex.MediaBrowserCompat$CustomActionResultReceiver under its name
      // before applyPending unboxes it.
      eex.MediaBrowserCompat$CustomActionResultReceiver(pending, "pending");
      EulaNotificationsAction.applyPending(action, pending);
   }

   private EulaNotificationsAction action;
}
