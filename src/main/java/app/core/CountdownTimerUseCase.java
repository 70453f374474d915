package app.core;

import kotlin.Unit;

/**
 * Use case: starts the countdown of the protection log's remaining time.
 */
public class CountdownTimerUseCase extends BaseHandler<Unit, Unit> {
    private final ProvisioningViewModel privacy;

    /** Starts the countdown now; the traffic protection screen sends it on resume. */
    public final void send(Unit parameters) {
        invoke(parameters);
    }

    public CountdownTimerUseCase(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.privacy.startCountdownTimer();
        return Unit.INSTANCE;
    }
}
