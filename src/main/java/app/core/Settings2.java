package app.core;

import kotlin.Unit;

/**
 * Use case: requests the protection log's data; the statistics it brings arrive through the
 * privacy statistics. Answers whether the request was sent.
 */
public final class Settings2 extends BaseHandler<Unit, Boolean> {
    private final ProvisioningViewModel privacy;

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
