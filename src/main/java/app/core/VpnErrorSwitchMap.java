package app.core;

import com.telteno.vpn.sdk.FSVpn;

// Maps VPN error ordinals to the case indexes used by VpnEventForwarder.onVpnError.
public final class VpnErrorSwitchMap {
    public static final int[] ordinals = new int[FSVpn.EventHandler.VpnError.values().length];

    static {
        ordinals[FSVpn.EventHandler.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP.ordinal()] = 1;
        ordinals[FSVpn.EventHandler.VpnError.CANNOT_CREATE_INTERFACE.ordinal()] = 2;
    }
}
