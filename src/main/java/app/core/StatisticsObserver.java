/*
 * Observer for privacy statistics: each AsyncResult goes to AsyncResults.handle with a new
 * StatisticsSuccessHandler bound to this observer and shared callbacks that ignore exceptions and
 * the no-argument case, so only values update the view model.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class StatisticsObserver<T> implements Observer {
    final PrivacyViewModel3 viewModel;

    @Override
    public final void onChanged(Object p1) {
        AsyncResult statistics = (AsyncResult) p1;
        Intrinsics.checkNotNullExpressionValue(statistics, "statistics");
        R.AsyncResults.handle(statistics, 
            (Function1) new StatisticsSuccessHandler(this), 
            (Function1) StatisticsErrorIgnorer.INSTANCE, 
            (Function0) StatisticsEmptyAction.INSTANCE);
    }

    StatisticsObserver(PrivacyViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
}
