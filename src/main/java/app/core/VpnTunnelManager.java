/*
 * Runs one VPN session by starting an external process through ProcessRunner and talking to its
 * management interface. Lines from that process are queued in pendingMessages on the runner's
 * thread and drained on the Handler's looper by processPendingMessages, which hands each line to
 * processMessage. processMessage updates VpnStateTracker, fills VpnBuilder with addresses, routes
 * and DNS servers, opens the TUN through TunnelManager, and answers through CommandQueue, which
 * keeps at most one command in flight. Callbacks from ApiHelper, SubscriptionCache and
 * VpnStateTracker pause, resume or signal the process through that same queue. With the kill
 * switch on, a blocking TUN holds traffic while the tunnel is down. The constructor must be
 * followed by start, which creates the state tracker that message handling reads.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.telteno.vpn.core.openvpn.OpenVpnService;
import com.telteno.vpn.sdk.FSVpn;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VpnTunnelManager implements Handler.Callback, SubscriptionCache.StatusListener, ApiHelper.MonitorListener, VpnStateTracker.StateListener {
    /**
     * Fixed at class load from the API level and the manufacturer. When true, REMOTE asks the
     * resolver for a reconnect, and an IllegalStateException in establishTun releases the
     * descriptor or restarts instead of stopping the VPN.
     */
    private static final boolean tunRebuildNeeded;
    /**
     * True only on API 21 devices of one manufacturer whose release starts with "5.0". It enables
     * the blocking TUN in onDisconnected and makes openBlockingTun exclude this app.
     */
    private static final boolean samsung50;
    /**
     * The four key chars are set by initKeys in the static block and are read only by
     * decodeString.
     */
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;
    /**
     * Shared by all instances because it is static. onProcessStopped, the HOLD handler and
     * establishTun only read it, and its reason is compared with lastSignal.
     */
    static RestartTracker restartTracker;
    /**
     * Byte totals loaded from preferences in start. updateTraffic adds them to the live counters,
     * so reported traffic keeps growing across sessions.
     */
    private long prevBytesOut;
    /**
     * The latest counters parsed from a BYTECOUNT line. start resets them to zero.
     */
    private long baseBytesOut;
    /**
     * Holds the payload of the last FATAL line, or the "_establish==null_" marker set by
     * establishTun. A FATAL line never overwrites the marker, and onProcessStopped fills an empty
     * value with "_?_".
     */
    String lastSignal;
    /**
     * Guards against re-entry. Handlers called from processMessage, such as requestRestart and
     * SignalCommand.send, call processPendingMessages again, and the guard keeps them from
     * draining the queue in a nested loop.
     */
    private boolean draining;
    /**
     * A snapshot of the endpoint that was connected, taken in onConnected. REMOTE uses its
     * protocol on the first attempt, and a server-pushed connection reset moves that protocol into
     * protocols.
     */
    private PendingEndpoint pendingEndpoint;
    private long prevBytesIn;
    /**
     * Set by the first INFO line. onProcessStopped treats any stop before it as a failure to
     * start.
     */
    private boolean infoReceived;
    private long baseBytesIn;
    /**
     * Set when a REMOTE entry is accepted. The HOLD handler uses it to keep at least 10 seconds
     * between connection attempts.
     */
    long startTime;
    VpnStateTracker stateTracker;
    Endpoint endpoint = new Endpoint();
    /**
     * Protocol prefixes in order of preference, such as "udp" and then "tcp". The head is the
     * protocol REMOTE insists on. onConnected clears the deque, and onNetworkChanged resets it
     * unless the connection is kept.
     */
    private ArrayDeque<String> protocols = new ArrayDeque<>();
    CommandQueue commandQueue = new CommandQueue();
    /**
     * Must be concurrent because the process output thread adds to it while the handler thread
     * polls it.
     */
    private ConcurrentLinkedQueue<String> pendingMessages = new ConcurrentLinkedQueue<>();
    /**
     * Posted after each PROTECTFD line and runs on the handler thread.
     */
    private Runnable retryRunnable;
    private OpenVpnService.ComponentProvider componentProvider;
    private PrivateKey privateKey;
    private X509Certificate certificate;
    VpnConnectionManager connectionManager;
    ApiHelper apiHelper;
    private NetResolver netResolver;
    private ServerConfig.Site site;
    private Handler handler;
    private VpnBuilder vpnBuilder;
    /**
     * Read once in the constructor, with a default of true, so a later change to the preference
     * has no effect on this instance.
     */
    private boolean killSwitchEnabled;
    ProcessRunner processRunner;

    static {
        // Sets the keys before any decodeString call in the constructor.
        initKeys();
        restartTracker = new RestartTracker();
        tunRebuildNeeded = Build.VERSION.SDK_INT >= 26
                && "".equals(Build.MANUFACTURER);
        // The flag is true only when all three tests pass: API 21, the manufacturer compared
        // without case, and a release string beginning "5.0".
        boolean isSamsung50 = false;
        if (Build.VERSION.SDK_INT == 21
                && "samsung".compareToIgnoreCase(Build.MANUFACTURER) == 0) {
            if (Build.VERSION.RELEASE.startsWith("5.0")) {
                isSamsung50 = true;
            }
        }
        samsung50 = isSamsung50;
    }

    /**
     * These static helpers give nested and anonymous classes, and other classes in this package,
     * access to private members and private methods.
     */
    static Handler getHandler(VpnTunnelManager manager) {
        return manager.handler;
    }

    /**
     * Called from the process output thread. Holding the manager lock orders it with
     * flushResolver, and message 1001 wakes the handler, which calls processPendingMessages.
     */
    static void enqueueMessage(VpnTunnelManager manager, String line) {
        synchronized (manager) {
            manager.flushResolver();
            manager.pendingMessages.add(line);
            manager.handler.sendEmptyMessage(1001);
        }
    }

    static ProcessRunner getProcessRunner(VpnTunnelManager manager) {
        return manager.processRunner;
    }

    static void reopenBlockingTun(VpnTunnelManager manager, int attempt) {
        manager.reopenBlockingTun(attempt);
    }

    static boolean isKillSwitchEnabled(VpnTunnelManager manager) {
        return manager.killSwitchEnabled;
    }

    static ArrayDeque<String> getProtocols(VpnTunnelManager manager) {
        return manager.protocols;
    }

    static ApiHelper getApiHelper(VpnTunnelManager manager) {
        return manager.apiHelper;
    }

    static boolean canResume(VpnTunnelManager manager) {
        return manager.canResume();
    }

    static CommandQueue getCommandQueue(VpnTunnelManager manager) {
        return manager.commandQueue;
    }

    static void requestRestart(VpnTunnelManager manager) {
        manager.requestRestart();
    }

    /**
     * Returns the stored value so callers can use the assignment inside an expression.
     */
    static long setStartTime(VpnTunnelManager manager, long startTime) {
        manager.startTime = startTime;
        return startTime;
    }

    static void processPendingMessages(VpnTunnelManager manager) {
        manager.processPendingMessages();
    }

    static VpnStateTracker getStateTracker(VpnTunnelManager manager) {
        return manager.stateTracker;
    }

    static void postEvent(VpnTunnelManager manager, String event) {
        manager.postEvent(event);
    }

    static OpenVpnService.ComponentProvider getComponentProvider(VpnTunnelManager manager) {
        return manager.componentProvider;
    }

    static Endpoint setEndpoint(VpnTunnelManager manager, Endpoint endpoint) {
        manager.endpoint = endpoint;
        return endpoint;
    }

    VpnTunnelManager(OpenVpnService.ComponentProvider componentProvider,
                     PrivateKey privateKey, X509Certificate certificate,
                     ServerConfig.Site site, ProcessRunner.ProcessListener listener) {
        // Runs only when ApiHelper has a current probe and the tracker is connected (state 10) and
        // allows a retry. It then sends an IMMEDIATE-priority request to the first API URL, using
        // a 1500 ms timeout, one retry and no backoff. The request's listener receives the
        // tracker, the helper, the probe and the current event.
        this.retryRunnable = new Runnable() {
            @Override
            public final void run() {
                VpnStateTracker tracker = getStateTracker(VpnTunnelManager.this);
                ApiHelper api = getApiHelper(VpnTunnelManager.this);
                NetworkProbe probe = api.getCurrentProbe();
                if (probe == null) {
                    return;
                }
                if (tracker.shouldRetry() && tracker.getStateCode() == 10) {
                    ConnectionEvent event = tracker.currentState;
                    VpnController controller = VpnContext.getVpnController();
                    VpnController.TokenListener task =
                            new VpnStateTracker$1(tracker, api, probe, event);
                    VpnController$2 requestTask =
                            new VpnController$2(VpnController.apiUrls.get(0), task);
                    requestTask.priority = com.android.volley.Request.Priority.IMMEDIATE;
                    requestTask.addToQueue(controller.requestQueue, null,
                            new DefaultRetryPolicy(1500, 1, 0.0F), 0);
                }
            }
        };
        this.componentProvider = componentProvider;
        this.privateKey = privateKey;
        this.certificate = certificate;
        this.connectionManager = VpnConnectionManager.getInstance();
        this.apiHelper = this.componentProvider.getApiHelper();
        this.netResolver = componentProvider.getNetResolver();
        this.site = site;
        this.handler = new Handler(this);

        // The first builder starts from TunnelManager's saved configuration and the routes
        // ApiHelper reports now.
        VpnBuilder.BuilderConfig config = getTunnelManager().getConfig();
        VpnService.Builder builder = this.componentProvider.newBuilder();
        ApiHelper api = this.apiHelper;
        this.vpnBuilder = new VpnBuilder(config, builder, api.getRoutes());

        SharedPreferences prefs = VpnContext.getPreferences();
        this.killSwitchEnabled = prefs.getBoolean("settings_automatic_killswitch", true);
        Logger.info(decodeString("").intern(),
                "killswitch: " + this.killSwitchEnabled);

        ProcessRunner.OutputListener outputListener = new ProcessRunner.OutputListener() {
            @Override
            public final void onLine(String line) {
                enqueueMessage(VpnTunnelManager.this, line);
            }

            @Override
            public final void protect(FileDescriptor[] fds) {
                Logger.info(decodeLogTag("", "", "").intern(),
                        String.format(Locale.US, "Protecting %d fd(s)", Integer.valueOf(fds.length)));
                int len = fds.length;
                int i = 0;
                while (i < len) {
                    FileDescriptor fd = fds[i];
                    try {
                        int rawFd = ((Integer) FileDescriptor.class
                                .getDeclaredMethod("getInt$")
                                .invoke(fd)).intValue();
                        if (rawFd >= 0) {
                            // adoptFd makes the ParcelFileDescriptor the owner of the raw number,
                            // and closing it releases that ownership after protect.
                            ParcelFileDescriptor pfd = ParcelFileDescriptor.adoptFd(rawFd);
                            getComponentProvider(VpnTunnelManager.this).getService()
                                    .protect(pfd.getFd());
                            pfd.close();
                        }
                    } catch (IOException | IllegalStateException |
                             NoSuchMethodException | IllegalAccessException |
                             IllegalArgumentException | InvocationTargetException e) {
                        Logger.log(decodeLogTag("", "", "").intern(), e);
                    }
                    i++;
                }
            }

            // Decodes an obfuscated log tag.
            private String decodeLogTag(String encoded, String seed, String key) {
                char[] keyChars = key.toCharArray();
                char[] seedChars = seed.toCharArray();
                char[] input = encoded.toCharArray();
                char[] state = seedChars.clone();
                char[] keyState = keyChars.clone();
                state[0] ^= 0x3ce9;
                keyState[2] = (char) keyState[2];
                int length = input.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    androidx.appcompat.R.if_.IconCompatParcelizer(state, keyState, i);
                    output[i] = (char) (int) (input[i] ^ state[(i + 3) % 4] ^ 0xc6bL);
                }
                return new String(output);
            }
        };

        this.processRunner = new ProcessRunner(getAppContext(), outputListener, listener);
        // A blocking TUN is opened at construction only if three things hold: the kill switch is
        // on, the current network needs protection, and the system lockdown is unsupported or off.
        if (this.killSwitchEnabled && isNetworkTrusted()
                && (!ApiHelper.isSystemLockdownSupported()
                        || !this.apiHelper.isSystemLockdownEnabled())) {
            // Without routes the blocking TUN would capture nothing, so the default routes are
            // added first.
            if (!this.vpnBuilder.hasRoutes()) {
                this.vpnBuilder.addDefaultRoutes(this.apiHelper);
            }
            if (!establishTun(null)) {
                Logger.error(decodeString("").intern(),
                        "Failed to create initial blocking TUN");
            }
        }
    }

    private Context getAppContext() {
        return this.componentProvider.getService();
    }

    static TunnelManager getTunnelManager() {
        return TunnelManager.getInstance();
    }

    /**
     * Starts the session. It must follow construction and come before any management line is
     * processed.
     */
    final void start() {
        updateConnectingState();
        SharedPreferences prefs = VpnContext.getPreferences();
        // Seeds the persisted counters and zeroes the live ones, so the first BYTECOUNT reports
        // the stored totals plus the new session's bytes.
        this.prevBytesIn = prefs.getLong("", 0L);
        this.prevBytesOut = VpnContext.getPreferences().getLong("VpnBytesOut", 0L);
        this.baseBytesIn = 0L;
        this.baseBytesOut = 0L;
        // A new queue starts paused, so nothing is sent to the process until a resume passes
        // canResume or a signal is pending.
        this.commandQueue = new CommandQueue();
        this.apiHelper.setListener(this);
        this.stateTracker = new VpnStateTracker(this);

        ProcessRunner runner = this.processRunner;
        // The socket name gets a suffix from the clock modulo 10000. For example, a clock value of
        // 1234567 gives "4567".
        runner.socketName = runner.buildSocketName(
                new StringBuilder().append("").append(ClockUtils.now() % 10000L).toString());
        (runner.thread = new Thread(runner.processRunnable,
                ProcessRunner.decodeString("").intern())).start();

        // TunnelManager treats the tunnel as connected exactly when the tracker reports state 10.
        getTunnelManager().setChecker(new TunnelManager.ConnectionChecker() {
            @Override
            public final boolean read() {
                return getStateTracker(VpnTunnelManager.this).getStateCode() == 10;
            }
        });
        VpnContext.getSubscriptionCache().addStatusListener(this);
    }

    /**
     * Decides whether a stopped process should turn the VPN off. A stop before any INFO line
     * counts as a failure to start. A stop with a valid subscription disables the VPN only when
     * restarts keep coming faster than every 3 seconds. An expired subscription disables it with
     * reason expired.
     */
    final void onProcessStopped() {
        VpnConnectionManager manager = connectionManager;
        if (manager.enabled) {
            if (!infoReceived) {
                Logger.info(decodeString("").intern(), "unexpected stop of running openvpn, turn off");
                connectionManager.disable(VpnStatusApi.StopReason.cannotStart);
            } else if (!VpnContext.getSubscriptionCache().checkSubscription()) {
                if (restartTracker.isRestartingFasterThan(3)) {
                    Logger.warn(decodeString("").intern(), "repeated immediate termination, turn off");
                    connectionManager.disable(VpnStatusApi.StopReason.cannotStart);
                }
            } else {
                Logger.info(decodeString("").intern(), "subscription expired, turn off");
                connectionManager.disable(VpnStatusApi.StopReason.expired);
            }
        }
        // Guarantees a non-empty reason after every stop.
        if (TextUtils.isEmpty(lastSignal)) {
            lastSignal = "_?_";
        }
    }

    /**
     * A change to trusted Wi-Fi networks or trusted types recomputes routes, and also re-evaluates
     * the policy when trusted networks are excluded. A change to bypass apps rebuilds the TUN only
     * when the builder uses app exclusions. A VpnNetworkPolicy change re-evaluates the policy, and
     * any other key is ignored.
     */
    final void onSettingChanged(String key) {
        if (!"settings_trusted_wifis".equals(key) && !"settings_trusted_types".equals(key)) {
            if (!"AppVpnOffPackages".equals(key)) {
                if ("VpnNetworkPolicy".equals(key)) {
                    onNetworkPolicyChanged();
                }
                return;
            }
            if (!vpnBuilder.usesAppExclusions()) {
                return;
            }
            Logger.info(decodeString("").intern(), "update TUN for bypass-apps change");
            updateTun(null);
            return;
        }
        rebuildTunIfRoutesChanged(apiHelper, "trusted networks change");
        if (NetworkPolicy.getInstance().excludeTrusted) {
            onNetworkPolicyChanged();
        }
    }

    /**
     * updateRoutes returns null when the routes did not change, and in that case the TUN is left
     * as it is.
     */
    private void rebuildTunIfRoutesChanged(ApiHelper api, String reason) {
        Collection<Route> routes = vpnBuilder.updateRoutes(api);
        if (routes != null) {
            Logger.info(decodeString("").intern(), "update TUN for " + reason);
            updateTun(routes);
        }
    }

    /**
     * Drains queued lines first, so the state code checked below is current.
     */
    private void updateTun(Collection<Route> routes) {
        processPendingMessages();
        if (vpnBuilder.hasAddress()) {
            // The TUN is rebuilt only while connected (state 10) and with routes. Otherwise it
            // waits, and onConnected calls this method again once the tunnel is up.
            if (vpnBuilder.hasRoutes() && stateTracker.getStateCode() == 10) {
                Collection<Route> effectiveRoutes = routes == null ? apiHelper.getRoutes() : routes;
                VpnBuilder.BuilderConfig config = vpnBuilder.getConfig();
                VpnService.Builder builder = componentProvider.newBuilder();
                // A new builder keeps the current configuration and swaps only the routes. The
                // "tunnel-change" reason makes establishTun queue a command that hands the new
                // descriptor to the process.
                vpnBuilder = new VpnBuilder(config, builder, effectiveRoutes);
                establishTun("tunnel-change");
                return;
            }
            Logger.info(decodeString("").intern(), "wait for CONNECTED to update TUN");
        }
    }

    private void updateConnectingState() {
        VpnConnectionManager manager = connectionManager;
        ServerConfig.Site currentSite = site;
        // Status 2 is set first. Listeners are notified once if the status or the site changed,
        // and the holder is replaced only for a different site.
        boolean changed = manager.setStatus(2);
        if (!currentSite.equals(manager.connectionHolder.site)) {
            manager.connectionHolder = new VpnConnectionManager.ConnectionHolder(currentSite);
            changed = true;
        }
        if (changed) {
            manager.notifyStatusChanged();
        }
    }

    @Override
    public final void onStatusChanged(boolean valid) {
        // The flag passed in is not used. isSubscriptionValid terminates the process on expiry and
        // returns false, and otherwise the queue is resumed.
        if (!isSubscriptionValid()) {
            return;
        }
        commandQueue.resume();
    }

    /**
     * Does nothing while the status is 0 or 1. Otherwise it sets status 1 and chooses among
     * restart, ignore and nothing, depending on the queue and the tracker.
     */
    @Override
    public final void onNetworkLost() {
        processPendingMessages();
        int state = connectionManager.getState();
        if (state != 0 && state != 1) {
            VpnConnectionManager manager = connectionManager;
            if (manager.setStatus(1)) {
                manager.notifyStatusChanged();
            }
            int trackerState = stateTracker.getStateCode();
            if (!commandQueue.paused) {
                // Tracker states 1, 2 and 4 count as already restarting.
                if (trackerState != 1 && trackerState != 2 && trackerState != 4) {
                    // A session that does not allow a retry, or that has not yet reached state 7,
                    // restarts with SIGUSR1 and waits at HOLD. A connection further along is kept
                    // and left to survive the gap.
                    if (!stateTracker.shouldRetry()) {
                        Logger.info(decodeString("").intern(),
                                "onNetworkStateChange: no network -> schedule restart to HOLD");
                        requestRestart();
                        return;
                    }
                    if (stateTracker.getStateCode() < 7) {
                        Logger.info(decodeString("").intern(),
                                "onNetworkStateChange: no network -> schedule restart to HOLD");
                        requestRestart();
                        return;
                    }
                    Logger.info(decodeString("").intern(), "onNetworkStateChange: no network, ignore");
                    return;
                }
                Logger.info(decodeString("").intern(), "onNetworkStateChange: no network, already restarting");
                return;
            }
            Logger.info(decodeString("").intern(), "onNetworkStateChange: no network, already paused");
        }
    }

    @Override
    public final void onNetworkChanged(ApiHelper api, int flags) {
        processPendingMessages();
        // Message 1002 later checks whether the network must be suspended. A connected session
        // that allows retries waits 15 seconds, and any other session waits 1.5 seconds.
        // hasMessages prevents stacking a second timer.
        if (isNetworkTrusted()) {
            handler.removeMessages(1002);
        } else if (!handler.hasMessages(1002)) {
            if (stateTracker.shouldRetry() && stateTracker.getStateCode() == 10) {
                handler.sendEmptyMessageDelayed(1002, 15000L);
            } else {
                handler.sendEmptyMessageDelayed(1002, 1500L);
            }
        }
        // In status 1, the connecting state is refreshed unless the tunnel is up. When it is up,
        // the connected endpoint is handed back to the connection manager.
        if (connectionManager.getState() == 1) {
            if (stateTracker.getStateCode() != 10) {
                updateConnectingState();
            } else {
                connectionManager.setPendingEndpoint(pendingEndpoint);
            }
        }
        // Bit 1 of flags marks a real network switch, and bit 2 asks to keep the current
        // connection.
        if ((flags & 1) != 0) {
            boolean keepConnection = (flags & 2) != 0;
            // Without a kept connection, the protocol order is reset to udp and then tcp, and the
            // attempt count is set to 4.
            if (!keepConnection) {
                protocols.clear();
                protocols.add("udp");
                protocols.add("tcp");
                stateTracker.setAttemptCount(4);
            }
            rebuildTunIfRoutesChanged(api, "network change");
            // A connected session that allows retries gets a "network-change" command instead of a
            // full restart.
            if (stateTracker.shouldRetry() && stateTracker.getStateCode() == 10) {
                Logger.info(decodeString("").intern(), "peer-id, udp, no reconnect");
                commandQueue.queueCommand("network-change");
            } else if (!keepConnection) {
                if (stateTracker.getStateCode() == 2) {
                    Logger.info(decodeString("").intern(), "network change, already restarting");
                } else {
                    Logger.info(decodeString("").intern(), "network change, restart needed");
                    requestRestart();
                }
            }
        }
        // Every network change ends with an attempt to resume a paused queue.
        commandQueue.resume();
    }

    // Maps a network type to its bit in the protected-types mask.
    private static int transportMask(int networkType) {
        // For example, type 0 gives bit 1, type 1 gives bit 2, type 9 gives bit 4, and any other
        // type gives -1.
        if (networkType != 0) {
            if (networkType != 1) {
                if (networkType != 9) {
                    return -1;
                }
                return 4;
            }
            return 2;
        }
        return 1;
    }

    // Returns false only when the current network is exempt from protection.
    private boolean isNetworkTrusted() {
        NetworkPolicy policy = NetworkPolicy.getInstance();
        // A default policy protects every network.
        if (policy.isDefault()) {
            return true;
        }
        int mask = transportMask(apiHelper.getNetworkType());
        // With mask -1, this test passes only when policy.types has every bit set, so any other
        // type is left unprotected unless every bit is set.
        if ((policy.types & mask) != mask) {
            return false;
        }
        // Mask 2 is the Wi-Fi case. Here the SSID can exempt the network through the excluded list
        // or the trusted-networks setting.
        if (mask == 2) {
            if (policy.excludedWifis.isEmpty() && !policy.excludeTrusted) {
                return true;
            }
            String ssid = WifiNetworks.currentSsid();
            // An unknown or unsecured SSID is always protected, even when it is on an excluded or
            // trusted list.
            if (!TextUtils.isEmpty(ssid) && !WifiNetworks.isUnsecured(ssid)) {
                FSVpn.WifiKey key = new FSVpn.WifiKey(ssid);
                if (policy.excludedWifis.contains(key)) {
                    return false;
                }
                if (policy.excludeTrusted) {
                    Set<String> stringSet = VpnContext.getPreferences()
                            .getStringSet("settings_trusted_wifis", null);
                    // With trusted networks excluded, an SSID found in the trusted set is exempt.
                    // A missing set exempts nothing.
                    return stringSet == null || !stringSet.contains(ssid);
                }
            }
        }
        return true;
    }

    /**
     * The status check makes repeated calls harmless. Otherwise it releases the TUN so traffic
     * leaves it, and SIGHUP makes the process start over and stop at HOLD, where canResume keeps
     * the queue paused.
     */
    private void suspendForNetwork() {
        if (connectionManager.getState() != 6) {
            Logger.info(decodeString("").intern(), "Suspending for current network");
            VpnConnectionManager manager = connectionManager;
            if (manager.setStatus(6)) {
                manager.notifyStatusChanged();
            }
            getTunnelManager().releaseDescriptor();
            processPendingMessages();
            commandQueue.signal("SIGHUP");
        }
    }

    private void onNetworkPolicyChanged() {
        Logger.info(decodeString("").intern(), "Network policy changed");
        // Without a network there is nothing to evaluate, so the decision waits for the next
        // network event.
        if (!apiHelper.hasNetwork()) {
            return;
        }
        // A network that needs protection cancels any pending suspend check and resumes the queue.
        // A network that does not is suspended at once.
        if (isNetworkTrusted()) {
            handler.removeMessages(1002);
            commandQueue.resume();
            return;
        }
        suspendForNetwork();
    }

    @Override
    public final void onLocalRoutingChanged(ApiHelper api) {
        rebuildTunIfRoutesChanged(api, "local routing on wifi change");
    }

    @Override
    public final void onTetheringChanged(ApiHelper api) {
        rebuildTunIfRoutesChanged(api, "tethering change");
    }

    @Override
    public final void onP2pChanged(ApiHelper api) {
        rebuildTunIfRoutesChanged(api, "P2P change");
    }

    @Override
    public final void onScreenStateChanged(boolean on) {
        if (on) {
            commandQueue.resume();
        }
    }

    @Override
    public final void onCaptivePortalDetected() {
        Logger.info(decodeString("").intern(), "Network is captive");
        processPendingMessages();
        // Acts only when the system lockdown is supported and the kill switch is on. Releasing the
        // TUN lets the captive portal's sign-in page load outside the tunnel, and SIGHUP restarts
        // the process.
        if (!ApiHelper.isSystemLockdownSupported()) {
            return;
        }
        if (!killSwitchEnabled) {
            return;
        }
        if (getTunnelManager().isDescriptorValid()) {
            Logger.log(decodeString("").intern(), "unblock captive portal");
            getTunnelManager().releaseDescriptor();
            processPendingMessages();
            commandQueue.signal("SIGHUP");
        }
    }

    @Override
    public final void onCaptivePortalCleared() {
        Logger.info(decodeString("").intern(), "Network no longer captive");
        processPendingMessages();
        // Sets the attempt count to 4, reopens the blocking TUN where the system lockdown exists,
        // and resumes.
        stateTracker.setAttemptCount(4);
        if (ApiHelper.isSystemLockdownSupported()) {
            reopenBlockingTun(0);
        }
        commandQueue.resume();
    }

    /**
     * Reopens the blocking TUN while the tunnel is down. That requires the kill switch, a saved
     * configuration, a status other than suspended (6), no enforced system lockdown, tracker state
     * at most 7 or exactly 99, and no valid descriptor.
     */
    private void reopenBlockingTun(final int attempt) {
        if (killSwitchEnabled) {
            VpnBuilder.BuilderConfig config = getTunnelManager().getConfig();
            if (config != null && connectionManager.getState() != 6
                    && (!ApiHelper.isSystemLockdownSupported() || !apiHelper.isSystemLockdownEnabled())) {
                processPendingMessages();
                int state = stateTracker.getStateCode();
                if ((state <= 7 || state == 99) && !getTunnelManager().isDescriptorValid()) {
                    // TunnelManager still reports connected, so the method checks again in 1
                    // second. Called with 0, it reschedules while attempt is below 5, which allows
                    // up to five rechecks before giving up.
                    if (!getTunnelManager().connected) {
                        if (!openBlockingTun()) {
                            Logger.error(decodeString("").intern(), "Failed to open blocking TUN");
                            return;
                        }
                        Logger.log(decodeString("").intern(), "blocking TUN opened");
                        return;
                    }
                    if (attempt < 5) {
                        Logger.log(decodeString("").intern(), "schedule recheck for TUN reopen");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                reopenBlockingTun(VpnTunnelManager.this, attempt + 1);
                            }
                        }, 1000L);
                    }
                }
            }
        }
    }

    @Override
    public final void onConnected() {
        // Releases any signal that was held while connecting.
        commandQueue.releaseSignal();
        if (vpnBuilder.hasAddress()) {
            updateTun(null);
        }
        // Once connected, the next REMOTE accepts any protocol unless a pending endpoint narrows
        // it.
        protocols.clear();
        Endpoint current = endpoint;
        pendingEndpoint = new PendingEndpoint(current, current.host);
        // In status 1, onNetworkChanged hands over the endpoint instead.
        if (connectionManager.getState() != 1) {
            connectionManager.setPendingEndpoint(pendingEndpoint);
        }
    }

    @Override
    public final void onDisconnected(String reason) {
        // A builder with no saved configuration, so the address and routes from the next session
        // start empty.
        vpnBuilder = new VpnBuilder(componentProvider.newBuilder());
        // On the devices flagged at class load, the blocking TUN is reopened right away if a
        // descriptor exists and the config lacks EXCLUDESELF. The 200 ms sleep blocks the calling
        // thread after opening it.
        if (samsung50 && killSwitchEnabled) {
            if (getTunnelManager().isDescriptorValid()) {
                VpnBuilder.BuilderConfig config = getTunnelManager().getConfig();
                if (config != null) {
                    boolean excludesSelf = config.flags.contains("EXCLUDESELF");
                    if (!excludesSelf) {
                        openBlockingTun();
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }
        }
        // After a server-pushed reset, the next attempt prefers the protocol that last worked,
        // unless an order is already set.
        if (pendingEndpoint != null
                && "server-pushed-connection-reset".equals(reason)) {
            if (protocols.isEmpty()) {
                protocols.add(pendingEndpoint.protocol);
            }
            pendingEndpoint = null;
        }
        VpnContext.getVpnController().scheduleRefresh(79200L, null);
    }

    @Override
    public final void onConnecting() {
        // Signals wait until onConnected or HOLD calls releaseSignal, so a connection attempt is
        // not interrupted.
        commandQueue.holdSignal = true;
    }

    @Override
    public final void onLinkStateChanged(boolean up) {
        if (!up && stateTracker.getStateCode() == 10) {
            requestRestart();
        }
    }

    /**
     * Drains first, so the state is current. SIGUSR1 is sent only in states 3 through 10, and a
     * session outside that range is left alone.
     */
    private void requestRestart() {
        processPendingMessages();
        int state = stateTracker.getStateCode();
        if (state >= 3 && state <= 10) {
            commandQueue.signal("SIGUSR1");
        }
    }

    final boolean signalStop() {
        Logger.info(decodeString("").intern(), "signalStop");
        // Returns whether SIGTERM reached the process.
        return commandQueue.terminate();
    }

    final void updateTraffic(boolean force) {
        // Reports the persisted totals plus the live counters. For example, 1000 stored bytes and
        // 500 bytes counted this session give 1500. Every report also checks the subscription.
        connectionManager.onTrafficUpdate(prevBytesIn + baseBytesIn, prevBytesOut + baseBytesOut, force);
        isSubscriptionValid();
    }

    private boolean isSubscriptionValid() {
        // checkSubscription returns true when the subscription is expired. The process is
        // terminated only once, and the method returns false on every later call.
        if (!VpnContext.getSubscriptionCache().checkSubscription()) {
            return true;
        }
        if (!commandQueue.isTerminated()) {
            Logger.severe(decodeString("").intern(), "Subscription status: expired");
            commandQueue.terminate();
        }
        return false;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // 1001: management output queued, 1002: recheck whether the network needs protection
        if (message.what != 1001) {
            // Unknown message codes return false and are left to the Handler.
            if (message.what == 1002) {
                if (!isNetworkTrusted()) {
                    suspendForNetwork();
                }
                return true;
            }
            return false;
        }
        processPendingMessages();
        return true;
    }

    final void postEvent(String event) {
        flushResolver();
        // Cancels a pending lookup first, then feeds the event to the tracker as if it were a
        // STATE line.
        stateTracker.onStateChanged(event);
    }

    private void flushResolver() {
        synchronized (this) {
            // A host lookup started by REMOTE is cancelled when any further line or event arrives
            // while the tracker is in state 3.
            if (stateTracker.getStateCode() == 3) {
                netResolver.cancelTask();
            }
        }
    }

    /**
     * Drains every queued line on the calling thread. The flag makes nested calls return at once,
     * and the outer loop then picks up lines added in the meantime.
     */
    private void processPendingMessages() {
        if (draining) {
            return;
        }
        draining = true;
        for (String message = pendingMessages.poll(); message != null; message = pendingMessages.poll()) {
            processMessage(message);
        }
        draining = false;
    }

    /**
     * Returns false without a network. On a network that needs no protection it also schedules the
     * 1002 suspend check, unless the VPN is already suspended.
     */
    private boolean canResume() {
        if (!apiHelper.hasNetwork()) {
            return false;
        }
        if (!isNetworkTrusted()) {
            if (connectionManager.getState() != 6) {
                handler.sendEmptyMessageDelayed(1002, 1500L);
            }
            return false;
        }
        // Before allowing a resume, it marks the status as connecting and tries to reopen the
        // blocking TUN. It then allows the resume when the system lockdown is supported or is off.
        updateConnectingState();
        reopenBlockingTun(0);
        return ApiHelper.isSystemLockdownSupported() || !apiHelper.isSystemLockdownEnabled();
    }

    private void processMessage(String message) {
        // Lines that arrive after the runner thread has gone are logged and dropped.
        if (processRunner.thread == null) {
            Logger.info(decodeString("").intern(),
                    "processMessage (thread gone, ignore): " + message);
            return;
        }
        flushResolver();
        // Management notifications look like ">TYPE:payload". The split at the first colon keeps
        // any later colons inside the payload.
        if (message.startsWith(">") && message.contains(":")) {
            String[] parts = message.split(":", 2);
            String type = parts[0].substring(1);
            String payload = parts[1];
            // In state 99, confirmations, remote choices and certificate requests are ignored and
            // get no reply.
            if (stateTracker.getStateCode() == 99) {
                switch (type) {
                    case "NEED-OK":
                    case "REMOTE":
                    case "NEED-CERTIFICATE":
                        return;
                    default:
                        break;
                }
            }
            // BYTECOUNT is skipped here because it arrives every 20 seconds after "bytecount 20".
            if (!"BYTECOUNT".equals(type)) {
                Logger.info(decodeString("").intern(), "processMessage: " + message);
            }
            switch (type) {
                case "STATE":
                    stateTracker.onStateChanged(payload);
                    return;
                case "HOLD": {
                    VpnConnectionManager manager = connectionManager;
                    // If the VPN is switched off or ApiHelper is not ready, the process is
                    // terminated. If it is already terminated, the HOLD goes on as usual.
                    if (!(manager.enabled && apiHelper.isReady())) {
                        if (!commandQueue.isTerminated()) {
                            Logger.warn(decodeString("").intern(), "terminate for vpn off");
                            commandQueue.terminate();
                            return;
                        }
                    }
                    if (isSubscriptionValid()) {
                        // When the VPN cannot resume yet, the queue pauses, and the commands
                        // queued below wait until a later resume.
                        if (!canResume()) {
                            commandQueue.pause();
                        } else if (stateTracker.getAttemptCount() < 6) {
                            // In the first six attempts, restarts averaging under 180 seconds
                            // apart pause the queue for about 900 seconds with the screen off and
                            // about 30 seconds with it on.
                            if (restartTracker.isRestartingFasterThan(180)) {
                                Logger.warn(decodeString("").intern(), "process keeps restarting --> pause");
                                commandQueue.pauseForAbout(apiHelper.isScreenOff() ? 900 : 30);
                            }
                        } else {
                            int failures = stateTracker.getAttemptCount();
                            // From six failures on, every even-numbered failure with the screen
                            // off pauses the queue for about 240 seconds, or about 450 seconds
                            // from 20 failures on.
                            if (failures % 2 == 0 && apiHelper.isScreenOff()) {
                                Logger.info(decodeString("").intern(),
                                        "connections keep failing, screen is off --> pause");
                                commandQueue.pauseForAbout(failures < 20 ? 240 : 450);
                            } else if (apiHelper.isScreenOff() || !apiHelper.isSystemLockdownEnabled()) {
                                // Otherwise the wait fills the rest of 10 seconds since the last
                                // attempt. For example, 4 seconds elapsed gives pauseFor(6).
                                int elapsed = (int) (ClockUtils.elapsedSince(startTime) / 1000L);
                                if (elapsed < 10) {
                                    commandQueue.pauseFor(10 - elapsed);
                                }
                            }
                        }
                        // Drops anything still waiting, then queues the route command, 20-second
                        // byte counts and the hold release, in that order, and lets a held signal
                        // go.
                        commandQueue.clear();
                        commandQueue.queue(new RouteCommand(this, "state 1 on"));
                        commandQueue.queueCommand("bytecount 20");
                        commandQueue.queueCommand("hold release");
                        commandQueue.releaseSignal();
                    }
                    return;
                }
                case "INFO":
                    infoReceived = true;
                    return;
                case "NEED-OK": {
                    String tag = decodeString("").intern();
                    // Group 1 is the request name and group 2 its arguments. A line that does not
                    // match ends the session.
                    Matcher matcher = Pattern.compile("Need '([^']+)' confirmation MSG:(.+)").matcher(payload);
                    if (!matcher.find()) {
                        Logger.warn(tag, "needok handler: Pattern mismatch:" + payload);
                        commandQueue.terminate();
                        return;
                    }
                    // An empty response means plain approval. A NumberFormatException from the
                    // parsing below is an IllegalArgumentException, so it is logged and the reply
                    // is still sent.
                    String response = "";
                    String request = matcher.group(1);
                    String args = matcher.group(2);
                    try {
                        if (request == null || args == null) {
                            throw new IllegalArgumentException();
                        }
                        switch (request) {
                            case "PROTECTFD":
                                break;
                            case "IFCONFIG": {
                                String[] fields = args.split(" ");
                                if (fields.length >= 4) {
                                    setLocalIPv4(fields[0], fields[1], Integer.parseInt(fields[2]), fields[3]);
                                }
                                break;
                            }
                            case "IFCONFIG6": {
                                String[] fields = args.split(" ");
                                if (fields.length > 0) {
                                    // The first field is "address/prefix" and the optional second
                                    // is the MTU, as in "fd00::2/64 1500".
                                    String[] address = fields[0].split("/");
                                    if (address.length >= 2) {
                                        Logger.info(tag, String.format(Locale.US, "add ifconfig6: %s %s",
                                                address[0], address[1]));
                                        vpnBuilder.setAddress(address[0], Integer.parseInt(address[1]));
                                    }
                                    if (fields.length >= 2) {
                                        vpnBuilder.setMtu(Integer.parseInt(fields[1]));
                                    }
                                }
                                break;
                            }
                            case "ROUTE": {
                                String[] fields = args.split(" ");
                                if (fields.length >= 2) {
                                    String address = fields[0];
                                    int prefix = netmaskToPrefix(fields[1]);
                                    if (prefix > 1) {
                                        Logger.info(tag, String.format(Locale.US, "add route: %s/%d",
                                                address, Integer.valueOf(prefix)));
                                        vpnBuilder.addRoute(address, prefix, true);
                                    }
                                }
                                break;
                            }
                            case "ROUTE6": {
                                String[] fields = args.split(" ");
                                if (fields.length > 0) {
                                    String[] route = fields[0].split("/");
                                    String address = route[0];
                                    int prefix = Integer.parseInt(route[1]);
                                    if (prefix > 1) {
                                        Logger.info(tag, String.format(Locale.US, "add route6: %s/%d",
                                                address, Integer.valueOf(prefix)));
                                        vpnBuilder.addRoute(address, prefix, true);
                                    }
                                }
                                break;
                            }
                            case "DNSSERVER":
                            case "":
                                vpnBuilder.addDnsServer(args);
                                break;
                            case "DNSDOMAIN":
                                vpnBuilder.addSearchDomain(args);
                                break;
                            case "PERSIST_TUN_ACTION":
                                // If a TUN is already open, it is released and the process is told
                                // to open the new one after closing. Otherwise the process opens
                                // it before closing.
                                if (getTunnelManager().isDescriptorValid()) {
                                    response = "OPEN_AFTER_CLOSE";
                                    getTunnelManager().releaseDescriptor();
                                    break;
                                }
                                response = "OPEN_BEFORE_CLOSE";
                                break;
                            case "OPENTUN":
                                if (args.equals("")) {
                                    vpnBuilder.prepare(apiHelper);
                                    // When the TUN opens, no reply is sent from here. The
                                    // descriptor command that establishTun queued with this reason
                                    // answers the request. Failure replies "cancel".
                                    if (establishTun("needok OPENTUN ok")) {
                                        return;
                                    }
                                    response = "cancel";
                                }
                                break;
                            default:
                                Logger.warn(tag, "needok handler: unknown req:" + request);
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                        Logger.error(tag, "Illegal argument: " + request + ":" + args, e);
                    }
                    commandQueue.queueCommand("needok " + request + " " + response);
                    return;
                }
                case "REMOTE": {
                    Endpoint remote;
                    try {
                        remote = new Endpoint(payload);
                    } catch (IllegalArgumentException e) {
                        commandQueue.terminate();
                        return;
                    }
                    String preferred = protocols.peek();
                    String wanted;
                    // The head of protocols wins. With no head, the pending endpoint's protocol is
                    // used only on attempt 0. Any other case accepts any protocol.
                    if (preferred == null && pendingEndpoint != null) {
                        if (stateTracker.getAttemptCount() != 0) {
                            wanted = preferred;
                        } else {
                            wanted = pendingEndpoint.protocol;
                        }
                    } else {
                        wanted = preferred;
                    }
                    // A mismatching protocol makes the process skip to its next remote entry.
                    if (wanted != null && !wanted.equals(remote.protocol)) {
                        Logger.info(decodeString("").intern(), "skip this address, want " + wanted);
                        commandQueue.queueCommand("remote SKIP");
                        return;
                    }
                    postEvent(ConnectionEvent.format("RESOLVE", remote.host));
                    endpoint = remote;
                    startTime = ClockUtils.now();
                    // A reconnect is requested only where the class-load flag is set, an earlier
                    // endpoint exists, and fewer than four attempts were made.
                    boolean reconnect = tunRebuildNeeded && pendingEndpoint != null
                            && stateTracker.getAttemptCount() < 4;
                    NetResolver resolver = this.netResolver;
                    String host = remote.host;
                    boolean killSwitchOff = !killSwitchEnabled;
                    VpnTunnelManagerResultCallback callback = new VpnTunnelManagerResultCallback(this, remote, reconnect, preferred);
                    // Holding the resolver's lock, any running lookup is cancelled before the new
                    // task is stored, so only one lookup answers. The callback gets the endpoint,
                    // the reconnect flag and the preferred protocol.
                    synchronized (resolver) {
                        resolver.cancelTask();
                        resolver.task = new ResolveTask(resolver, host, killSwitchOff, reconnect, callback)
                                .executeOnExecutor(resolver.executor, new Void[0]);
                    }
                    return;
                }
                case "BYTECOUNT": {
                    // The payload is "in,out", as in "1024,2048". The limit -1 keeps empty fields,
                    // so a malformed line fails in parseLong instead of being skipped.
                    String[] counts = payload.split(",", -1);
                    if (counts.length >= 2) {
                        baseBytesIn = Long.parseLong(counts[0]);
                        baseBytesOut = Long.parseLong(counts[1]);
                        updateTraffic(false);
                    }
                    return;
                }
                case "RSA_SIGN": {
                    // Signs the base64 challenge with the private key and sends the signature and
                    // END as one multi-line command, bypassing the queue.
                    String signature = signData(payload);
                    new Command("" + signature + "\nEND").send();
                    return;
                }
                case "NEED-CERTIFICATE": {
                    String pem = getCertificatePem();
                    // Sends the certificate as a multi-line command, bypassing the queue.
                    new Command("certificate\n" + pem + "\nEND").send();
                    return;
                }
                case "FATAL":
                    // The establish marker must survive, because establishTun compares it with the
                    // restart reason.
                    if (!"_establish==null_".equals(lastSignal)) {
                        lastSignal = payload;
                    }
                    return;
                default:
                    return;
            }
        }
        Logger.info(decodeString("").intern(), "processMessage: " + message);
        if (message.startsWith("PROTECTFD:")) {
            // Waits until 2 seconds after the TUN was opened. For example, a TUN opened 500 ms ago
            // gives a 1500 ms delay, and one opened 2 seconds ago or earlier runs the retry now.
            long delay = Math.min(2000L - ClockUtils.elapsedSince(getTunnelManager().getOpenedAt()), 2000L);
            if (delay > 0L) {
                handler.postDelayed(retryRunnable, delay);
            } else {
                handler.removeCallbacks(retryRunnable);
                retryRunnable.run();
            }
            commandQueue.onSuccess();
            return;
        }
        if (message.startsWith("SUCCESS:")) {
            commandQueue.onSuccess();
            return;
        }
        // SUCCESS finishes the command in flight. END ends its multi-line reply, and any other
        // plain line is collected as part of that reply. ERROR calls the command's error hook and
        // then moves to the next command.
        if (!message.startsWith("ERROR:")) {
            if (message.startsWith("END")) {
                commandQueue.onEnd();
                return;
            }
            CommandQueue queue = commandQueue;
            if (queue.current != null) {
                queue.current.lines.add(message);
            }
            return;
        }
        CommandQueue queue = commandQueue;
        if (queue.current != null) {
            queue.current.onError();
        }
        queue.finishCurrent();
    }

    private String signData(String data) {
        try {
            // The data is signed as given with raw RSA and no digest. The result is encoded with
            // Base64 flag 2 (NO_WRAP) so it stays on one line. Any failure gives an empty string.
            byte[] bytes = Base64.decode(data, 0);
            Signature signature = Signature.getInstance("NONEwithRSA");
            signature.initSign(privateKey);
            signature.update(bytes);
            return Base64.encodeToString(signature.sign(), 2);
        } catch (InvalidKeyException | NoSuchAlgorithmException | SignatureException e) {
            Logger.log(decodeString("").intern(), e);
            return "";
        }
    }

    private String getCertificatePem() {
        try {
            // The DER bytes are encoded with default Base64, which wraps lines. A null certificate
            // is caught and gives an empty string.
            return new StringBuilder().append("")
                    .append(Base64.encodeToString(certificate.getEncoded(), 0))
                    .append("-----END CERTIFICATE-----").toString();
        } catch (CertificateEncodingException | NullPointerException e) {
            return "";
        }
    }

    private boolean openBlockingTun() {
        // With routes already collected, the current builder is reused. It is rebuilt on
        // ApiHelper's routes only if it also has an address.
        if (vpnBuilder.hasRoutes()) {
            if (vpnBuilder.hasAddress()) {
                VpnBuilder.BuilderConfig config = vpnBuilder.getConfig();
                VpnService.Builder builder = componentProvider.newBuilder();
                vpnBuilder = new VpnBuilder(config, builder, apiHelper.getRoutes());
            }
            return establishTun(null);
        }
        // Otherwise a builder from the saved configuration is swapped in for the establish and
        // then the previous builder is restored, so the address and routes still being collected
        // for the session are kept.
        if (getTunnelManager().getConfig() != null) {
            VpnBuilder previous = vpnBuilder;
            VpnBuilder.BuilderConfig config = getTunnelManager().getConfig();
            VpnService.Builder builder = componentProvider.newBuilder();
            VpnBuilder blocking = new VpnBuilder(config, builder, apiHelper.getRoutes());
            vpnBuilder = blocking;
            if (samsung50) {
                blocking.excludeApp(getAppContext());
            }
            boolean established = establishTun(null);
            vpnBuilder = previous;
            return established;
        }
        // Without routes or a saved configuration, no blocking TUN can be built.
        return false;
    }

    /**
     * A non-null reason means the process expects the new descriptor, so a command carrying it is
     * queued. A null reason opens a TUN only on the app side. The reason "needok OPENTUN ok" means
     * the caller replies "cancel" itself, so failure does not send SIGTERM.
     */
    private boolean establishTun(String reason) {
        try {
            PendingIntent intent = AppConfig.getLaunchIntent(getAppContext());
            vpnBuilder.builder.setConfigureIntent(intent);
            VpnBuilder current = vpnBuilder;
            ApiHelper api = apiHelper;
            Network[] networks;
            if (api.networkWatcher == null) {
                networks = null;
            } else {
                networks = api.networkWatcher.getUnderlyingNetworks();
            }
            // setUnderlyingNetworks exists from API 22, so older versions skip it. A null array
            // lets the system use the default network.
            if (Build.VERSION.SDK_INT >= 22) {
                if (networks != null) {
                    current.config.addNote("NETWORK:" + Arrays.toString(networks));
                }
                current.builder.setUnderlyingNetworks(networks);
            }
            // Missing consent is only logged, and TunnelManager.open is still tried.
            if (VpnService.prepare(getAppContext()) != null) {
                Logger.error(decodeString("").intern(), "VpnService consent missing");
            }
            ParcelFileDescriptor descriptor = getTunnelManager().open(vpnBuilder, killSwitchEnabled);
            if (descriptor != null) {
                if (reason != null) {
                    commandQueue.queue(new VpnTunnelManagerFdCommand(this, reason, descriptor, reason));
                }
                return true;
            }
            Logger.warn(decodeString("").intern(), "OPENTUN: establish() returned null");
            lastSignal = "_establish==null_";
            // Below 1024 bytes in total, the session never carried real traffic, so a null
            // establish turns the VPN off at once. Otherwise it gives up only after four restarts
            // for this same reason.
            boolean littleTraffic = connectionManager.getTotalBytes() < 1024L;
            componentProvider.getVpnStateController().onStateChanged(littleTraffic);
            if (!littleTraffic) {
                RestartTracker tracker = restartTracker;
                String signal = lastSignal;
                int restarts = !TextUtils.isEmpty(signal) && TextUtils.equals(signal, tracker.reason)
                        ? tracker.count : 0;
                if (restarts < 4) {
                    return false;
                }
            }
            if (!"needok OPENTUN ok".equals(reason)) {
                signalStop();
            }
            connectionManager.disable(VpnStatusApi.StopReason.vpnExit);
            return false;
        } catch (Exception e) {
            Logger.severe(decodeString("").intern(), "OPENTUN exception: " + e.toString(), e);
            // Where the class-load flag is set, an IllegalStateException is treated as temporary:
            // OPENTUN releases the descriptor, and other callers with a reason restart. Every
            // other exception stops the VPN.
            if (e instanceof IllegalStateException && tunRebuildNeeded) {
                if ("needok OPENTUN ok".equals(reason)) {
                    getTunnelManager().releaseDescriptor();
                } else if (reason != null) {
                    requestRestart();
                }
            } else {
                componentProvider.getVpnStateController().handleError(e);
                if (!"needok OPENTUN ok".equals(reason)) {
                    signalStop();
                }
                connectionManager.disable(VpnStatusApi.StopReason.vpnExit);
            }
            return false;
        }
    }

    private void setLocalIPv4(String local, String netmask, int mtu, String mode) {
        Logger.info(decodeString("").intern(),
                "setLocalIPv4: " + String.format(Locale.US, "Local=%s Netmask=%s MTU=%d mode=%s",
                        local, netmask, Integer.valueOf(mtu), mode));
        // In point-to-point setups the netmask field carries the peer address, so it is not a
        // valid mask and gives -1.
        int prefix = netmaskToPrefix(netmask);
        if (prefix < 0) {
            // A peer address one apart from the local one means a point-to-point setup.
            boolean adjacent;
            try {
                adjacent = Math.abs(ipToInt(local) - ipToInt(netmask)) == 1;
            } catch (IllegalArgumentException e) {
                adjacent = false;
            }
            if (adjacent) {
                prefix = mode.equals("net30") ? 30 : 31;
            }
        }
        if (prefix > 0) {
            vpnBuilder.setAddress(local, prefix);
            vpnBuilder.setMtu(mtu);
            return;
        }
        Logger.error(decodeString("").intern(), "setLocalIPv4: address not set!");
    }

    private static int ipToInt(String address) {
        try {
            // getByName parses a literal address without a lookup. Anything that is not four
            // bytes, such as IPv6, throws IllegalArgumentException.
            byte[] bytes = InetAddress.getByName(address).getAddress();
            if (bytes.length == 4) {
                return bytes[3] & 0xff | ((bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8);
            }
        } catch (UnknownHostException e) {
            Logger.log(decodeString("").intern(), e);
        }
        throw new IllegalArgumentException();
    }

    private static int netmaskToPrefix(String netmask) {
        int bitCount;
        boolean contiguous;
        try {
            int mask = ipToInt(netmask);
            bitCount = Integer.bitCount(mask);
            contiguous = Integer.numberOfTrailingZeros(mask) + bitCount == 32;
        } catch (IllegalArgumentException e) {
            return -1;
        }
        if (contiguous) {
            return bitCount;
        }
        return -1;
    }

    // Decodes an obfuscated string; the first decoded char holds the length.
    static String decodeString(String encoded) {
        char[] input = encoded.toCharArray();
        char[] output = new char[input.length];
        char[] pair = new char[2];
        // Reads the input two chars at a time, so it expects an even length.
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[i + 1];
            androidx.appcompat.R.if_.read(pair, key2, key3, key1, key4);
            output[i] = pair[0];
            output[i + 1] = pair[1];
        }
        char length = output[0];
        return new String(output, 1, length);
    }

    private static void initKeys() {
        key1 = '\u984d';
        key3 = '\u51e1';
        key4 = '\u3c0a';
        key2 = '\ueec5';
    }

    static final class PendingEndpoint extends Endpoint {
        String serverName;

        PendingEndpoint(Endpoint endpoint, String serverName) {
            // Copies host, port and protocol but not resolvedAddress. onConnected passes the host
            // as the server name.
            super(endpoint);
            this.serverName = serverName;
        }
    }

    final class SignalCommand extends Command {
        String signal;

        SignalCommand(String signal) {
            super("signal " + signal);
            this.signal = signal;
        }

        @Override
        final boolean send() {
            // SIGTERM is sent only while the management socket has a descriptor. Other signals are
            // always attempted.
            synchronized (this) {
                ProcessRunner runner = getProcessRunner(VpnTunnelManager.this);
                boolean connected = runner.managementSocket != null
                        && runner.managementSocket.getFileDescriptor() != null;
                if (connected || !"SIGTERM".equals(signal)) {
                    if (super.send()) {
                        // A successful send posts a SIGNALED event, except for SIGUSR2, and then
                        // drains queued lines.
                        if (!"SIGUSR2".equals(signal)) {
                            postEvent(VpnTunnelManager.this, ConnectionEvent.format("SIGNALED", signal));
                        }
                        processPendingMessages(VpnTunnelManager.this);
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
    }

    static final class RestartTracker {
        int count;
        String reason;
        long lastTime;
        long firstTime;

        private long averageIntervalSeconds() {
            int restarts = count;
            // Average gap between the first and last restart, in seconds. For example, 5 restarts
            // spread over 40000 ms give 40000 / 4 = 10000 ms, which is 10 seconds. With one
            // restart or none it returns 0.
            return (restarts > 1 ? (lastTime - firstTime) / (restarts - 1) : 0L) / 1000L;
        }

        final boolean isRestartingFasterThan(int seconds) {
            // Needs a non-empty reason and at least five restarts before the speed is judged.
            return !TextUtils.isEmpty(reason)
                    && count >= 5 && averageIntervalSeconds() < seconds;
        }
    }

    class Command {
        /**
         * Collects the plain reply lines that arrive while this command is in flight.
         */
        ArrayList<String> lines = new ArrayList<>();
        String command;

        Command(String command) {
            this.command = command;
        }

        boolean send() {
            return getProcessRunner(VpnTunnelManager.this).sendCommand(command);
        }

        /**
         * Called for END. The base command ignores it.
         */
        boolean onEnd() {
            return false;
        }

        void onError() {}
    }

    /**
     * Sends one command at a time: current is the command in flight, waiting holds later commands
     * in order, and at most one signal waits in pendingSignal. Queued commands always go before
     * the signal, and the signal goes only while holdSignal is false. A paused queue sends
     * nothing.
     */
    final class CommandQueue {
        private byte[] tagBytes = {};
        private short[] tagShorts;
        private int tagOffset = 248117671;
        private int tagBase = -346152814;
        boolean holdSignal;
        private SignalCommand pendingSignal;
        private boolean terminated;
        Command current;
        private LinkedList<Command> waiting = new LinkedList<>();
        boolean paused = true;
        private Runnable resumeRunnable;

        private CommandQueue() {
            resumeRunnable = new Runnable() {
                private char[] tagChars = {};

                @Override
                public final void run() {
                    // Runs on the handler after a timed pause.
                    Logger.info(decodeRunnableTag(new int[]{}, "").intern(), "resumeRunnable");
                    resume();
                }

                private String decodeRunnableTag(int[] params, String flagString) {
                    byte[] flags = flagString.getBytes(StandardCharsets.ISO_8859_1);
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] chars = new char[length];
                    System.arraycopy(tagChars, offset, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        char previous = '\0';
                        for (int i = 0; i < length; i++) {
                            if (flags[i] == 1) {
                                decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                            } else {
                                decoded[i] = (char) ((chars[i] << 1) - previous);
                            }
                            previous = decoded[i];
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (shift > 0) {
                        for (int i = 0; i < length; i++) {
                            chars[i] -= params[2];
                        }
                    }
                    return new String(chars);
                }
            };
        }

        final void finishCurrent() {
            if (pendingSignal == current) {
                pendingSignal = null;
                holdSignal = true;
            }
            // Clears the command in flight and sends the next one.
            current = null;
            sendNext();
        }

        final void onSuccess() {
            if (current != null) {
                finishCurrent();
            }
        }

        final void onEnd() {
            if (current != null) {
                current.onEnd();
            }
        }

        final void pause() {
            Logger.info(decodeQueueTag().intern(), "pausing command queue");
            getHandler(VpnTunnelManager.this).removeCallbacks(resumeRunnable);
            paused = true;
        }

        final boolean terminate() {
            // SIGTERM is tried first. If it cannot be sent, the process is stopped directly. If
            // that also fails, the queue is not marked terminated, so a later call tries again.
            // Once terminated, the queue drops all new commands.
            boolean sent = new SignalCommand("SIGTERM").send();
            if (!terminated) {
                if (!sent) {
                    if (!getProcessRunner(VpnTunnelManager.this).stopProcess()) {
                        return sent;
                    }
                }
                clear();
                terminated = true;
            }
            return sent;
        }

        final void pauseFor(int seconds) {
            Logger.info(decodeQueueTag().intern(),
                    String.format(Locale.US, "pauseFor: %d", Integer.valueOf(seconds)));
            // Zero or less resumes a paused queue at once. A positive value pauses and schedules a
            // single resume after that many seconds, replacing any earlier schedule.
            if (seconds <= 0) {
                if (paused) {
                    resume();
                }
            } else {
                paused = true;
                getHandler(VpnTunnelManager.this).removeCallbacks(resumeRunnable);
                getHandler(VpnTunnelManager.this).postDelayed(resumeRunnable, seconds * 1000);
            }
        }

        // Pauses for roughly the given time, with up to a sixth either way of jitter.
        final void pauseForAbout(int seconds) {
            // The jitter range uses integer division. For example, 30 seconds gives 30 / 3 = 10
            // and a result from 25 to 35, and 900 seconds gives a result from 750 to 1050.
            pauseFor(seconds + (int) ((Math.random() - 0.5) * (seconds / 3)));
        }

        final void resume() {
            getHandler(VpnTunnelManager.this).removeCallbacks(resumeRunnable);
            if (paused) {
                // A pending signal skips the canResume check, so a signal can reach the process
                // even while the network keeps the queue paused.
                if (pendingSignal == null && !canResume(VpnTunnelManager.this)) {
                    return;
                }
                Logger.info(decodeQueueTag().intern(), "resuming command queue");
                paused = false;
                sendNext();
            }
        }

        final boolean isTerminated() {
            return terminated;
        }

        final void releaseSignal() {
            // Sends the pending signal only if nothing else is in flight.
            if (holdSignal) {
                holdSignal = false;
                if (pendingSignal != null) {
                    sendNext();
                }
            }
        }

        final void queueCommand(String command) {
            queue(new Command(command));
        }

        final void queue(Command command) {
            // Commands queued after termination are dropped without notice. A command that cannot
            // go out at once is logged with the queue length and the command in flight.
            if (!terminated) {
                waiting.add(command);
                if (!sendNext()) {
                    String waitingInfo = waiting.isEmpty() ? ""
                            : String.format(Locale.US, " (%d waiting)", Integer.valueOf(waiting.size()));
                    String progress = "";
                    if (current != null) {
                        progress = String.format(Locale.US, " ('%s' in progress)", current.command);
                    }
                    Logger.info(decodeQueueTag().intern(),
                            String.format(Locale.US, "queueCommand: '%s' %s%s", command.command, waitingInfo, progress));
                }
            }
        }

        private boolean sendNext() {
            // Sends nothing while paused or while a command waits for its reply. After a signal
            // goes out, holdSignal is set again, so the next signal needs a new release.
            if (!paused && current == null) {
                Command next = waiting.pollFirst();
                current = next;
                if (next != null) {
                    next.send();
                    return true;
                }
                SignalCommand signal = pendingSignal;
                if (signal != null && !holdSignal) {
                    current = signal;
                    signal.send();
                    pendingSignal = null;
                    holdSignal = true;
                    return true;
                }
            }
            return false;
        }

        final void clear() {
            // Keeps the pending signal, so a requested restart or stop survives the clear.
            current = null;
            waiting.clear();
        }

        final void signal(String signal) {
            // SIGTERM bypasses the pending slot and terminates at once.
            if ("SIGTERM".equals(signal)) {
                terminate();
                return;
            }
            if (!terminated) {
                Command active = current;
                if (active instanceof SignalCommand) {
                    String running = ((SignalCommand) active).signal;
                    // While SIGHUP or SIGTERM is in flight, new signals are dropped, and so is a
                    // repeat of the signal already in flight.
                    if ("SIGHUP".equals(running) || "SIGTERM".equals(running)) {
                        return;
                    }
                    if (signal.equals(running)) {
                        return;
                    }
                }
                if (pendingSignal != null) {
                    // A waiting SIGHUP already restarts the process, so a SIGUSR1 request does
                    // nothing. Any other new signal replaces the waiting one.
                    if ("SIGUSR1".equals(signal) && "SIGHUP".equals(pendingSignal.signal)) {
                        Logger.info(decodeQueueTag().intern(), "SIGHUP waiting, ignoring SIGUSR1 request");
                        return;
                    }
                    Logger.info(decodeQueueTag().intern(),
                            "replace waiting " + pendingSignal.signal + " with " + signal);
                }
                pendingSignal = new SignalCommand(signal);
                sendNext();
                // If the signal could not go out, resume tries to unpause the queue, which the
                // pending signal allows.
                if (pendingSignal != null) {
                    Logger.info(decodeQueueTag().intern(), signal + " requested, sending delayed");
                    resume();
                }
            }
        }

        private String decodeQueueTag() {
            StringBuilder builder = new StringBuilder();
            short length;
            byte[] bytes = tagBytes;
            if (bytes != null) {
                length = (byte) (bytes[tagOffset - 248117671] + 55);
            } else {
                length = (short) (tagShorts[tagOffset - 248117671] + 55);
            }
            if (length > 0) {
                int index = -248117671 + length - 2 + tagOffset + 1;
                char c = (char) (tagBase + 346152881);
                builder.append(c);
                for (int i = 1; i < length; i++) {
                    short step;
                    if (tagBytes != null) {
                        step = (byte) (tagBytes[index] + 56);
                    } else {
                        step = (short) (tagShorts[index] + 56);
                    }
                    index--;
                    c += step;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    static class Endpoint {
        String host;
        String port;
        String protocol;
        // The address that the host name resolved to, set once the resolver answers.
        String resolvedAddress;

        Endpoint() {
            host = "";
            port = "";
            protocol = "";
        }

        Endpoint(Endpoint other) {
            host = other.host;
            port = other.port;
            protocol = other.protocol;
        }

        // Parses "host,port,protocol" as sent with >REMOTE.
        Endpoint(String remote) {
            // The limit -1 keeps trailing empty fields. At least host, port and protocol are
            // needed, or IllegalArgumentException is thrown, which REMOTE turns into termination.
            String[] fields = remote.split(",", -1);
            if (fields.length < 3) {
                throw new IllegalArgumentException();
            }
            host = fields[0];
            port = fields[1];
            // Keeps the first three chars of the protocol, so "tcp-client" gives "tcp" and "udp4"
            // gives "udp". A shorter protocol gives "".
            protocol = fields[2].length() >= 3 ? fields[2].substring(0, 3) : "";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Endpoint)) {
                return false;
            }
            Endpoint endpoint = (Endpoint) other;
            // resolvedAddress is not compared, so the same remote before and after resolution
            // counts as equal.
            return TextUtils.equals(host, endpoint.host)
                    && TextUtils.equals(port, endpoint.port)
                    && TextUtils.equals(protocol, endpoint.protocol);
        }

        @Override
        public int hashCode() {
            int hostHash = host == null ? 0 : host.hashCode();
            int portHash = port == null ? 0 : port.hashCode();
            int protocolHash = protocol != null ? protocol.hashCode() : 0;
            // Gives the same result as Objects.hash on host, port and protocol. It agrees with
            // equals because it also leaves out resolvedAddress.
            hostHash += 31;
            return (hostHash * 31 + portHash) * 31 + protocolHash;
        }
    }
}
