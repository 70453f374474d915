package app.core;

/**
 * This class represents aggregated information about the state of the network.
 * In particular, whether there is a current internet connection or not, and whether the current
 * network which we are connected to is metered or not.
 *
 * @property online True, if there is currently an internet connection, false in case there is none.
 * @property metered True if we are currently connected to a metered network, false in case the
 *           active network is not metered.
 */
public final class NetworkState {

    public final boolean online;

    public final boolean metered;

    public NetworkState(boolean online, boolean metered) {
        this.online = online;
        this.metered = metered;
    }

    /** Whether there is an internet connection; the same as online. */
    public final boolean isConnected() {
        return this.online;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
        return true;
    }

    if (!(other instanceof NetworkState) ||
            this.online != ((NetworkState) other).online ||
            this.metered != ((NetworkState) other).metered) {
        return false;
    }

    return true;
}

    @Override
    public final int hashCode() {
        return (this.online ? 1 : 0) * 31 + (this.metered ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NetworkState(online=" + this.online + ", metered=" + this.metered + ")";
    }
}
