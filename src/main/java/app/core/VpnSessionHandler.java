package app.core;

/**
 * The start-protection-log use case under the name that the privacy module binds it by.
 */
public final class VpnSessionHandler extends ProtectionLogStartUseCase {
    public VpnSessionHandler(ProvisioningViewModel privacy) {
        super(privacy);
    }
}
