package app.core;

import kotlin.Unit;

/**
 * Use case: starts the protection log.
 */
public class ProtectionLogStartUseCase extends BaseHandler<Unit, Unit> {

    /** Starts the protection log now; the traffic protection screen sends it from its switch. */
    public final void send(Unit parameters) {
        invoke(parameters);
    }
    private final ProvisioningViewModel privacy;

    public ProtectionLogStartUseCase(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.privacy.startProtectionLog();
        return Unit.INSTANCE;
    }
}
