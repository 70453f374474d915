package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Collects what the OpenVPN process pushes for the TUN interface (addresses, MTU, routes, DNS)
 * in a {@link BuilderConfig} and writes it, with the routes that must bypass the tunnel, to a
 * {@link VpnService.Builder}.
 */
final class VpnBuilder {
    // Branch counters that TunnelManager steps when it uses a builder.
    static int stateA;
    static int write;

    final VpnService.Builder builder;
    final BuilderConfig config;

    VpnBuilder(VpnService.Builder builder) {
        this.builder = builder;
        this.config = new BuilderConfig();
    }

    /** A builder with the addresses, routes and DNS of an earlier config and the given bypass routes. */
    VpnBuilder(BuilderConfig previous, VpnService.Builder builder, Collection<Route> bypassRoutes) {
        this.builder = builder;
        this.config = previous == null ? new BuilderConfig() : previous.copy();
        this.config.bypassRoutes = new ArrayList<>(bypassRoutes);
        if (hasRoutes()) {
            apply();
        }
    }

    final BuilderConfig getConfig() {
        return config;
    }

    final BuilderConfig currentConfig() {
        return config.copy();
    }

    final boolean hasAddress() {
        return !config.addresses.isEmpty();
    }

    final boolean hasRoutes() {
        return !config.routes.isEmpty();
    }

    final boolean matchesConfig(BuilderConfig other) {
        return config.equals(other);
    }

    /** Same addresses and MTU: an interface of the other config can stand in for this one. */
    final boolean isCompatible(BuilderConfig other) {
        return other != null && config.mtu == other.mtu && config.addresses.equals(other.addresses);
    }

    /** The bypass-app list is applied to every TUN except the one that leaves out the app itself. */
    final boolean usesAppExclusions() {
        return !config.flags.contains("EXCLUDESELF");
    }

    final void setAddress(String address, int prefixLength) {
        config.addresses.add(address + "/" + prefixLength);
    }

    final void setMtu(int mtu) {
        config.mtu = mtu;
    }

    final void addRoute(String address, int prefixLength, boolean included) {
        try {
            config.routes.add(new Route(InetAddress.getByName(address), prefixLength, included));
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(address);
        }
    }

    final void addDnsServer(String server) {
        config.dnsServers.add(server);
    }

    final void addSearchDomain(String domain) {
        config.searchDomains.add(domain);
    }

    /** Routes everything into a TUN that nobody reads yet, so no traffic leaves unprotected. */
    final void addDefaultRoutes(ApiHelper api) {
        if (!hasAddress()) {
            setAddress("10.255.255.254", 32);
        }
        addRoute("0.0.0.0", 0, true);
        addRoute("::", 0, true);
        config.bypassRoutes = new ArrayList<>(api.getRoutes());
        apply();
    }

    /** The bypass routes that the network now needs, or null when they are the ones of this TUN. */
    final Collection<Route> updateRoutes(ApiHelper api) {
        Collection<Route> routes = api.getRoutes();
        if (new HashSet<>(routes).equals(new HashSet<>(config.bypassRoutes))) {
            return null;
        }
        return routes;
    }

    /** Completes the builder for the TUN that the OpenVPN process asked for. */
    final void prepare(ApiHelper api) {
        config.bypassRoutes = new ArrayList<>(api.getRoutes());
        apply();
    }

    final void excludeApp(Context context) {
        try {
            builder.addDisallowedApplication(context.getPackageName());
            config.flags.add("EXCLUDESELF");
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.warn("VpnBuilder", "excludeApp", e);
        }
    }

    private void apply() {
        for (String address : config.addresses) {
            String[] parts = address.split("/");
            builder.addAddress(parts[0], Integer.parseInt(parts[1]));
        }
        if (config.mtu > 0) {
            builder.setMtu(config.mtu);
        }
        for (String server : config.dnsServers) {
            builder.addDnsServer(server);
        }
        for (String domain : config.searchDomains) {
            builder.addSearchDomain(domain);
        }
        List<Route> excluded = new ArrayList<>();
        for (Route route : config.routes) {
            if (!route.included) {
                excluded.add(route);
            }
        }
        excluded.addAll(config.bypassRoutes);
        for (Route route : config.routes) {
            if (!route.included) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= 33 || !(route.address instanceof Inet4Address)) {
                builder.addRoute(route.address, route.prefixLength);
            } else {
                addRouteAround(toInt(route.address), route.prefixLength, excluded);
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            for (Route route : excluded) {
                builder.excludeRoute(new IpPrefix(route.address, route.prefixLength));
            }
        }
        if (usesAppExclusions()) {
            for (String app : VpnContext.getPreferences().getStringSet("AppVpnOffPackages",
                    Collections.<String>emptySet())) {
                try {
                    builder.addDisallowedApplication(app);
                    config.flags.add("APP:" + app);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger3.warn("VpnBuilder", "bypass app not installed: " + app);
                }
            }
        }
    }

    // Adds an IPv4 network as the fewest prefixes that leave out every excluded IPv4 network.
    private void addRouteAround(int network, int prefixLength, List<Route> excluded) {
        for (Route route : excluded) {
            if (!(route.address instanceof Inet4Address)) {
                continue;
            }
            int other = toInt(route.address);
            int common = Math.min(prefixLength, route.prefixLength);
            if (common == 0 || (network ^ other) >>> (32 - common) == 0) {
                if (route.prefixLength <= prefixLength) {
                    return;
                }
                int half = 1 << (31 - prefixLength);
                addRouteAround(network, prefixLength + 1, excluded);
                addRouteAround(network | half, prefixLength + 1, excluded);
                return;
            }
        }
        builder.addRoute(String.format(Locale.US, "%d.%d.%d.%d", network >>> 24, (network >> 16) & 0xff,
                (network >> 8) & 0xff, network & 0xff), prefixLength);
    }

    private static int toInt(InetAddress address) {
        byte[] bytes = address.getAddress();
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff;
    }

    /** What a TUN was built from; two equal configs give the same interface. */
    static final class BuilderConfig {
        List<String> addresses = new ArrayList<>();
        int mtu;
        List<String> dnsServers = new ArrayList<>();
        List<String> searchDomains = new ArrayList<>();
        List<Route> routes = new ArrayList<>();
        List<Route> bypassRoutes = new ArrayList<>();
        Set<String> flags = new LinkedHashSet<>();
        private List<String> notes = new ArrayList<>();

        final void addNote(String note) {
            notes.add(note);
        }

        final BuilderConfig copy() {
            BuilderConfig copy = new BuilderConfig();
            copy.addresses.addAll(addresses);
            copy.mtu = mtu;
            copy.dnsServers.addAll(dnsServers);
            copy.searchDomains.addAll(searchDomains);
            copy.routes.addAll(routes);
            copy.bypassRoutes.addAll(bypassRoutes);
            copy.flags.addAll(flags);
            return copy;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BuilderConfig)) {
                return false;
            }
            BuilderConfig config = (BuilderConfig) other;
            return mtu == config.mtu && addresses.equals(config.addresses)
                    && dnsServers.equals(config.dnsServers) && searchDomains.equals(config.searchDomains)
                    && new HashSet<>(routes).equals(new HashSet<>(config.routes))
                    && new HashSet<>(bypassRoutes).equals(new HashSet<>(config.bypassRoutes))
                    && flags.equals(config.flags);
        }

        @Override
        public int hashCode() {
            return addresses.hashCode() * 31 + mtu;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "addresses=%s mtu=%d dns=%s routes=%s bypass=%s flags=%s notes=%s",
                    addresses, Integer.valueOf(mtu), dnsServers, routes, bypassRoutes, flags, notes);
        }
    }
}
