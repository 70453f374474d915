package app.core;

import com.telteno.vpn.sdk.FSVpn;

// Maps VPN connection status ordinals to the case indexes used by VpnStatusPublisher's switch.
public final class VpnStatusSwitchMap {
    public static final int[] ordinals = new int[FSVpn.VpnConnectionStatus.values().length];

    static {
        ordinals[FSVpn.VpnConnectionStatus.CONNECTED.ordinal()] = 1;
        ordinals[FSVpn.VpnConnectionStatus.DISCONNECTED.ordinal()] = 2;
        ordinals[FSVpn.VpnConnectionStatus.CONNECTING.ordinal()] = 3;
        ordinals[FSVpn.VpnConnectionStatus.UNKNOWN.ordinal()] = 4;
        ordinals[FSVpn.VpnConnectionStatus.NO_NETWORK.ordinal()] = 5;
    }
}
