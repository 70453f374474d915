package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.io_2;
import app.core.j;

// Lazy initializer that resolves the SubscriptionViewModelCorporate for its owner.
public final class ViewModelInitializer extends eez implements edt {
   private io_2 $owner;
   private j.aux $extras;
   private edt $factory;

   @Override
   public final Object invoke() {
      // Looks up the view model for $owner by class, passing $extras and $factory through
      // unchanged.
      return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.$owner, efg.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionViewModelCorporate.class), this.$extras, this.$factory);
   }

   public ViewModelInitializer(io_2 owner, j.aux extras, edt factory) {
      super(0);
      this.$owner = owner;
      this.$extras = extras;
      this.$factory = factory;
   }
}
