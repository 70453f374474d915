/*
 * Each invoke asks the Koin root scope, reached through the stored ComponentCallbacks, for a
 * UserAgentBuilder, passing along the stored extras and factory.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.j;

// Lazy initializer that resolves the UserAgentBuilder instance.
public final class UserAgentInitializer extends eez implements edt {
   private ComponentCallbacks $callbacks;
   private j.aux $extras;
   private edt $factory;

   @Override
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.$callbacks).getRootScope().get(efg.MediaBrowserCompat$CustomActionResultReceiver(UserAgentBuilder.class), this.$extras, this.$factory);
   }

   /**
    * Passes 0 to the eez constructor; the three arguments are only kept for invoke.
    */
   public UserAgentInitializer(ComponentCallbacks callbacks, j.aux extras, edt factory) {
      super(0);
      this.$callbacks = callbacks;
      this.$extras = extras;
      this.$factory = factory;
   }
}
