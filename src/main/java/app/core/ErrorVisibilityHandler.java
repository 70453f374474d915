/*
 * Reacts to an ErrorCode by hiding the tutorial and asking the launch-target use case to advance
 * with true, returning that call's result. It reaches the view model through the
 * VpnTutorialErrorObserver it was built with.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorVisibilityHandler extends Lambda implements Function1 {
    private VpnTutorialErrorObserver observer;

    ErrorVisibilityHandler(VpnTutorialErrorObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object desired) {
        ErrorCode errorCode = (ErrorCode) desired;
        Intrinsics.checkNotNullParameter(errorCode, "error");
        observer.viewModel.shouldBeVisible.setValue(false);
        return VpnTutorialViewModel.getAdvanceToNextLaunchTargetUseCase(observer.viewModel).execute(true);
    }
}
