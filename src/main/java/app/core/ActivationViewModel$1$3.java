/*
 * A one-argument callback from ActivationViewModel$1 that ignores its argument and sets the owning
 * view model's step to ERROR, reaching the view model through this$0.this$0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$1$3 extends Lambda implements Function1 {
    private ActivationViewModel$1 this$0;

    @Override
    public final Object invoke(final Object o) {
        ActivationViewModel.getStep(this$0.this$0).setValue(ActivationViewModel.ActivationStep.ERROR);
        return Unit.INSTANCE;
    }

    ActivationViewModel$1$3(final ActivationViewModel$1 this$0) {
        super(1);
        this.this$0 = this$0;
    }
}
