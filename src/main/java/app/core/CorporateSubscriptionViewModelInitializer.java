package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

// Lazy initializer that resolves the SubscriptionViewModelCorporate for its owner.
public final class CorporateSubscriptionViewModelInitializer extends eez implements edt {
   private LifecycleOwner $owner;
   private j.aux $extras;
   private edt $factory;

   @Override
   public final Object invoke() {
      // Looks up the view model for $owner by class, passing $extras and $factory through
      // unchanged.
      return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.$owner, efg.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionStatusViewModel.class), this.$extras, this.$factory);
   }

   public CorporateSubscriptionViewModelInitializer(LifecycleOwner owner, j.aux extras, edt factory) {
      super(0);
      this.$owner = owner;
      this.$extras = extras;
      this.$factory = factory;
   }
}
