package app.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows the networks with internet access that are not VPNs: the networks the tunnel runs over.
 * Every change is handed to the given runnable on the callback's thread.
 */
final class UnderlyingNetworkTracker extends ConnectivityManager.NetworkCallback {
    private final ConnectivityManager connectivity;
    private final Runnable onChange;
    private final Map<Network, NetworkEntry> entries = new LinkedHashMap<>();

    UnderlyingNetworkTracker(ConnectivityManager connectivity, Runnable onChange) {
        this.connectivity = connectivity;
        this.onChange = onChange;
    }

    @Override
    public final void onAvailable(Network network) {
        update(network, connectivity.getLinkProperties(network), connectivity.getNetworkCapabilities(network));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        update(network, connectivity.getLinkProperties(network), capabilities);
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        update(network, properties, connectivity.getNetworkCapabilities(network));
    }

    @Override
    public final void onLost(Network network) {
        synchronized (this) {
            entries.remove(network);
        }
        onChange.run();
    }

    private void update(Network network, LinkProperties properties, NetworkCapabilities capabilities) {
        if (properties == null || capabilities == null) {
            return;
        }
        synchronized (this) {
            entries.put(network, new NetworkEntry(network, new LinkAddressReader(properties), kindOf(capabilities)));
        }
        onChange.run();
    }

    // The ConnectivityManager.TYPE_* number of the network's transport.
    private static int kindOf(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectivityManager.TYPE_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectivityManager.TYPE_MOBILE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectivityManager.TYPE_ETHERNET;
        }
        return -1;
    }

    /** The networks now up, the one that came up first at the head. */
    final synchronized List<NetworkEntry> getEntries() {
        return new ArrayList<>(entries.values());
    }

    final synchronized Network[] getUnderlyingNetworks() {
        if (entries.isEmpty()) {
            return null;
        }
        return entries.keySet().toArray(new Network[0]);
    }

    static final class NetworkEntry {
        final Network network;
        final LinkAddressReader linkReader;
        final int kind;

        NetworkEntry(Network network, LinkAddressReader linkReader, int kind) {
            this.network = network;
            this.linkReader = linkReader;
            this.kind = kind;
        }
    }
}
