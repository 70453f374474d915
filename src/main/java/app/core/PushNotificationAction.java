package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Reports the push registration state (FCM status flags). The parameters argument must be an ebh.
 */
public final class PushNotificationAction extends LiveDataTask {
   private final SettingsProvider push;

   public PushNotificationAction(SettingsProvider push) {
      super();
      eex.IconCompatParcelizer(push, "push");
      this.push = push;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      return this.push.getRegistrationState();
   }
}
