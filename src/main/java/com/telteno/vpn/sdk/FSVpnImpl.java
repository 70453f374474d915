package com.telteno.vpn.sdk;

import android.app.Application;

/** The VPN SDK instance that FSVpnSdk creates: the SDK implementation for the given app. */
public final class FSVpnImpl extends VpnSdkImpl {
    FSVpnImpl(Application application) {
        super(application);
    }
}
