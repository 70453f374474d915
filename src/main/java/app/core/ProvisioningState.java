package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

/**
 * The provisioning as the expiration use case observes it: the service state and the
 * subscription's expiration.
 */
public final class ProvisioningState {
    public final ServiceState serviceState;
    public final SubscriptionExpiration expiration;

    public ProvisioningState(ServiceState serviceState, SubscriptionExpiration expiration) {
        this.serviceState = serviceState;
        this.expiration = expiration;
    }
}
