package app.core;

import android.app.Application;

/** The VPN process context under the name its service-side callers use. */
public class AppContext2 extends VpnContext {
    public AppContext2(Application appContext) {
        super(appContext);
    }
}
