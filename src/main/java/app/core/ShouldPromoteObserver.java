/*
 * Observes the privacy-promotion AsyncResult and hands it to R.if_.IconCompatParcelizer with a
 * fresh ShouldPromoteLambda on each change, plus IgnoreErrorLambda and UnitSupplier.
 */
package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class ShouldPromoteObserver implements Observer {
    final HomeViewModel homeViewModel;

    ShouldPromoteObserver(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult shouldPromote = (AsyncResult) obj;
        R.if_.IconCompatParcelizer(shouldPromote, new ShouldPromoteLambda(this), IgnoreErrorLambda.INSTANCE, UnitSupplier.INSTANCE);
    }
}
