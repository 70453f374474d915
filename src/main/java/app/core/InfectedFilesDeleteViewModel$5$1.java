/*
 * Handles a failed delete-permission request: on any exception it resets the view model's state to
 * IDLE rather than ERROR, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$5$1 extends Lambda implements Function1 {
    /**
     * The parent permission observer, through which this callback reaches the view model.
     */
    private InfectedFilesDeleteViewModel$5 outer;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.IconCompatParcelizer((Exception) object, "");
        outer.viewModel.state.setValue(InfectedFilesDeleteViewModel.DeleteState.IDLE);
        return Unit.INSTANCE;
    }

    InfectedFilesDeleteViewModel$5$1(InfectedFilesDeleteViewModel$5 infectedFilesDeleteViewModel$5) {
        super(1);
        this.outer = infectedFilesDeleteViewModel$5;
    }
}
