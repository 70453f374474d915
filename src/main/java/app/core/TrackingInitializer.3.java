/*
 * Each invoke asks the Koin root scope, reached through the stored ComponentCallbacks, for an
 * AnalyticsTracker, passing along the stored extras and factory.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.j;

// Lazy initializer that resolves the AnalyticsTracker instance.
public final class TrackingInitializer extends eez implements edt {
   private ComponentCallbacks $callbacks;
   private j.aux $extras;
   private edt $factory;

   @Override
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.$callbacks).getRootScope().get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), this.$extras, this.$factory);
   }

   /**
    * Passes 0 to the eez constructor; the three arguments are only kept for invoke.
    */
   public TrackingInitializer(ComponentCallbacks callbacks, j.aux extras, edt factory) {
      super(0);
      this.$callbacks = callbacks;
      this.$extras = extras;
      this.$factory = factory;
   }
}
