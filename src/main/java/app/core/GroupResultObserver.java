package app.core;

import androidx.appcompat.R;

import app.core.iv;

final class GroupResultObserver implements iv {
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
