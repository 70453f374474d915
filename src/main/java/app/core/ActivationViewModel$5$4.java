/*
 * A stateless callback that takes no argument, does nothing and returns Unit;
 * ActivationViewModel$5 reuses its single INSTANCE on every change.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$5$4 extends Lambda implements Function0 {
        public static final ActivationViewModel$5$4 INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
         INSTANCE = new ActivationViewModel$5$4();
    }

    ActivationViewModel$5$4() {
            super(0);
    }
}
