/*
 * Receives each AsyncResult that the group use case's LiveData emits as a source of groupData. It
 * hands the result to R.if_.IconCompatParcelizer with GroupDataLambda as onSuccess,
 * GroupDataErrorHandler, and NoOpLambda as onEmpty.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class GroupDataObserver implements Observer {
    final SubscriptionViewModel2 viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(result, "groupDataResult");
        Function1 onSuccess = new GroupDataLambda(this);
        Function0 onEmpty = NoOpLambda.INSTANCE;
        R.if_.IconCompatParcelizer(result, onSuccess, GroupDataErrorHandler.INSTANCE, onEmpty);
    }

    GroupDataObserver(SubscriptionViewModel2 subscriptionViewModel2) {
        this.viewModel = subscriptionViewModel2;
    }
}
