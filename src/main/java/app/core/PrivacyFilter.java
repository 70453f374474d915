package app.core;

import kotlin.Unit;

/**
 * Use case: the VPN site that the VPN would select by default.
 */
public final class PrivacyFilter extends BaseHandler<Unit, PrivacySite> {
    private final ProvisioningViewModel privacy;

    public PrivacyFilter(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final PrivacySite invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.getSelectedSite();
    }
}
