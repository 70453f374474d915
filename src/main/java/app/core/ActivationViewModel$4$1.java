/*
 * A callback from ActivationViewModel$4 that checks the ActivationResult of the token setting.
 * SUCCESS changes nothing; any other result sets the step to ERROR and publishes the result's
 * ordinal as the error code.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$4$1 extends Lambda implements Function1 {
    private ActivationViewModel$4 this$0;

    @Override
    public final Object invoke(final Object o) {
        final ActivationResult activationResult = (ActivationResult) o;
        if (activationResult != ActivationResult.SUCCESS) {
            ActivationViewModel.getStep(this$0.viewModel).setValue(ActivationViewModel.ActivationStep.ERROR);
            // A null result is not SUCCESS, so it also sets ERROR, but the error code then becomes
            // null rather than an ordinal.
            ActivationViewModel.getErrorCode(this$0.viewModel).setValue(activationResult == null ? null : activationResult.ordinal());
        }
        return Unit.INSTANCE;
    }

    ActivationViewModel$4$1(final ActivationViewModel$4 this$0) {
        super(1);
        this.this$0 = this$0;
    }
}
