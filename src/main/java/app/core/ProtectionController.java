package app.core;

/**
 * Carries out the protection changes that the settings writers post: the VPN on or off, and the
 * tracking protection, through the privacy facade.
 */
public final class ProtectionController {
    private final ProvisioningViewModel privacy;

    public ProtectionController(ProvisioningViewModel privacy) {
        this.privacy = privacy;
    }

    /** Turns the privacy protection (the VPN) on or off. */
    static void applyState(ProtectionController controller, boolean enabled) {
        controller.privacy.setPrivacyEnabled(enabled);
    }

    /** Turns the VPN on or off as the user asked. */
    static void apply(ProtectionController controller, boolean enabled) {
        controller.privacy.update(enabled);
    }

    /** Asks the server for the VPN status again, so the tracking protection state follows. */
    static void applyTracking(ProtectionController controller) {
        controller.privacy.refresh();
    }
}
