package app.core;

import com.telteno.vpn.sdk.FSVpnImpl;

/** Holds the one VPN SDK instance of the process. */
public final class SdkHolder {
    private SdkHolder() {
    }

    public static final class State {
        public static FSVpnImpl sdk;

        private State() {
        }
    }
}
