package app.core;

final class RouteCommand extends VpnTunnelManager.Command {

    private VpnTunnelManager manager;

    RouteCommand(VpnTunnelManager manager, String str) {
        manager.super(str);
        this.manager = manager;
    }

    @Override
    public final boolean execute() {
        super.execute();
        for (String addRoute : RouteCommand.this.targets) {
            VpnTunnelManager.getRouteTable(RouteCommand.this.manager).addRoute(addRoute);
        }
        return false;
    }
}
