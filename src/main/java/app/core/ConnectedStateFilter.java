/*
 * Maps a ConnectionStatus to true when it is CONNECTED or NO_NETWORK and to false for any other
 * status; AnyBrowserAvailabilityChecker gives it to its helper as the mapper.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ConnectedStateFilter extends eez implements edu {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    ConnectedStateFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConnectionStatus connectionStatus = (ConnectionStatus) obj;
        eex.IconCompatParcelizer(connectionStatus, "");
        // Enum constants are singletons, so == compares them exactly.
        return Boolean.valueOf(connectionStatus == ConnectionStatus.CONNECTED || connectionStatus == ConnectionStatus.NO_NETWORK);
    }
}
