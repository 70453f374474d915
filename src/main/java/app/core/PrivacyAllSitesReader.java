package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * Use case: all VPN sites.
 */
public final class PrivacyAllSitesReader extends BaseHandler<Unit, List<PrivacySite>> {
    private final ProvisioningViewModel privacy;

    public PrivacyAllSitesReader(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final List<PrivacySite> invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.getSites();
    }
}
