/*
 * Watches the dismissal use case's result for one SubscriptionViewModel2 and hands each
 * AsyncResult to R.if_.IconCompatParcelizer. It passes three callbacks: a success lambda that
 * records the dismissal and recomputes the banner, the shared DismissalErrorLambda and the shared
 * DismissalEmptyLambda.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class DismissalResultObserver implements Observer {
    final SubscriptionViewModel2 viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(result, "it");
        // A new success lambda is built on each change so it can reach this observer's viewModel.
        Function1 onSuccess = new DismissalSuccessLambda(this);
        Function0 onEmpty = DismissalEmptyLambda.INSTANCE;
        R.if_.IconCompatParcelizer(result, onSuccess, DismissalErrorLambda.INSTANCE, onEmpty);
    }

    DismissalResultObserver(SubscriptionViewModel2 subscriptionViewModel2) {
        this.viewModel = subscriptionViewModel2;
    }
}
