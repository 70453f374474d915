package app.core;

import kotlin.Unit;

/**
 * Use case: the currently selected VPN site.
 */
public final class CrashReportingInitializer extends BaseHandler<Unit, PrivacySite> {
    private final ProvisioningViewModel privacy;

    public CrashReportingInitializer(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final PrivacySite invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.getCurrentSite();
    }
}
