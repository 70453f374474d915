/*
 * A stateless callback that takes no argument, does nothing and returns Unit;
 * ActivationViewModel$1 reuses its single INSTANCE on every change instead of building a new one.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$1$1 extends Lambda implements Function0 {
        public static final ActivationViewModel$1$1 INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
         INSTANCE = new ActivationViewModel$1$1();
    }

    ActivationViewModel$1$1() {
            super(0);
    }
}
