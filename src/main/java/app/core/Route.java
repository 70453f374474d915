package app.core;

import java.net.InetAddress;

/**
 * A route of the VPN interface: a network address with its prefix length, and whether it goes
 * into the tunnel (included) or past it (excluded).
 */
final class Route {
    final InetAddress address;
    final int prefixLength;
    final boolean included;

    Route(InetAddress address, int prefixLength, boolean included) {
        this.address = address;
        this.prefixLength = prefixLength;
        this.included = included;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Route)) {
            return false;
        }
        Route route = (Route) other;
        return prefixLength == route.prefixLength && included == route.included
                && address.equals(route.address);
    }

    @Override
    public int hashCode() {
        return (address.hashCode() * 31 + prefixLength) * 2 + (included ? 1 : 0);
    }

    @Override
    public String toString() {
        return (included ? "" : "!") + address.getHostAddress() + "/" + prefixLength;
    }
}
