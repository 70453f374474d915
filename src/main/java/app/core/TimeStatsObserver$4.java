/*
 * A stateless callback that takes no argument and returns Unit; TimeStatsObserver reuses this
 * single INSTANCE as its third callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimeStatsObserver$4 extends Lambda implements Function0 {
        public static final TimeStatsObserver$4 INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
         INSTANCE = new TimeStatsObserver$4();
    }

    TimeStatsObserver$4() {
            super(0);
    }
}
