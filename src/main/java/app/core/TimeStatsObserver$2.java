/*
 * A stateless one-argument callback that ignores its argument and returns Unit; TimeStatsObserver
 * reuses this single INSTANCE as its second callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TimeStatsObserver$2 extends Lambda implements Function1 {
        public static final TimeStatsObserver$2 INSTANCE;

    @Override
    public final Object invoke(final Object obj) {
        return Unit.INSTANCE;
    }

    static {
         INSTANCE = new TimeStatsObserver$2();
    }

    TimeStatsObserver$2() {
            super(1);
    }
}
