package app.core;

import kotlin.Unit;

/**
 * Use case: whether the VPN subscription is provisioned.
 */
public final class PrivacyModeChecker extends BaseHandler<Unit, Boolean> {
    private final ProvisioningViewModel privacy;

    public PrivacyModeChecker(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Boolean invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.isProvisioned();
    }
}
