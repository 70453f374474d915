/*
 * Keeps one process-wide ProvisioningHolder in a static field that callers write with setInstance
 * and read with getInstance. getInstance returns null until setInstance has been called. Each
 * holder stores the network status and state-change notifier it was built with. The provisioning
 * manager is checked for null but is not kept.
 */
package app.core;

import com.telteno.ucf.provisioning.ProvisioningManager;

import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningHolder {
    /**
     * Companion has no members beyond its constructors; the byte constructor only forwards to the
     * private one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private static ProvisioningHolder instance;
    public final ServiceControl networkStatus;
    public final NetworkListener networkStateChangeNotifier;

    public ProvisioningHolder(ProvisioningManager provisioningManager, ServiceControl networkStatus, NetworkListener networkStateChangeNotifier) {
        Intrinsics.checkNotNullParameter(provisioningManager, "provisioningManager");
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(networkStateChangeNotifier, "networkStateChangeNotifier");
        this.networkStatus = networkStatus;
        this.networkStateChangeNotifier = networkStateChangeNotifier;
    }

    public static final ProvisioningHolder getInstance() {
        return instance;
    }

    public static final void setInstance(ProvisioningHolder provisioningHolder) {
        instance = provisioningHolder;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
