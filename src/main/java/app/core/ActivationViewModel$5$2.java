/*
 * A callback from ActivationViewModel$5, the provisioning finish observer, that ignores its
 * argument and sets the view model's step to ERROR.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$5$2 extends Lambda implements Function1 {
        private ActivationViewModel$5 outer;

    @Override
    public final Object invoke(final Object o) {
        ActivationViewModel.getStep(outer.viewModel).setValue(ActivationViewModel.ActivationStep.ERROR);
        return Unit.INSTANCE;
    }

    ActivationViewModel$5$2(final ActivationViewModel$5 outer) {
        super(1);
        this.outer = outer;
    }
}
