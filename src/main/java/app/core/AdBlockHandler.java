package app.core;

/**
 * The start-countdown use case under the name that the privacy module binds it by.
 */
public final class AdBlockHandler extends CountdownTimerUseCase {
    public AdBlockHandler(ProvisioningViewModel privacy) {
        super(privacy);
    }
}
