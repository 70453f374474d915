/*
 * Value callback that casts its argument to PrivacyStatisticsStatus, rejects null, and stores it
 * in the privacyStatistics live data of the view model held by the observer it was created with.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StatisticsSuccessHandler extends LambdaBase implements Function1 {
    private StatisticsObserver owner;

    @Override
    public final Object invoke(Object p1) {
        PrivacyStatisticsStatus stats = (PrivacyStatisticsStatus) p1;
        Intrinsics.checkNotNullParameter(stats, "");
        owner.viewModel.privacyStatistics.setValue(stats);
        return Unit.INSTANCE;
    }

    StatisticsSuccessHandler(StatisticsObserver owner) {
        super(1);
        this.owner = owner;
    }
}
