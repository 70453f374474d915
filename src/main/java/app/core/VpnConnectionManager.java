/*
 * Holds the single app-wide record of whether the VPN is switched on, which connection state the
 * tunnel is in, and how many bytes it has moved, and passes changes to three listener sets. The
 * enabled flag, the expired-shutdown flag and the byte counters are read from preferences in the
 * constructor and written back when they change, so they survive restarts. Tunnel code moves the
 * state through setPendingEndpoint, onDisconnecting, onRestarting and resetConnectionHolder, and
 * each of these notifies count listeners only when setStatus reports a real change. Switching on
 * or off goes through setEnabled, which a toggle can veto, and then applyEnabled, which persists
 * the flags and notifies mode listeners. Subscription status callbacks can call setEnabled(true)
 * again after an expiry shutdown.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.ServerConfig.Site;
import app.core.VpnTunnelManager.PendingEndpoint;

/**
 * Singleton with a private constructor, reached through getInstance; construction registers it
 * with SubscriptionCache.
 */
public final class VpnConnectionManager implements SubscriptionCache.StatusListener, VpnEventSink {
    private static VpnConnectionManager INSTANCE;
    /**
     * Site and endpoint of the current connection. resetConnectionHolder replaces the whole
     * holder, so callers should read this field again instead of keeping an old reference.
     */
    ConnectionHolder connectionHolder;
    /**
     * User-facing on/off switch, persisted by applyEnabled. It is separate from state, which
     * tracks the tunnel's actual progress.
     */
    boolean enabled;
    private Set<VpnEventSink.ModeListener> modeListeners;
    private Set<VpnEventSink.CountListener> countListeners;
    private Set<VpnEventSink.TimeListener> timeListeners;
    /**
     * Becomes true only through a disable with reason expired. onStatusChanged reads it to decide
     * whether to call setEnabled(true).
     */
    private boolean vpnOffForExpired;
    /**
     * Connection state code as statusText and isConnected read it: 1 no internet, 2 connecting, 3
     * connected, 4 disconnecting, 5 restarting, 6 suspended, and anything else not connected. It
     * is volatile, so reads on other threads see the latest write.
     */
    private volatile int state;
    private Handler handler;
    /**
     * Sum of bytes in and out. It is seeded from the two persisted counters and replaced on each
     * onTrafficUpdate.
     */
    private long totalBytes;
    /**
     * Taken from FLAG_DEBUGGABLE. When set, traffic updates that skip saving are still logged.
     */
    private boolean debuggable;
    /**
     * Elapsed-realtime and byte total at the last persisted traffic update. Both start at zero, so
     * the first update saves whenever elapsedRealtime already exceeds 150000 ms.
     */
    private long lastSavedTime;
    private long lastSavedTotal;
    private VpnStatusApi.Toggleable toggle;
    public static int counterA = 1;
    public static int counterB = 0;

    private VpnConnectionManager() {
        // Copy-on-write sets let the notification loops iterate while listeners are added or
        // removed, and a duplicate registration has no effect.
        this.countListeners = new CopyOnWriteArraySet<>();
        this.modeListeners = new CopyOnWriteArraySet<>();
        this.timeListeners = new CopyOnWriteArraySet<>();
        this.state = 0;
        // Starts with an empty Site and no endpoint until the tunnel reports a connection.
        this.connectionHolder = new ConnectionHolder(new Site());
        this.handler = new Handler(Looper.getMainLooper());
        this.enabled = VpnContext.getPreferences().getBoolean("", false);
        this.vpnOffForExpired = VpnContext.getPreferences().getBoolean("VpnOffForExpired", false);
        long saved = VpnContext.getPreferences().getLong("", 0);
        long savedOut = VpnContext.getPreferences().getLong("VpnBytesOut", 0);
        // Example: 400 bytes saved in and 600 bytes saved out give a starting totalBytes of 1000.
        this.totalBytes = saved + savedOut;
        this.debuggable = (VpnContext.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Registering first means later subscription changes reach this instance. The direct call
        // then applies the persisted expired-shutdown flag at once.
        SubscriptionCache.getInstance().addStatusListener(this);
        this.onStatusChanged(false);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards. Creation
     * reads preferences and application info through VpnContext, so VpnContext must be ready by
     * then.
     */
    public static VpnConnectionManager getInstance() {
        counterB = (counterA + 125) % 128;

        if (INSTANCE == null) {
            INSTANCE = new VpnConnectionManager();
        }

        VpnConnectionManager instance = INSTANCE;
        int i = counterB;
        counterA = ((i + 105) % 128);
        if ((i + 105) % 2 != 0) {}
        return instance;
    }

    @Override
    public void onStatusChanged(boolean active) {
        if (!enabled) {
            counterB = (counterA + 79) % 128;
            if (vpnOffForExpired && !SubscriptionCache.getInstance().checkSubscription()) {
                int i = counterB;
                counterA = ((i + 75) % 128);
                this.setEnabled(true, VpnStatusApi.StopReason.expired);
            }
        }
    }

    @Override
    public void addListener(VpnEventSink.CombinedListener listener) {
        int i = counterB;
        counterA = (i + 79) % 128;
        if ((i + 79) % 2 == 0) {}
        countListeners.add(listener);

        modeListeners.add(listener);

        timeListeners.add(listener);

        counterB = ((counterA + 53) % 128);
    }

    @Override
    public void addModeListener(ModeListener listener) {
        int i = counterB;
        counterA = (i + 49) % 128;
        int i2 = (i + 49) % 2;
        boolean b = i2 != 0;
        if (!b) {
            modeListeners.add(listener);
            ((VpnConnectionManager) null).superHashCode();
        } else {
            modeListeners.add(listener);
        }
    }

    @Override
    public void removeModeListener(ModeListener listener) {
        counterA = (counterB + 33) % 128;
        modeListeners.remove(listener);
        counterB = (counterA + 107) % 128;
        if ((counterA + 107) % 2 != 0) {}
    }

    @Override
    public void addTimeListener(TimeListener listener) {
        counterA = (counterB + 11) % 128;
        if ((counterB + 11) % 2 == 0) {}
        // Time listeners receive onTrafficChanged with the running byte total.
        timeListeners.add(listener);
        counterB = ((counterA + 87) % 128);
    }

    @Override
    public void removeTimeListener(TimeListener listener) {
        counterA = (counterB + 43) % 128;
        timeListeners.remove(listener);
        counterA = ((counterB + 59) % 128);
    }

    @Override
    public boolean isEnabled() {
        counterA = (counterB + 97) % 128;

        return enabled;
    }

    @Override
    public long getTotalBytes() {
        int i = counterA;
        counterB = (i + 77) % 128;
        // This is the in-plus-out total last set by onTrafficUpdate, or the value restored at
        // construction.
        long total = totalBytes;
        counterB = (i + 91) % 128;
        if ((i + 91) % 2 == 0) {
            return total;
        }
        ((VpnConnectionManager) null).superHashCode();

        return total;
    }

    @Override
    public int getState() {
        counterA = (counterB + 99) % 128;

        // Reads the volatile field once, so every return path gives the same value.
        int i = state;

        if ((counterB + 125) % 2 == 0) {
            counterA = ((counterB + 125) % 128);
            ((VpnConnectionManager) null).superHashCode();

            return i;
        }
        counterA = ((counterB + 125) % 128);

        return i;
    }

    /**
     * Builds the status line that notifyStatusChanged logs. Codes without their own text,
     * including 0, fall through to Not connected.
     */
    private String statusText() {
        int i = counterA;
        counterB = (i + 75) % 128;
        int i3 = (i + 75) % 2;
        boolean b2 = i3 != 0;
        if ((b2 ? state == 4 : state == 3)) {
            Locale locale = Locale.US;
            String siteName = connectionHolder.site.getDisplayNameShort();
            // The endpoint can be null. Empty strings keep the formatted text from printing null.
            String protocol = (connectionHolder.pendingEndpoint != null ? connectionHolder.pendingEndpoint.protocol : "");
            PendingEndpoint endpoint = connectionHolder.pendingEndpoint;
            String client = (endpoint != null ? endpoint.serverName : "");
            return String.format(locale, "Connected to %s (%s, %s)", siteName, protocol, client);
        } else if (state == 4) {
            return String.format(Locale.US, "Disconnecting from %s", connectionHolder.site.getDisplayNameShort());
        } else if (state == 5) {
            counterA = ((counterB + 57) % 128);
            // The restart text names the site being left and the next site from the VPN manager,
            // using ? when there is none.
            Site nextSite = VpnContext.getVpnManager().getNextSite();
            String restartText = String.format(Locale.US, "Restarting: %s -> %s", connectionHolder.site.getDisplayNameShort(), (nextSite != null ? nextSite.getDisplayNameShort() : "?"));

            int i12 = counterA;
            counterB = ((i12 + 121) % 128);
            if ((i12 + 121) % 2 != 0) {
                return restartText;
            }
            return restartText;
        } else if (state == 1) {
            return "No internet connection";
        } else if (state == 2) {
            return "Connecting to " + connectionHolder.site.getDisplayNameShort() + "...";
        } else if (state == 6) {
            return "Suspended";
        } else {
            return "Not connected";
        }
    }

    @Override
    public boolean isConnected() {
        counterA = (counterB + 33) % 128;

        if (state == 3) {
            counterA = ((counterB + 33) % 128);
            counterB = ((counterA + 79) % 128);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the new code and returns true only when it differs from the old one, so callers
     * notify once per real change. For example, setting 3 twice notifies on the first call only.
     */
    boolean setStatus(int status) {
        counterB = (counterA + 61) % 128;
        if (!(status == state)) {
            state = status;
            int i = counterA;
            counterB = (i + 111) % 128;
            int i6 = (i + 111) % 2;
            boolean b5 = i6 != 0;
            if (!b5) {
                return true;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Logs the status text, then passes the raw state code to each count listener. It does not
     * check for a change itself, so callers gate it on setStatus.
     */
    void notifyStatusChanged() {
        AppLog.log(unscramble("").intern(), "updateConnectionStatus: " + this.statusText());

        for (VpnEventSink.CountListener listener : this.countListeners) {
            listener.onStateChanged(state);
            counterA = (counterB + 31) % 128;
        }

        counterA = ((counterB + 19) % 128);
    }

    /**
     * Returns false and does nothing when the flag already matches. Otherwise it logs, stores the
     * flag, recomputes vpnOffForExpired, persists both flags, and then tells each mode listener.
     */
    public boolean applyEnabled(boolean isEnabled, VpnStatusApi.StopReason reason) {
        counterA = (counterB + 77) % 128;
        // offForExpired starts false, so any enable, or any disable for another reason, clears the
        // expired-shutdown flag.
        boolean offForExpired = false;
        if (!(isEnabled == enabled)) {
            AppLog.log(unscramble("").intern(), "" + isEnabled + " (" + reason + ")");
            AppLog.mark(unscramble("").intern());
            enabled = isEnabled;

            if (!(isEnabled) && (reason == VpnStatusApi.StopReason.expired)) {
                counterA = (counterB + 89) % 128;
                if ((counterB + 89) % 2 != 0) {
                    offForExpired = true;
                }
            }

            vpnOffForExpired = offForExpired;
            if (!isEnabled) {
                counterA = (counterB + 69) % 128;

                // For a system disconnect, the preferences write is posted 300 ms later on the
                // main looper through DelayedDisconnect, which stores both flags as false. The
                // in-memory fields change at once.
                if ((reason == VpnStatusApi.StopReason.systemDisconnect)) {
                    handler.postDelayed(new DelayedDisconnect(), 300);
                } else {
                    VpnContext.editPreferences().putBoolean("", isEnabled).putBoolean("VpnOffForExpired", vpnOffForExpired).apply();
                }
            } else {
                VpnContext.editPreferences().putBoolean("", isEnabled).putBoolean("VpnOffForExpired", vpnOffForExpired).apply();
            }

            // Listeners run after the fields and preferences are updated, so a listener that calls
            // isEnabled sees the new value.
            for (VpnEventSink.ModeListener listener : this.modeListeners) {
                listener.onEnabledChanged(isEnabled, reason);
            }

            int by = counterA;
            counterB = ((by + 121) % 128);
            int w = ((by + 121) % 2);
            boolean h = (w != 0);
            if (!h) {
                return true;
            } else {
                ((VpnConnectionManager) null).superHashCode();
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enable, VpnStatusApi.StopReason reason) {
        if (enable != this.enabled) {
            counterB = (counterA + 25) % 128;
            if (this.toggle != null && !this.toggle.isEnabled()) {
                counterA = ((counterB + 89) % 128);
                return;
            }
        }
        this.applyEnabled(enable, reason);
    }

    /**
     * Skips the toggle check in setEnabled and goes straight to applyEnabled with false.
     */
    public void disable(VpnStatusApi.StopReason reason) {
        counterB = (counterA + 71) % 128;
        this.applyEnabled(false, reason);
        counterB = (counterA + 109) % 128;
    }

    /**
     * Moves to state 3 and stores the endpoint. If the state was already 3, the new endpoint is
     * not stored and no notification is sent.
     */
    void setPendingEndpoint(PendingEndpoint endpoint) {
        counterB = (counterA + 41) % 128;

        if (setStatus(3)) {
            connectionHolder.pendingEndpoint = endpoint;
            this.notifyStatusChanged();

            counterB = ((counterA + 73) % 128);
        }

        counterB = ((counterA + 29) % 128);
        if ((counterA + 29) % 2 != 0) {}
    }

    /**
     * On a change to state 0, drops the site and endpoint by replacing the holder, then notifies.
     * If the state was already 0, the holder is kept.
     */
    void resetConnectionHolder() {
        counterA = (counterB + 117) % 128;
        if ((setStatus(0) ? 75 : 88) != 88) {
            counterB = (counterA + 95) % 128;
            if ((counterA + 95) % 2 == 0) {
                connectionHolder = new ConnectionHolder(new Site());
                this.notifyStatusChanged();
            } else {
                connectionHolder = new ConnectionHolder(new Site());
                this.notifyStatusChanged();
                ((VpnConnectionManager) null).superHashCode();
            }
        }
    }

    /**
     * Moves to state 4 and notifies only on a change. The site is kept, so the status text can
     * still name it.
     */
    void onDisconnecting() {
        if (setStatus(4)) {
            counterA = (counterB + 57) % 128;
            boolean even = (counterB + 57) % 2 == 0;
            this.notifyStatusChanged();
            if (even) {
                ((VpnConnectionManager) null).superHashCode();
            }
        }
        counterA = ((counterB + 59) % 128);
        if ((counterB + 59) % 2 == 0) {}
    }

    /**
     * Moves to state 5 and notifies only on a change. statusText then asks the VPN manager for the
     * next site.
     */
    void onRestarting() {
        counterB = (counterA + 5) % 128;

        if ((setStatus(5) ? 87 : 29) != 29) {
            counterB = (counterA + 111) % 128;
            boolean odd = (counterA + 111) % 2 != 0;
            this.notifyStatusChanged();
            if (odd) {
                ((VpnConnectionManager) null).superHashCode();
            }
        }
    }

    /**
     * Takes cumulative in and out counts rather than deltas, because totalBytes is replaced, not
     * added to.
     */
    void onTrafficUpdate(long totalIn, long totalOut, boolean closed) {
        int i = counterB + 3;
        counterA = i % 128;
        long oldTotal = this.totalBytes;
        if (i % 2 == 0) {
            this.totalBytes = totalIn ^ totalOut;
        } else {
            this.totalBytes = totalIn + totalOut;
        }

        long now = SystemClock.elapsedRealtime();
        // A closed update always saves and skips the throttle below. Example: 60 s after a save,
        // 500,000 new bytes are not written, while 1,500,000 are.
        boolean shouldSave = true;
        if (!closed) {
            int j = (counterB + 115) % 128;
            counterA = j;
            // Persist at most every 150 s unless more than 1,000,000 bytes were added since the last save
            if (now <= this.lastSavedTime + 150000) {
                counterB = (j + 115) % 128;
                if (this.totalBytes - this.lastSavedTotal <= 1000000) {
                    shouldSave = false;
                }
            }
        }

        if (shouldSave) {
            // The save markers are set before writing, so the next throttle window is measured
            // from now.
            this.lastSavedTime = now;
            this.lastSavedTotal = this.totalBytes;

            // Both raw counters are stored, and the constructor adds them back into totalBytes on
            // the next start.
            VpnContext.editPreferences()
                    .putLong("", totalIn)
                    .putLong("VpnBytesOut", totalOut)
                    .apply();

            // Each save also calls updateSubscriptionNowAge(true) on the connection helper.
            VpnContext.getConnectionHelper().updateSubscriptionNowAge(true);

            AppLog.log(unscramble("").intern(), String.format(Locale.US, "bytes in:%d out:%d", Long.valueOf(totalIn), Long.valueOf(totalOut)));
        } else {
            counterA = (counterB + 121) % 128;
            if (debuggable) {
                AppLog.log(unscramble("").intern(), String.format(Locale.US, "bytes in:%d out:%d", Long.valueOf(totalIn), Long.valueOf(totalOut)));
            }
        }

        // Time listeners hear only about changes in the total, so a repeated update with the same
        // counts stays silent.
        if (oldTotal != this.totalBytes) {
            for (VpnEventSink.TimeListener listener : this.timeListeners) {
                counterB = (counterA + 23) % 128;
                listener.onTrafficChanged(this.totalBytes);
            }
        }
    }

    /**
     * Pairs the site with its endpoint so a reset swaps both at once. pendingEndpoint stays null
     * until setPendingEndpoint stores one.
     */
    static final class ConnectionHolder {
        PendingEndpoint pendingEndpoint;
        Site site;

        ConnectionHolder(Site site) {
            this.site = site;
        }
    }

    // Decodes an obfuscated string constant.
    private static String unscramble(String encoded) {
        counterB = (counterA + 123) % 128;
        if ((counterA + 123) % 2 != 0) {
            ((VpnConnectionManager) null).superHashCode();
        }

        counterB = (counterA + 79) % 128;

        char[] chars = encoded.toCharArray();
        if (chars.length == 0) return ""; // the hidden string is empty in this source
        char key = chars[0];
        char[] processed = new char[chars.length - 1];
        int i = 1;

        while (i < chars.length) {
            counterA = (counterB + 33) % 128;
            if ((counterB + 33) % 2 == 0) {
                processed[i] = (char) (int) ((chars[i] ^ i << key) % -7553184453720636597L);
                i += 64;
                continue;
            }
            processed[i - 1] = (char) (int) (chars[i] ^ i * key ^ 0x972db2c200fa834bL);
            i++;
        }
        return new String(processed);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
