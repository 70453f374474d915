/*
 * A stateless callback that takes no argument and returns Unit; ActivationViewModel$4 passes its
 * single, eagerly created INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$4$3 extends Lambda implements Function0 {
    public static final ActivationViewModel$4$3 INSTANCE = new ActivationViewModel$4$3();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ActivationViewModel$4$3() {
        super(0);
    }
}
