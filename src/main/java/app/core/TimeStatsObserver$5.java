/*
 * A callback that takes AppControlTimeStats, copies its bedtimeActive flag into the view model's
 * availableMorning and then rebuilds the title and message; the order matters because refreshTexts
 * reads that flag.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TimeStatsObserver$5 extends Lambda implements Function1 {
    private TimeStatsObserver observer;

    @Override
    public final Object invoke(final Object o) {
        final AppControlTimeStats appControlTimeStats = (AppControlTimeStats) o;
        BedtimeViewModel.setAvailableMorning(observer.viewModel, appControlTimeStats.bedtimeActive);
        BedtimeViewModel.refreshTexts(observer.viewModel);
        return Unit.INSTANCE;
    }

    TimeStatsObserver$5(final TimeStatsObserver observer) {
        super(1);
        this.observer = observer;
    }
}
