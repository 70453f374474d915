package app.core;

/**
 * Pauses or resumes the CCR session; the safe login pauses it while the login page is open.
 */
public final class SetCcrPausedUseCase extends ObservableTask<Boolean, Boolean> {
    private final AppRepository ccr;

    public SetCcrPausedUseCase(AppRepository ccr) {
        Intrinsics.checkNotNullParameter(ccr, "ccr");
        this.ccr = ccr;
    }

    @Override
    public final void start(Boolean paused) {
        this.ccr.setPaused(paused.booleanValue());
        this.result.setValue(new AsyncResult.SuccessResult<>(paused));
    }
}
