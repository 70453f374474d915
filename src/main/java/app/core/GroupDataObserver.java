package app.core;

import androidx.appcompat.R;

final class GroupDataObserver implements Observer {
    final SubscriptionViewModel2 viewModel;

    @Override
    public final void onChanged(Object value) {
        UseCaseResult result = (UseCaseResult) value;
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(result, "groupDataResult");
        Function1 onSuccess = new GroupDataLambda(this);
        Function0 onEmpty = NoOpLambda.INSTANCE;
        R.if_.IconCompatParcelizer(result, onSuccess, StringDecoder.INSTANCE, onEmpty);
    }

    GroupDataObserver(SubscriptionViewModel2 subscriptionViewModel2) {
        this.viewModel = subscriptionViewModel2;
    }
}
