/*
 * A callback from ActivationViewModel$4 that ignores its argument and sets the view model's step
 * to ERROR, leaving the error code untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$4$5 extends Lambda implements Function1 {
    private ActivationViewModel$4 this$0;

    @Override
    public final Object invoke(final Object o) {
        ActivationViewModel.getStep(this$0.viewModel).setValue(ActivationViewModel.ActivationStep.ERROR);
        return Unit.INSTANCE;
    }

    ActivationViewModel$4$5(final ActivationViewModel$4 this$0) {
        super(1);
        this.this$0 = this$0;
    }
}
