package app.core;

import java.net.InetAddress;
import java.util.Locale;

final class VpnTunnelManagerResultCallback implements NetResolver.ResultCallback {

    private VpnTunnelManager manager;

    private VpnTunnelManager.Endpoint endpoint;

    private boolean ipv6;

    private Object pending;

    VpnTunnelManagerResultCallback(VpnTunnelManager manager, VpnTunnelManager.Endpoint endpoint, boolean z, Object obj) {
        this.manager = manager;
        this.endpoint = endpoint;
        this.ipv6 = z;
        this.pending = obj;
    }

    @Override
    public final void onResult(NetResolver.AddressCache addrCache, boolean didResolve) {
        VpnTunnelManager.setLastUpdate(VpnTunnelManagerResultCallback.this.manager, ClockUtils.now());
        if (didResolve) {
            String host = this.endpoint.host;
            InetAddress resolve = addrCache.select(host, this.ipv6);
            if (resolve != null) {
                String hostAddress = resolve.getHostAddress();
                VpnTunnelManager.getTelemetry(VpnTunnelManagerResultCallback.this.manager).report(String.format(Locale.US, "remote MOD %s %s", hostAddress, host));
                VpnTunnelManager owner = this.manager;
                VpnTunnelManager.Endpoint target = this.endpoint;
                target.resolvedAddress = hostAddress;
                VpnTunnelManager.updateEndpoint(owner, target);
                if (this.pending == VpnTunnelManager.getPendingQueue(VpnTunnelManagerResultCallback.this.manager).peek()) {
                    VpnTunnelManager.getPendingQueue(VpnTunnelManagerResultCallback.this.manager).poll();
                }
                return;
            }
        }
        VpnTunnelManager.getTelemetry(VpnTunnelManagerResultCallback.this.manager).report("remote MOD 0.0.0.0 0");
    }
}
