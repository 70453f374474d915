/*
 * Runs one VPN process at a time for a chosen site, as a small state machine that moves from idle
 * to starting to stopping and back to idle. Callbacks from the tunnel manager, preference changes,
 * certificate changes and the process-monitor thread are all turned into Handler messages 10 to
 * 14, so state changes happen on the handler's thread. Message 10 launches the monitor thread,
 * which writes a config file, runs the native binary and logs its output. Message 13 stops the
 * process and waits for the monitor thread, and message 14 tears the tunnel down, then restarts
 * it, switches to a pending site, or releases the singleton.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.R;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenVpnManager implements SharedPreferences.OnSharedPreferenceChangeListener, Handler.Callback, ProfileSettings.CertListener, ProcessRunner.ProcessListener {

    /**
     * Process-wide singleton, created by getInstance and cleared at the end of message 14 once no
     * provider is left.
     */
    private static OpenVpnManager instance = null;
    /**
     * Holds the chars that decodeString reads by offset; the largest lookup, offset 697 with
     * length 13, ends exactly at char 710.
     */
    private static char[] stringTable;
    private static long stringKey;

    static {
        // Encoded string table used by decodeString()
        char[] table = new char[710];
        // ByteBuffer is big-endian by default, so each pair of bytes becomes one char, high byte
        // first.
        java.nio.CharBuffer encoded = ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer();
        if (encoded.hasRemaining()) encoded.get(table, 0, 710); else table = new char[0]; // the hidden table is empty in this source
        stringTable = table;
        stringKey = 4739636361208001669L;
    }

    /**
     * Creates the singleton on first use; later calls only swap the provider through setProvider,
     * which may stop a running session.
     */
    public static OpenVpnManager getInstance(OpenVpnService.ComponentProvider componentProvider) {
        OpenVpnManager current = OpenVpnManager.instance;
        if (current == null) {
            OpenVpnManager.instance = new OpenVpnManager(componentProvider);
        } else {
            current.setProvider(componentProvider);
        }
        return OpenVpnManager.instance;
    }

    /**
     * Lifecycle: startVpn moves idle to starting, stopVpn moves starting to stopping, and only
     * message 14 moves stopping back to idle.
     */
    private static final int stateIdle = 0;
    private static final int stateStarting = 1;
    private static final int stateStopping = 2;

    private OpenVpnService.ComponentProvider componentProvider;
    private VpnTunnelManager tunnelManager;
    Handler handler;
    private AppContextWrapper appContext;
    /**
     * Volatile because the monitor thread reads it in its finally block while the handler thread
     * writes it.
     */
    private volatile int state = stateIdle;
    /**
     * Written by the monitor thread when it launches and when it exits; message 13 reads it to
     * destroy the process.
     */
    private volatile Process process;
    /**
     * Start timestamp that stopVpn uses to hold back the stop message.
     */
    private long startTime;
    private ServerConfig.Site currentSite, pendingSite;
    /**
     * Set by message 10, cleared by the join helper thread once the process has exited; null means
     * no process was ever launched for this session.
     */
    volatile Thread monitorThread;

    private OpenVpnManager(OpenVpnService.ComponentProvider provider) {
        componentProvider = provider;
        // The Handler constructor without a Looper binds to the constructing thread's looper, so
        // every message runs on that thread.
        handler = new Handler(this);
        appContext = new AppContextWrapper(provider.getService());
        VpnContext.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    private static VpnConnectionManager getConnectionManager() {
        return VpnConnectionManager.getInstance();
    }

    private static TunnelManager getTunnelManager() {
        return TunnelManager.getInstance();
    }

    /**
     * A null provider means release: message 14 then skips the restart and drops the singleton.
     */
    public final void setProvider(OpenVpnService.ComponentProvider componentProvider) {
        String tag = decodeString(0, 14, '\u2449').intern();
        Logger3.log(tag, componentProvider != null ? "replaceVpnContext" : "releaseVpnContext");
        // Stopping comes first but runs through queued messages, so by the time message 14 handles
        // the stop, the provider assigned below is already in place.
        if (state == stateStarting) {
            stopVpn();
        }
        this.componentProvider = componentProvider;
    }

    public final void setSite(ServerConfig.Site site) {
        // With no current site, any site counts as a change.
        boolean siteChanged = currentSite == null || !currentSite.id.equals(site.id);
        // Because this returns on a matching id while starting, connectSite's same-id branch is
        // reached only through refreshSite.
        if (state == stateStarting && !siteChanged) {
            Logger3.log(decodeString(0, 14, '\u2449').intern(), "setSite: already set to " + site.getId());
            return;
        }
        connectSite(site);
    }

    /**
     * Chooses an action by state: idle connects now, stopping queues the site, and starting either
     * swaps in an equivalent site or stops so that message 14 can start the new one.
     */
    private void connectSite(ServerConfig.Site site2) {
        if (state != stateStarting) {
            if (state == stateStopping) {
                Logger3.log(decodeString(0, 14, '\u2449').intern(), "setSite: process already stopping, set pending site");
                pendingSite = site2;
                // No new process starts here; message 14 picks up pendingSite once the current
                // process has ended.
                getConnectionManager().onRestarting();
                return;
            }
            Logger3.log(decodeString(0, 14, '\u2449').intern(), "setSite: connecting to " + site2.getId());
            currentSite = site2;
            startVpn();
            return;
        }
        // Same id and matching settings: the site object is swapped without touching the running
        // process.
        if (currentSite != null && currentSite.id.equals(site2.id) && site2.matches(currentSite)) {
            currentSite = site2;
            return;
        }
        Logger3.log(decodeString(0, 14, '\u2449').intern(), "setSite: stop current process for site change");
        // Stored before stopping so that message 13 reports a restart instead of a disconnect.
        pendingSite = site2;
        stopVpn();
    }

    /**
     * Does nothing unless idle with a provider whose API helper is ready; in that case state stays
     * idle and no later retry is scheduled here.
     */
    private void startVpn() {
        if (state == stateIdle) {
            OpenVpnService.ComponentProvider provider = componentProvider;
            if (provider != null && provider.getApiHelper().isReady()) {
                ProfileSettings profileSettings = VpnContext.getVpnManager().profileSettings;
                // Passes this manager as the listener, which is how onManagementLine and
                // onManagementRestart get called.
                tunnelManager = new VpnTunnelManager(componentProvider, profileSettings.getServerHost(), profileSettings.getServerPort(), currentSite, this);
                tunnelManager.start();
                state = stateStarting;
                // Recorded for the minimum run time that stopVpn enforces.
                startTime = ClockUtils.now();
                // Registration lets onCertChanged trigger restarts; stopVpn removes it again.
                VpnContext.getVpnManager().addStateListener(this);
            }
        }
    }

    /**
     * Only acts while starting, so repeated calls while stopping or idle are ignored.
     */
    public final void stopVpn() {
        if (state == stateStarting) {
            Logger3.log(decodeString(0, 14, '\u2449').intern(), "Stopping");
            state = stateStopping;
            if (monitorThread == null) {
                // No monitor thread means no process was launched, so teardown can start at once.
                handler.sendEmptyMessage(13);
            } else {
                // Give the process at least 1.5 s after start before stopping it
                long delay = Math.max(0L, 1500L - ClockUtils.elapsed(startTime));
                // Example: a stop 400 ms after start waits 1100 ms; a stop 2000 ms after start
                // gives -500, clamped to 0.
                handler.sendEmptyMessageDelayed(13, delay);
            }
            VpnContext.getVpnManager().removeStateListener(this);
        }
    }

    /**
     * Called from the tunnel side; the line is passed through message 10 to ProcessMonitor as its
     * configPath argument.
     */
    @Override
    public final void onManagementLine(String str) {
        Handler handler = this.handler;
        Message message = handler.obtainMessage(10, str);
        handler.sendMessage(message);
    }

    @Override
    public final void onManagementRestart() {
        handler.sendEmptyMessage(11);
    }

    /**
     * Always returns false, so the Handler takes no further action on any message.
     */
    @Override
    public final boolean handleMessage(Message message) {
        String tag = decodeString(0, 14, '\u2449').intern();
        switch (message.what) {
            case 10:
                Logger3.logError(tag, "Management socket ready: " + state);
                if (state == stateStarting) {
                    // The message string becomes the value written into the config by writeConfig.
                    monitorThread = new Thread(new ProcessMonitor((String) message.obj), "OpenVpnThread");
                    monitorThread.start();
                }
                break;
            case 11:
                if (state == stateStarting) {
                    Logger3.log(tag, "restart for same site");
                    stopVpn();
                }
                break;
            // Sent by the monitor thread when the process exits while the session is still
            // starting.
            case 12:
                if (state == stateStarting) {
                    tunnelManager.onProcessStopped();
                    stopVpn();
                }
                break;
            // Runs only once per stop, since state must still be stopping.
            case 13:
                if (state == stateStopping) {
                    // pendingSite decides whether listeners hear about a restart or a disconnect.
                    if (pendingSite != null) {
                        getConnectionManager().onRestarting();
                    } else {
                        getConnectionManager().onDisconnecting();
                    }
                    final Process process = this.process;
                    if (monitorThread != null) {
                        // A forced destroy happens only when the thread is alive, the stop signal
                        // could not be sent, and a process exists.
                        if (monitorThread.isAlive() && !tunnelManager.signalStop() && process != null) {
                            Logger3.log(tag, "sending SIGTERM failed --> kill the process");
                            process.destroy();
                        }
                    }
                    // Joining runs off the handler thread so the message loop is not blocked while
                    // the process exits.
                    new Thread(new Runnable() {
                        private final char[] table = {};

                        @Override
                        public void run() {
                            if (monitorThread == null) {
                                handler.sendEmptyMessage(14);
                                return;
                            }
                            try {
                                // Allows up to 3.5 s for a graceful exit before the process is
                                // destroyed.
                                monitorThread.join(3500L);
                                if (monitorThread.isAlive()) {
                                    Logger3.log(decode(new int[]{}, "").intern(), "process thread stopping timeout --> kill the process");
                                    if (process != null) {
                                        process.destroy();
                                    }
                                    // After destroy, waits with no time limit so that message 14
                                    // never runs while the monitor thread is still alive.
                                    monitorThread.join();
                                }
                                Logger3.log(decode(new int[]{}, "").intern(), "Process thread join() done");
                            } catch (InterruptedException e) {
                                Logger3.log(decode(new int[]{}, "").intern(), "Process thread join() interrupted");
                            }
                            // Cleared before message 14 so the next session starts with no monitor
                            // thread.
                            monitorThread = null;
                            handler.sendEmptyMessage(14);
                        }

                        // params: offset, length, shift, rotation; bits marks the chars that get +1
                        private String decode(int[] params, String bits) {
                            // Per char: double the stored value, add 1 where the bit byte is 1,
                            // then subtract the previously decoded char. Example: stored 50 with
                            // bit 1 and previous 0 gives 101; the next stored 60 with bit 0 gives
                            // 120 - 101 = 19.
                            byte[] bytes = bits.getBytes(StandardCharsets.ISO_8859_1);
                            int offset = params[0];
                            int length = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] chars = new char[length];
                            System.arraycopy(table, offset, chars, 0, length);
                            if (bytes != null) {
                                char[] decoded = new char[length];
                                char previous = 0;
                                for (int i = 0; i < length; i++) {
                                    if (bytes[i] == 1) {
                                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                                    } else {
                                        decoded[i] = (char) ((chars[i] << 1) - previous);
                                    }
                                    previous = decoded[i];
                                }
                                chars = decoded;
                            }
                            // Rotates left by rotation. Example: length 5, rotation 2 turns a b c
                            // d e into c d e a b, because split is 3.
                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                int split = length - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                            // Subtracts params[2] from every char.
                            if (shift > 0) {
                                for (int i = 0; i < length; i++) {
                                    chars[i] -= params[2];
                                }
                            }
                            return new String(chars);
                        }
                    }).start();
                }
                break;
            // Final teardown, reached only through the join helper or directly from stopVpn.
            case 14:
                if (state == stateStopping) {
                    VpnTunnelManager vpnTunnelManager = tunnelManager;
                    Logger3.log(VpnTunnelManager.decodeString("").intern(), "stopManagement");
                    // Detaches the tunnel manager from the subscription cache, the checker slot
                    // and the API helper's monitors before stopping its runner, so none of them
                    // call back into a dead session.
                    VpnContext.getSubscriptionCache().removeStatusListener(vpnTunnelManager);
                    VpnTunnelManager.getTunnelManager().setChecker(null);
                    vpnTunnelManager.apiHelper.monitors.remove(vpnTunnelManager);
                    vpnTunnelManager.processRunner.stopProcess();
                    vpnTunnelManager.processRunner.thread = null;
                    vpnTunnelManager.postEvent(ConnectionEvent.format("EXITING", "stop"));
                    VpnTunnelManager.RestartTracker stopStats = VpnTunnelManager.restartTracker;
                    VpnConnectionManager tunnelConnectionManager = vpnTunnelManager.connectionManager;
                    // With the connection manager disabled, the id is null. TextUtils.equals
                    // treats two nulls as equal, so consecutive disabled stops keep adding to the
                    // same count.
                    String sessionId = tunnelConnectionManager.enabled ? vpnTunnelManager.lastSignal : null;
                    // Counts consecutive stops with the same id. Example: two stops with the same
                    // lastSignal give count 2 and keep firstTime; a different id resets to count
                    // 1.
                    if (TextUtils.equals(sessionId, stopStats.reason)) {
                        stopStats.count++;
                        stopStats.lastTime = ClockUtils.now();
                    } else {
                        stopStats.reason = sessionId;
                        stopStats.count = 1;
                        stopStats.firstTime = stopStats.lastTime = ClockUtils.now();
                    }
                    Logger3.log(VpnTunnelManager.decodeString("").intern(), "stopManagement finished");
                    Logger3.log(tag, "openvpn session stopped");

                    state = stateIdle;
                    // Drops every queued message, including delayed ones, so nothing from the old
                    // session reaches the next one.
                    handler.removeCallbacksAndMessages(null);
                    VpnConnectionManager connectionManager = getConnectionManager();
                    // Restarts only while the connection manager is enabled and a provider exists;
                    // startVpn may still do nothing if the API helper is not ready.
                    if (connectionManager.enabled && componentProvider != null) {
                        if (pendingSite != null) {
                            Logger3.log(tag, "start pending connection to site");
                            currentSite = pendingSite;
                            pendingSite = null;
                        } else {
                            Logger3.log(tag, "restart");
                        }
                        startVpn();
                        break;
                    }
                    // Ending the session for good: any queued site is discarded and the tunnel
                    // descriptor is released.
                    pendingSite = null;
                    getConnectionManager().resetConnectionHolder();
                    TunnelManager tunnelManager = getTunnelManager();
                    tunnelManager.releaseDescriptor();

                    // Only a provider cleared by setProvider(null) unregisters the listener and
                    // allows getInstance to build a new manager.
                    if (componentProvider == null) {
                        Logger3.log(tag, "release instance");
                        VpnContext.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
                        instance = null;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // This preference key is also read by writeConfig, with default true, to decide whether to
        // write one optional config line.
        if (decodeString(14, 29, '\0').intern().equals(key)) {
            if (getConnectionManager().enabled) {
                // Turning the setting off releases the descriptor at once instead of waiting for
                // the restart.
                if (!VpnContext.getSharedPreferences().getBoolean(decodeString(14, 29, '\0').intern(), true)) {
                    getTunnelManager().releaseDescriptor();
                }
                if (state == stateStarting) {
                    Logger3.log(decodeString(0, 14, '\u2449').intern(), "restart for killswitch state change");
                    // The stop leads to a restart in message 14, because the connection manager is
                    // enabled here, and the restarted config reflects the new value.
                    stopVpn();
                }
            }
        } else if (state == stateStarting) {
            // Other keys are handled only while starting; when idle or stopping they are ignored.
            if ("SiteSelectionActive".equals(key)) {
                ServerConfig.Site site = VpnContext.getVpnManager().getPendingSite();
                if (site != null) {
                    setSite(site);
                }
            } else {
                VpnTunnelManager vpnTunnelManager = tunnelManager;
                if (vpnTunnelManager != null) {
                    // Lets the tunnel manager react to any other setting itself.
                    vpnTunnelManager.onSettingChanged(key);
                }
            }
        }
    }

    /**
     * Re-reads the current site from the server config by id; connectSite then keeps the process
     * if the settings still match, or restarts it otherwise.
     */
    public final void refreshSite() {
        if (state != stateStarting) return;
        // Safe from null here only if a session in the starting state always has a current site,
        // as connectSite sets it before startVpn.
        ServerConfig.Site site = VpnContext.getVpnManager().getServerConfig().findSite(currentSite.id);
        if (site == null) {
            return;
        }
        connectSite(site);
    }

    @Override
    public final void onCertChanged(boolean force) {
        Logger3.log(decodeString(0, 14, '\u2449').intern(), "restart for cert change");
        stopVpn();
    }

    /**
     * Writes the launch config line by line and returns its absolute path. The server string,
     * cache directory, version name, socket mode and the current site all go into the file.
     */
    private String writeConfig(String server) throws IOException {
        String absolutePath = StorageDirs.file(appContext, decodeString(43, 10, '\0').intern()).getAbsolutePath();
        // FileWriter truncates any previous file, so each launch starts from an empty config.
        ConfigWriter configWriter = new ConfigWriter(new FileWriter(absolutePath));
        ProfileSettings profileSettings = VpnContext.getVpnManager().profileSettings;
        configWriter.write(String.format(Locale.US, decodeString(53, 5, '\ue0be').intern(), profileSettings.getVersionName()));
        configWriter.newLine();
        configWriter.write(String.format(Locale.US, decodeString(58, 10, '\ud182').intern(), appContext.getCacheDir().getAbsolutePath()));
        configWriter.newLine();
        configWriter.write(decodeString(68, 33, '\uacfa').intern());
        configWriter.newLine();
        configWriter.write(decodeString(101, 31, '\0').intern());
        configWriter.newLine();
        configWriter.write(String.format(Locale.US, decodeString(132, 18, '\0').intern(), server));
        configWriter.newLine();
        configWriter.write(String.format(Locale.US, decodeString(150, 25, '\u0ad6').intern(), LocalSocketHelper.getMode(appContext)));
        configWriter.newLine();
        configWriter.write(decodeString(175, 6, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(181, 7, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(188, 6, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(194, 7, '\u88fa').intern());
        configWriter.newLine();
        configWriter.write(decodeString(201, 17, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(218, 15, '\u16f2').intern());
        configWriter.newLine();
        configWriter.write(decodeString(233, 23, '\u76bb').intern());
        configWriter.newLine();
        configWriter.write(decodeString(256, 19, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(275, 6, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(281, 5, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(286, 15, '\uc4f3').intern());
        configWriter.newLine();
        configWriter.write(decodeString(301, 22, '\u7e65').intern());
        configWriter.newLine();
        configWriter.write(decodeString(323, 12, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(335, 11, '\ue7ee').intern());
        configWriter.newLine();
        configWriter.write(decodeString(346, 20, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(366, 22, '\ub7b9').intern());
        configWriter.newLine();
        configWriter.write(decodeString(388, 11, '\u9471').intern());
        configWriter.newLine();
        configWriter.write(decodeString(399, 20, '\u2aaf').intern());
        configWriter.newLine();
        configWriter.write(decodeString(419, 20, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(439, 7, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(446, 33, '\0').intern());
        configWriter.newLine();
        // Unconnected socket, only used to read the default buffer sizes
        Socket socket1 = new Socket();
        // Buffer sizes are at least 524288 bytes. Example: a default of 212992 is written as
        // 524288, while a default of 1048576 is kept.
        configWriter.write(String.format(Locale.US, decodeString(479, 9, '\u99f7').intern(), Math.max(524288, socket1.getSendBufferSize())));
        configWriter.newLine();
        configWriter.write(String.format(Locale.US, decodeString(488, 9, '\ud2da').intern(), Math.max(524288, socket1.getReceiveBufferSize())));
        configWriter.newLine();
        socket1.close();
        // Same preference key and default as in onSharedPreferenceChanged, so changing it there
        // and restarting changes this line.
        if (VpnContext.getSharedPreferences().getBoolean(decodeString(14, 29, '\0').intern(), true)) {
            configWriter.write(decodeString(497, 11, '\0').intern());
            configWriter.newLine();
        }
        configWriter.write(decodeString(508, 15, '\u7f9d').intern());
        configWriter.newLine();
        configWriter.write(decodeString(523, 14, '\0').intern());
        configWriter.newLine();
        configWriter.write(decodeString(537, 22, '\0').intern());
        configWriter.newLine();
        ServerConfig.Site site = currentSite;
        // The per-server block is written only when the site has a non-empty dns value.
        if (site != null && !site.dns.isEmpty()) {
            JSONArray serverArray = currentSite.vset;
            for (int i = 0; i < serverArray.length(); i++) {
                try {
                    // A malformed entry is logged and skipped, and the remaining servers are still
                    // written.
                    writeServer(configWriter, serverArray.getJSONObject(i));
                } catch (JSONException e) {
                    Logger3.logError(decodeString(0, 14, '\u2449').intern(), e);
                }
            }
            // Wraps the site's dns value between two fixed fragments.
            configWriter.write(decodeString(559, 17, '\0').intern() + currentSite.dns + decodeString(576, 18, '\0').intern());
            configWriter.newLine();
        }
        configWriter.close();
        return absolutePath;
    }

    /**
     * Writes one server block from a JSON object. The protocol and port fields are required, and a
     * missing one throws JSONException, which the caller logs.
     */
    private void writeServer(ConfigWriter cw, JSONObject server) throws IOException, JSONException {
        String proto = server.getString(decodeString(594, 5, '\u0eb3').intern());
        int port = server.getInt(decodeString(599, 4, '\0').intern());
        cw.write(decodeString(603, 12, '\u0588').intern());
        cw.newLine();
        // The format takes the site's dns, the port and the protocol in that order.
        cw.write(String.format(Locale.US, decodeString(615, 15, '\0').intern(), currentSite.dns, port, proto));
        cw.newLine();
        // One protocol value gets two extra lines plus an optional bind value; every other
        // protocol gets one alternative line.
        if (decodeString(630, 3, '\0').intern().equals(proto)) {
            cw.write(decodeString(633, 9, '\0').intern());
            cw.newLine();
            cw.write(decodeString(642, 20, '\u2c44').intern());
            cw.newLine();
            try {
                int bind = server.getInt(decodeString(662, 8, '\u0ab1').intern());
                // Only values from 1001 to 1499 are written. Example: 1200 is written, while 1000
                // and 1500 are skipped; a missing field is silently ignored.
                if (bind > 1000 && bind < 1500) {
                    cw.write(String.format(Locale.US, decodeString(670, 11, '\u6083').intern(), bind));
                    cw.newLine();
                }
            } catch (JSONException ignore) {
            }
        } else {
            cw.write(decodeString(681, 16, '\ub471').intern());
            cw.newLine();
        }
        cw.write(decodeString(697, 13, '\ua89e').intern());
        cw.newLine();
    }

    // Decodes an entry of the encoded string table
    private static String decodeString(int offset, int length, char key) {
        if (stringTable.length == 0) return ""; // the hidden string is empty in this source
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The long product index * stringKey is truncated to 16 bits by the char cast, so each
            // position gets a different mask before the key is applied.
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ key);
        }
        return new String(chars);
    }

    static final class ConfigWriter extends BufferedWriter {
        ConfigWriter(Writer writer) {
            super(writer);
        }
    }

    @Override
    public final void onProcessEvent(boolean start, String event) {
    }

    /**
     * Runs on its own thread for one session: it launches the process, logs its output until the
     * process exits, then tells the handler if the exit was not asked for.
     */
    final class ProcessMonitor implements Runnable {

        private OpenVpnManager manager = OpenVpnManager.this;
        /**
         * Holds the message-10 string, which is used both as the config value and to decide the
         * working directory.
         */
        private String configPath;

        ProcessMonitor(String configPath) {
            this.configPath = configPath;
        }

        @Override
        public final void run() {
            // Builds the log tag from the encoded key material
            char[] encK1 = "".toCharArray();
            char[] encK2 = "".toCharArray();
            char[] array2 = "".toCharArray();
            char[] key2 = encK2.clone();
            char[] key1 = encK1.clone();
            key2[0] ^= 0x0acb;
            key1[2] = (char) key1[2];
            char[] decData2 = new char[array2.length];
            for (int step2 = 0; step2 < array2.length; step2++) {
                R.if_.IconCompatParcelizer(key2, key1, step2);
                decData2[step2] = (char) (array2[step2] ^ key2[(step2 + 3) % 4] ^ 0xEB79L);
            }

            final String TAG = new String(decData2).intern();
            Logger3.log(TAG, String.format(Locale.US, "Version %s", ""));
            Logger3.log(TAG, String.format(Locale.US, "Device: %s %s, SDK level: %d", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT));
            // Battery-optimization whitelisting is checked only on API 23 and later.
            if (Build.VERSION.SDK_INT >= 23 && LocalSocketHelper.isWhitelisted(manager.appContext)) {
                Logger3.log(TAG, "Whitelisted for battery optimizations");
            }
            try {
                ArrayList<String> argv = new ArrayList<>();
                // The first argument is the executable's path inside the app's native library
                // directory.
                argv.add(new File(manager.appContext.getApplicationInfo().nativeLibraryDir, "").getAbsolutePath());

                try {
                    argv.add("--config");
                    argv.add(manager.writeConfig(configPath));
                } catch (IOException e) {
                    Logger3.logError(TAG, e);
                    // The finally block still runs on this return, so process is cleared and
                    // message 12 is sent if the state is still starting.
                    return;
                }
                Logger3.log(TAG, "OpenVPN command line: " + argv.toString());

                // stderr is merged into stdout, so the single reader below sees all output.
                ProcessBuilder pb = new ProcessBuilder(argv).redirectErrorStream(true);
                String libPath = pb.environment().get("LD_LIBRARY_PATH");
                // Puts the native library directory first. Example: an existing "/system/lib"
                // becomes nativeLibraryDir + ":/system/lib".
                libPath = manager.appContext.getApplicationInfo().nativeLibraryDir +
                        (libPath != null ? ":" + libPath : "");
                pb.environment().put("LD_LIBRARY_PATH", libPath);
                // A relative value makes the process run from the app's files directory.
                if (!configPath.startsWith("/")) {
                    pb.directory(manager.appContext.getFilesDir());
                }
                manager.process = pb.start();

                try {
                    // stdin is closed so the process gets immediate EOF on any read.
                    manager.process.getOutputStream().close();
                    manager.process.getErrorStream().close();
                    BufferedReader processResponse
                            = new BufferedReader(new InputStreamReader(manager.process.getInputStream()));
                    // Blocks until the process closes its output, usually when it exits.
                    for (String thisLine; (thisLine = processResponse.readLine()) != null; ) {
                        Logger3.log("", thisLine);
                    }
                    processResponse.close();
                } catch (IOException e) {
                    Logger3.logWarn(TAG, e.toString());
                }

                Logger3.log(TAG, "call process.waitFor()");
                // The exit status is not used; only the fact that the process ended matters.
                manager.process.waitFor();
                Logger3.log(TAG, "process.waitFor() done");
            } catch (IOException e) {
                Logger3.error(TAG, "process failed to start", e);
            } catch (InterruptedException ie) {
                Logger3.log(TAG, "run() wait interrupted");
                manager.process.destroy();
            } finally {
                try {
                    manager.process.getInputStream().close();
                } catch (Exception ignore) {
                }
                // Cleared so that message 13 cannot destroy a process that has already ended.
                manager.process = null;
                Logger3.log(TAG, "Process monitor thread stopping");
                // While starting, the exit was not requested, so the descriptor is released and
                // message 12 runs a normal stop. While stopping, the join helper sends message 14
                // instead.
                if (manager.state == stateStarting) {
                    getTunnelManager().releaseDescriptor();
                    manager.handler.sendEmptyMessage(12);
                }
            }
        }
    }
}
