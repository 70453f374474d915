package app.core;

/**
 * Holds the FREA state, the sublicense provider, the provisioning view model and the privacy
 * protection unlock action, created once as a single.
 */
public final class FourFieldRecord {
    private final Frea frea;
    private final SublicenseProvider sublicenseProvider;
    private final ProvisioningViewModel provisioning;
    private final UnlockPrivacyProtectionAction unlockPrivacyProtectionAction;

    public FourFieldRecord(Frea frea, SublicenseProvider sublicenseProvider, ProvisioningViewModel provisioning, UnlockPrivacyProtectionAction unlockPrivacyProtectionAction) {
        this.frea = frea;
        this.sublicenseProvider = sublicenseProvider;
        this.provisioning = provisioning;
        this.unlockPrivacyProtectionAction = unlockPrivacyProtectionAction;
    }
}
