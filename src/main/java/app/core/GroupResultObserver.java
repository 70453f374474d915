/*
 * Observes the user-profile AsyncResult and hands it to R.if_.IconCompatParcelizer with a new
 * ResultStateLambda, CurrentUserTypeLogger for exceptions, and UnitSupplier2 as the third
 * callback.
 */
package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class GroupResultObserver implements Observer {
    final HomeViewModel homeViewModel;

    GroupResultObserver(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult result = (AsyncResult) obj;
        R.if_.IconCompatParcelizer(result, new ResultStateLambda(this), CurrentUserTypeLogger.INSTANCE, UnitSupplier2.INSTANCE);
    }
}
