package app.core;

/**
 * Reads the subscription number of the provisioned subscription (shown on the about screen).
 */
public final class NameUseCase extends LiveDataTask {

    private final ServiceStateHolder provisioning;

    public NameUseCase(ServiceStateHolder provisioning) {
        this.provisioning = provisioning;
    }

    @Override
    public final Object execute(Object parameters) {
        return provisioning.getSubscriptionNumber();
    }
}
