package app.core;

/**
 * Tells the connection state listeners again once a new TUN interface is up, so that what they
 * show follows the interface.
 */
final class TunnelStateNotifier {

    private TunnelStateNotifier() {
    }

    static void notifyChanged() {
        VpnConnectionManager.getInstance().notifyStatusChanged();
    }
}
