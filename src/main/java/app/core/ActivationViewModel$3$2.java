/*
 * A callback from ActivationViewModel$3 that takes an Exception, writes it to the file log at
 * level E after the prefix 'Finish error: ', then sets the view model's step to ERROR; an argument
 * of any other type fails the cast.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$3$2 extends Lambda implements Function1 {
        private ActivationViewModel$3 outer;

    @Override
    public final Object invoke(final Object o) {
        final Exception ex = (Exception)o;
        FileLogger.log("E", "ActivationViewModel", "Finish error: " + ex, true);
        ActivationViewModel.getStep(outer.viewModel).setValue(ActivationViewModel.ActivationStep.ERROR);
        return Unit.INSTANCE;
    }

    ActivationViewModel$3$2(final ActivationViewModel$3 outer) {
        super(1);
        this.outer = outer;
    }
}
