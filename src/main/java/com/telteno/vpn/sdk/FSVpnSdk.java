package com.telteno.vpn.sdk;

import android.app.Application;

import app.core.Diagnostics;
import app.core.PermissionRequest;
import app.core.MainThreadVpn;
import app.core.SdkHolder;

/**
 * Use this to initialize the FSVpnSdk with an implementation of the app, receiving the instance of
 * the only relevant interface. Calls to getInstance() before initialize will throw an exception.
 */
public final class FSVpnSdk {
    /** Initialize without logging. */
    public static FSVpn initialize(final Application app, final FSVpn.AppCallbacks callbacks) {
        return initialize(app, callbacks, null);
    }

    /** Initialize with logging. */
    public static FSVpn initialize(Application app, FSVpn.AppCallbacks callbacks, FSVpn.Logger logger) {
        return initialize(app, callbacks, logger, null);
    }

    /** Initialize with logging and a server. */
    public static FSVpn initialize(
            Application app,
            FSVpn.AppCallbacks callbacks,
            FSVpn.Logger logger,
            String csmUrl) {
        // The app logger is wrapped only when one is given. A null logger leaves logging off.
        PermissionRequest.FsVpnLogger coreLogger = null;
        if (logger != null) {
            coreLogger = new PermissionRequest.FsVpnLogger(logger);
        }
        // Only one SDK instance may exist per process. A second initialize reports diagnostics and
        // then throws instead of replacing the instance.
        if (SdkHolder.State.sdk != null) {
            Diagnostics.report();
            throw new RuntimeException("Already in initialized state");
        }
        // The holder is assigned before initialize runs. If that call throws, the holder stays set
        // and later initialize calls fail with "Already in initialized state".
        SdkHolder.State.sdk = new FSVpnImpl(app);
        SdkHolder.State.sdk.initialize(0, callbacks, null, coreLogger, null, csmUrl);
        // Callers get a MainThreadVpn wrapper, while getInstance returns the unwrapped instance
        // from the holder.
        return new MainThreadVpn(SdkHolder.State.sdk);
    }

    public static FSVpn getInstance() {
        FSVpn sdk = SdkHolder.State.sdk;
        if (sdk == null) {
            throw new RuntimeException("You must call initialize() first before getInstance()");
        }
        return sdk;
    }
}
