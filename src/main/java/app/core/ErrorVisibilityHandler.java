package app.core;

final class ErrorVisibilityHandler extends Lambda implements Function1 {
    private ErrorResultObserver observer;

    ErrorVisibilityHandler(ErrorResultObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object desired) {
        ErrorCode errorCode = (ErrorCode) desired;
        Intrinsics.checkNotNullParameter(errorCode, "error");
        observer.viewModel.shouldBeVisible.MediaBrowserCompat$CustomActionResultReceiver(false);
        return VpnTutorialViewModel.getAdvanceToNextLaunchTargetUseCase(observer.viewModel).execute(true);
    }
}
