/*
 * The states a connection can be in, from connected through unknown.
 */
package app.core;

public enum ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    NO_NETWORK,
    UNKNOWN;

    private static final ConnectionStatus[] STATUSES = new ConnectionStatus[]{
            CONNECTED, CONNECTING, DISCONNECTED, NO_NETWORK, UNKNOWN
    };
}
