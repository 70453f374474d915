/*
 * Tunnel manager command whose onEnd, after the base handling, passes each collected line to the
 * manager's state tracker and returns false.
 */
package app.core;

final class RouteCommand extends VpnTunnelManager.Command {

    private VpnTunnelManager manager;

    RouteCommand(VpnTunnelManager manager, String str) {
        // The qualified super call binds the inner Command to this manager.
        manager.super(str);
        this.manager = manager;
    }

    @Override
    final boolean onEnd() {
        super.onEnd();
        for (String addRoute : RouteCommand.this.lines) {
            VpnTunnelManager.getStateTracker(RouteCommand.this.manager).onStateChanged(addRoute);
        }
        return false;
    }
}
