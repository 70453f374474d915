/*
 * Groups a service state, the expiration details and an optional offering into one value, with
 * field-wise equals, hashCode and toString. The offering nests a single Vpn flag, and each level
 * defines its own equals and hash. Two status values match when all three parts match under
 * eex.MediaBrowserCompat$CustomActionResultReceiver. The constructor checks none of its arguments,
 * and hashCode maps each null part to 0.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.eex;

/**
 * Holds the subscription state, its expiration info and a possible {@link EntsOffering}.
 */
public final class SubscriptionStatusData {
    public final ServiceState subscriptionStatus;
    public final SubscriptionExpiration expirationInfo;
    public final EntsOffering entsOffering;

    /**
     * Holds the offering details. Its vpn field is mutable and may be null, and hashCode maps a
     * null vpn to 0.
     */
    public static final class EntsOffering {
        public Vpn vpn;

        public static final class Vpn {
            /**
             * Mutable, yet it decides both equals and hashCode of Vpn and of the EntsOffering that
             * holds it.
             */
            public boolean enabled;

            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof Vpn) && this.enabled == ((Vpn) other).enabled;
            }

            public final int hashCode() {
                boolean enabled = this.enabled;
                // Gives 1 when enabled and 0 otherwise, so an EntsOffering hashes to 1 for an
                // enabled Vpn and to 0 for a disabled or missing one.
                if (enabled) {
                    return 1;
                }
                return enabled ? 1 : 0;
            }

            public final String toString() {
                return "Vpn(enabled=" + this.enabled + ")";
            }
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof EntsOffering) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.vpn, ((EntsOffering) other).vpn);
        }

        public final int hashCode() {
            Vpn vpn = this.vpn;
            if (vpn != null) {
                return vpn.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "EntsOffering(vpn=" + this.vpn + ")";
        }
    }

    public SubscriptionStatusData(ServiceState serviceState, SubscriptionExpiration subscriptionExpiration, EntsOffering entsOffering) {
        this.subscriptionStatus = serviceState;
        this.expirationInfo = subscriptionExpiration;
        this.entsOffering = entsOffering;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SubscriptionStatusData) {
            SubscriptionStatusData subscriptionStatusData = (SubscriptionStatusData) other;
            return eex.MediaBrowserCompat$CustomActionResultReceiver(this.subscriptionStatus, subscriptionStatusData.subscriptionStatus) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.expirationInfo, subscriptionStatusData.expirationInfo) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.entsOffering, subscriptionStatusData.entsOffering);
        }
        return false;
    }

    public final int hashCode() {
        ServiceState serviceState = this.subscriptionStatus;
        int hashCode = (serviceState != null ? serviceState.hashCode() : 0) * 31;
        SubscriptionExpiration subscriptionExpiration = this.expirationInfo;
        // SubscriptionExpiration defines no hashCode of its own, so this term is the identity hash
        // of the expiration object. Two instances with the same state and date give different
        // terms.
        int hashCode2 = (hashCode + (subscriptionExpiration != null ? subscriptionExpiration.hashCode() : 0)) * 31;
        EntsOffering entsOffering = this.entsOffering;
        // With a null state, a null expiration and an offering holding an enabled Vpn, the result
        // is (0 * 31 + 0) * 31 + 1 = 1.
        return hashCode2 + (entsOffering != null ? entsOffering.hashCode() : 0);
    }

    public final String toString() {
        return "SubscriptionStatusData(subscriptionStatus=" + this.subscriptionStatus + ", expirationInfo=" + this.expirationInfo + ", entsOffering=" + this.entsOffering + ")";
    }
}
