/*
 * Success callback for DismissalResultObserver: unboxes the Boolean result, stores it as the view
 * model's dismissed flag, then recomputes showNaggingBanner.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DismissalSuccessLambda extends LambdaBase implements Function1 {
    private DismissalResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        boolean dismissed = (Boolean) value;
        // The flag must be stored before updateNaggingBanner runs, because that method reads it to
        // decide whether the banner stays hidden.
        SubscriptionViewModel2.setBannerDismissed(observer.viewModel, dismissed);
        SubscriptionViewModel2.updateNaggingBanner(observer.viewModel);
        return Unit.INSTANCE;
    }

    DismissalSuccessLambda(DismissalResultObserver o) {
        super(1);
        this.observer = o;
    }
}
