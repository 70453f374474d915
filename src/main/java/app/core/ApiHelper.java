package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Watches the device's networks for the VPN service: which networks the tunnel runs over, whether
 * they sit behind a captive portal, tethering and Wi-Fi Direct groups whose subnets must bypass the
 * tunnel, the screen state and other apps' VPNs. Changes go to the {@link MonitorListener}s on the
 * main thread.
 */
public final class ApiHelper {
    // Branch counters that the receiver and the captive-portal listener step.
    static int stepB;
    static int stepC;

    private final VpnService service;
    private final ConnectivityManager connectivity;
    private final PowerManager powerManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService probeExecutor = Executors.newSingleThreadExecutor();
    final List<MonitorListener> monitors = new CopyOnWriteArrayList<>();
    final UnderlyingNetworkTracker networkWatcher;
    private final TunnelWatcher tunnelWatcher = new TunnelWatcher();
    final P2pStateHandler p2pHandler = new P2pStateHandler();
    Collection<LocalAddress> tethered = new ArrayList<>();
    Runnable checkRunnable;
    private volatile NetworkProbe currentProbe;
    private Set<Route> localRoutes = Collections.emptySet();
    private ApiHelperReceiver receiver;
    private boolean screenOff;
    private volatile boolean started;

    private final Runnable networksChanged = new Runnable() {
        @Override
        public final void run() {
            onNetworksChanged();
        }
    };

    public ApiHelper(VpnService service) {
        this.service = service;
        this.connectivity = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        this.networkWatcher = new UnderlyingNetworkTracker(connectivity, new Runnable() {
            @Override
            public final void run() {
                handler.post(networksChanged);
            }
        });
    }

    /** Captive portals are checked over a given network, which needs API 23. */
    static boolean supportsCaptiveCheck() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** Whether the system can say that the always-on VPN blocks connections without VPN. */
    static boolean isSystemLockdownSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        screenOff = !powerManager.isInteractive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
        filter.addAction("android.net.conn.TETHER_STATE_CHANGED");
        filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new ApiHelperReceiver(this);
        service.registerReceiver(receiver, filter);
        connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build(), networkWatcher);
        tunnelWatcher.start();
    }

    public final synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        service.unregisterReceiver(receiver);
        receiver = null;
        connectivity.unregisterNetworkCallback(networkWatcher);
        tunnelWatcher.stop();
        handler.removeCallbacks(networksChanged);
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
            checkRunnable = null;
        }
        currentProbe = null;
    }

    /** Started, so network changes are followed. */
    public final boolean isReady() {
        return started;
    }

    final void setListener(MonitorListener listener) {
        monitors.clear();
        monitors.add(listener);
    }

    final boolean hasNetwork() {
        return currentProbe != null;
    }

    final NetworkProbe getCurrentProbe() {
        return currentProbe;
    }

    /**
     * The network the tunnel runs over; off the main thread waits up to the given time for one.
     */
    public final Network getNetwork(long waitMs) {
        long start = ClockUtils.now();
        while (true) {
            NetworkProbe probe = currentProbe;
            if (probe != null && !probe.networks.isEmpty()) {
                return probe.networks.get(0);
            }
            if (ClockUtils.elapsedSince(start) >= waitMs || Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    /** ConnectivityManager.TYPE_* of the network the tunnel runs over, -1 without one. */
    final int getNetworkType() {
        List<UnderlyingNetworkTracker.NetworkEntry> entries = networkWatcher.getEntries();
        return entries.isEmpty() ? -1 : entries.get(0).kind;
    }

    final boolean isScreenOff() {
        return screenOff;
    }

    final boolean isSystemLockdownEnabled() {
        return Build.VERSION.SDK_INT >= 29 && service.isLockdownEnabled();
    }

    /** The health check went through the tunnel: the network is not held by a captive portal. */
    final void onReady() {
        NetworkProbe probe = currentProbe;
        if (probe != null && probe.getState() != NetworkProbe.ProbeState.NOT_CAPTIVE) {
            boolean wasCaptive = probe.getState() == NetworkProbe.ProbeState.CAPTIVE;
            probe.setState(NetworkProbe.ProbeState.NOT_CAPTIVE);
            if (wasCaptive) {
                for (MonitorListener listener : monitors) {
                    listener.onCaptivePortalCleared();
                }
            }
        }
    }

    /** The subnets that bypass the tunnel: the Wi-Fi LAN, tethering and Wi-Fi Direct groups. */
    final Collection<Route> getRoutes() {
        Set<Route> routes = new LinkedHashSet<>(localRoutes());
        for (LocalAddress address : tethered) {
            routes.add(new Route(address.address, address.prefixLength, false));
        }
        for (LocalAddress address : p2pHandler.addresses) {
            routes.add(new Route(address.address, address.prefixLength, false));
        }
        return routes;
    }

    private Set<Route> localRoutes() {
        Set<Route> routes = new LinkedHashSet<>();
        for (UnderlyingNetworkTracker.NetworkEntry entry : networkWatcher.getEntries()) {
            if (entry.kind != ConnectivityManager.TYPE_WIFI) {
                continue;
            }
            for (LinkAddress address : entry.linkReader.getAddresses()) {
                if (!address.getAddress().isLinkLocalAddress()) {
                    routes.add(new Route(address.getAddress(), address.getPrefixLength(), false));
                }
            }
        }
        return routes;
    }

    private void onNetworksChanged() {
        if (!started) {
            return;
        }
        List<UnderlyingNetworkTracker.NetworkEntry> entries = networkWatcher.getEntries();
        NetworkProbe previous = currentProbe;
        if (entries.isEmpty()) {
            if (previous != null) {
                currentProbe = null;
                for (MonitorListener listener : monitors) {
                    listener.onNetworkLost();
                }
            }
            return;
        }
        NetworkProbe probe = NetworkProbe.create(entries);
        Set<Route> local = localRoutes();
        if (probe.sameNetworks(previous)) {
            if (!local.equals(localRoutes)) {
                localRoutes = local;
                for (MonitorListener listener : monitors) {
                    listener.onLocalRoutingChanged(this);
                }
            }
            return;
        }
        localRoutes = local;
        int flags = 1;
        if (previous != null && previous.networks.contains(probe.networks.get(0))) {
            // The network under the tunnel is still there, only another one came or went.
            flags |= 2;
        }
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
            checkRunnable = null;
        }
        currentProbe = probe;
        for (MonitorListener listener : monitors) {
            listener.onNetworkChanged(this, flags);
        }
        if (probe.getState() == NetworkProbe.ProbeState.UNKNOWN) {
            scheduleCheck(this, 2000L);
        }
    }

    /**
     * Checks now whether the current network is behind a captive portal; while it is, the
     * listener checks again after the given delay.
     */
    private void checkCaptivePortal(final long delayMs) {
        final NetworkProbe probe = currentProbe;
        if (probe == null || probe.captivePending || !supportsCaptiveCheck()) {
            return;
        }
        final NetworkProbe.ProbeState previous = probe.getState();
        if (previous == NetworkProbe.ProbeState.UNKNOWN) {
            probe.setState(NetworkProbe.ProbeState.CHECKING);
        }
        probe.captivePending = true;
        probeExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                boolean captive = NetworkProbe.isCaptivePortal(probe.networks.get(0));
                handler.post(probe.new ProbeTask(captive, probe,
                        new ApiHelperCaptiveListener(ApiHelper.this, previous, delayMs)));
            }
        });
    }

    static NetworkProbe getCurrentProbe(ApiHelper helper) {
        return helper.currentProbe;
    }

    static Handler getHandler(ApiHelper helper) {
        return helper.handler;
    }

    static void postCheck(ApiHelper helper, Runnable check) {
        helper.checkRunnable = check;
    }

    static void scheduleCheck(ApiHelper helper, long delayMs) {
        helper.checkCaptivePortal(delayMs);
    }

    static void setScreenOff(ApiHelper helper, boolean screenOff) {
        helper.screenOff = screenOff;
    }

    static TunnelWatcher getTunnelWatcher(ApiHelper helper) {
        return helper.tunnelWatcher;
    }

    static Collection<LocalAddress> getTetheredSnapshot(ApiHelper helper) {
        return helper.tethered;
    }

    static PowerManager getPowerState(ApiHelper helper) {
        return helper.powerManager;
    }

    /** Told on the main thread about what changes under the tunnel. */
    interface MonitorListener {
        void onNetworkLost();

        /** flags: 1 the networks changed, 2 the one under the tunnel is still up. */
        void onNetworkChanged(ApiHelper api, int flags);

        void onLocalRoutingChanged(ApiHelper api);

        void onTetheringChanged(ApiHelper api);

        void onP2pChanged(ApiHelper api);

        void onScreenStateChanged(boolean on);

        void onCaptivePortalDetected();

        void onCaptivePortalCleared();
    }

    /** Follows the Wi-Fi Direct group whose subnet bypasses the tunnel. */
    final class P2pStateHandler {
        private String interfaceName;
        List<LocalAddress> addresses = new ArrayList<>();

        final void onGroupChanged(WifiP2pGroup group) {
            String name = group == null ? null : group.getInterface();
            List<LocalAddress> current = WifiNetworks.addressesFor(name);
            if (TextUtils.equals(name, interfaceName) && current.equals(addresses)) {
                return;
            }
            interfaceName = name;
            addresses = current;
            for (MonitorListener listener : monitors) {
                listener.onP2pChanged(ApiHelper.this);
            }
        }
    }

    /** Notices when another app's VPN comes up and when connectivity broadcasts arrive. */
    final class TunnelWatcher {
        long startedAt;
        private TunnelWatcherNetworkCallback callback;

        final void start() {
            startedAt = ClockUtils.now();
            callback = new TunnelWatcherNetworkCallback(this);
            connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build(), callback);
        }

        final void stop() {
            if (callback != null) {
                connectivity.unregisterNetworkCallback(callback);
                callback = null;
            }
        }

        final void onConnectivityChanged(Intent intent) {
            handler.post(networksChanged);
        }
    }
}
