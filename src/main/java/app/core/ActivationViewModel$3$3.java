package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$3$3 extends Lambda implements Function1 {
        private ActivationViewModel$3 outer;

    @Override
    public final Object invoke(final Object o) {
        // The result value is ignored. Any successful activation result moves step to
        // START_ACTIVATION.
        FileLogger.log("I", "ActivationViewModel", "Start activation", true);
        ActivationViewModel.getStep(outer.viewModel).setValue(ActivationViewModel.ActivationStep.START_ACTIVATION);
        return Unit.INSTANCE;
    }

    ActivationViewModel$3$3(final ActivationViewModel$3 outer) {
        super(1);
        this.outer = outer;
    }
}
