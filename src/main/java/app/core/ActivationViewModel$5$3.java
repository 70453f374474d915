package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$5$3 extends Lambda implements Function1 {
        private ActivationViewModel$5 this$0;

    @Override
    public final Object invoke(final Object obj) {
        // The cast to Unit fails for any other argument type; the Unit value itself is never read.
        return this.advance((Unit)obj);
    }

    private LiveData<AsyncResult<Screen>> advance(final Unit unit) {
        FileLogger.log("I", "ActivationViewModel", "Advance to next launch target", true);
        return ActivationViewModel.getAdvanceToNextLaunchTargetUseCase(this.this$0.viewModel).resolve(Boolean.TRUE);
    }

    ActivationViewModel$5$3(final ActivationViewModel$5 this$0) {
        super(1);
        this.this$0 = this$0;
    }
}
