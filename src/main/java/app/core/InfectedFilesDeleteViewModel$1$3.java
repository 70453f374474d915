/*
 * Handles a failed removal result: whatever exception it receives, it sets the view model's state
 * to ERROR and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$1$3 extends Lambda implements Function1 {
    /**
     * The parent removal observer, through which this callback reaches the view model.
     */
    private InfectedFilesDeleteViewModel$1 outer;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.IconCompatParcelizer((Exception) object, "");
        outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.ERROR);
        return Unit.INSTANCE;
    }

    InfectedFilesDeleteViewModel$1$3(InfectedFilesDeleteViewModel$1 infectedFilesDeleteViewModel$1) {
        super(1);
        this.outer = infectedFilesDeleteViewModel$1;
    }
}
