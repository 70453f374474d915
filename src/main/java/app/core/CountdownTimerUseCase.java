package app.core;

import kotlin.Unit;

/**
 * Use case: starts the countdown of the protection log's remaining time.
 */
public class CountdownTimerUseCase extends BaseHandler<Unit, Unit> {
    private final ProvisioningViewModel privacy;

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
