package app.core;

/**
 * Use case: the VPN site with the given id, null when there is none.
 */
public final class GetSiteUseCase extends BaseHandler<String, PrivacySite> {
    private final ProvisioningViewModel privacy;

    public GetSiteUseCase(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final PrivacySite invoke(String siteId) {
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        return this.privacy.getSite(siteId);
    }
}
