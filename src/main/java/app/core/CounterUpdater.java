/*
 * Adds each progress delta to the controller's blocked-site counter and persists the new total
 * under UNSAFE_SITES_BLOCKED. For example, a counter of 10 and a delta of 3 posts 13 and stores
 * 13, and a counter with no value yet counts as 0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CounterUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    private CounterResultObserver counterObserver;

    // Adds the newly blocked sites to the total and stores it
    @Override
    public final Unit invoke(Integer delta) {
        Long value = counterObserver.controller.counter.getValue();
        long local = (value != null ? value : Long.valueOf(0L)) + delta.intValue();
        BrowserProtectionController.getCounter(
                counterObserver.controller
        ).postValue(Long.valueOf(local));
        BrowsingSettings settings = BrowserProtectionController.getSettings(counterObserver.controller);
        // Persisting the same total lets the controller's constructor seed the counter from it on
        // the next start.
        settings.putValue(BrowsingSettings.SettingKey.UNSAFE_SITES_BLOCKED,
                settings.serializer.serialize(Long.valueOf(local), long.class));
        return Unit.INSTANCE;
    }

    CounterUpdater(CounterResultObserver obj) {
        super(1);
        counterObserver = obj;
    }

}
