package app.core;

import kotlin.Unit;

/**
 * Use case: requests the protection log's data; the statistics it brings arrive through the
 * privacy statistics. Answers whether the request was sent.
 */
public final class Settings2 extends BaseHandler<Unit, Boolean> {
    private final ProvisioningViewModel privacy;

    /** Asks for the protection log data now; the traffic protection screen sends it on resume. */
    public final void send(Unit parameters) {
        invoke(parameters);
    }

    public Settings2(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Boolean invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.requestProtectionLogData();
    }
}
