package app.core;

/**
 * Holds the provisioning state holder for the bindings that resolve it by this type.
 */
public final class ServiceStateWrapper {
    private final ServiceStateHolder serviceStateHolder;

    public ServiceStateWrapper(ServiceStateHolder serviceStateHolder) {
        this.serviceStateHolder = serviceStateHolder;
    }
}
