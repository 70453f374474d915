/*
 * Handles a successful subscription status for StatusSubscriber. When the status carries a
 * ServiceState, it maps it to an access level and applies it with the request's feature map and
 * the status's offering. It then calls update(true, false) on the manager's Frea in every case.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.edu;
import app.core.eez;

final class StatusCallback extends eez implements edu {
    private StatusSubscriber owner;

    StatusCallback(StatusSubscriber subscriber) {
        super(1);
        this.owner = subscriber;
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionStatusData subscriptionStatusData = (SubscriptionStatusData) obj;
        ServiceState serviceState = subscriptionStatusData.subscriptionStatus;
        // A null status skips the level change, but Frea is still updated below.
        if (serviceState != null) {
            ProtectionManager.applyAccessLevel(owner.owner, ProtectionManager.accessLevelOf(serviceState), owner.request.features, subscriptionStatusData.entsOffering);
        }
        ProtectionManager.getFrea(owner.owner).update(true, false);
        return kotlin.Unit.INSTANCE;
    }
}
