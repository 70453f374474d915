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
        VpnTunnelManager.setStartTime(VpnTunnelManagerResultCallback.this.manager, ClockUtils.now());
        if (didResolve) {
            String host = this.endpoint.host;
            InetAddress resolve = addrCache.select(host, this.ipv6);
            // A null selection falls through to the zero-address command, the same as a failed
            // resolution.
            if (resolve != null) {
                String hostAddress = resolve.getHostAddress();
                VpnTunnelManager.getCommandQueue(VpnTunnelManagerResultCallback.this.manager).queueCommand(String.format(Locale.US, "remote MOD %s %s", hostAddress, host));
                VpnTunnelManager owner = this.manager;
                VpnTunnelManager.Endpoint target = this.endpoint;
                target.resolvedAddress = hostAddress;
                VpnTunnelManager.setEndpoint(owner, target);
                // Identity check: only the entry this callback was created for is removed, and if
                // another entry is at the head, the queue stays as it is.
                if (this.pending == VpnTunnelManager.getProtocols(VpnTunnelManagerResultCallback.this.manager).peek()) {
                    VpnTunnelManager.getProtocols(VpnTunnelManagerResultCallback.this.manager).poll();
                }
                return;
            }
        }
        VpnTunnelManager.getCommandQueue(VpnTunnelManagerResultCallback.this.manager).queueCommand("remote MOD 0.0.0.0 0");
    }
}
