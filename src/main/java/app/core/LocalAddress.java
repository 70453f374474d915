package app.core;

import java.net.InetAddress;

/**
 * An address of a local network interface with its network prefix length. Two are equal when
 * both the address and the prefix length match.
 */
public final class LocalAddress {
    public final InetAddress address;
    public final int prefixLength;

    public LocalAddress(InetAddress address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalAddress)) {
            return false;
        }
        LocalAddress localAddress = (LocalAddress) other;
        return this.prefixLength == localAddress.prefixLength
                && (this.address == null ? localAddress.address == null : this.address.equals(localAddress.address));
    }

    public int hashCode() {
        return (this.address == null ? 0 : this.address.hashCode()) * 31 + this.prefixLength;
    }

    public String toString() {
        return (this.address == null ? "" : this.address.getHostAddress()) + "/" + this.prefixLength;
    }
}
