/*
 * Returns the antivirus scanner's protection state when handed a Unit parameter, and its nested
 * class stores the virus, tracking and browsing protection settings in SharedPreferences. The
 * setters write the new value, notify the matching listener set where there is one, and then ask
 * the VPN manager to refresh its settings. The static stateIndex and stateCounter fields are
 * shared by the static initializer, handle and decode. They are rewritten modulo 128 on each pass,
 * and the value each method returns never depends on them.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;

public final class ProtectionSettingsProvider extends BaseHandler {
    /**
     * Both counters start at 0 and stay within 0..127, because every update adds a non-negative
     * constant to the other counter and then takes % 128.
     */
    private static int stateIndex;
    private final AntivirusScanner antiVirus;
    /**
     * The four key chars are set only by initKeys and are passed together to
     * CryptoUtils.decryptPair, so they must hold their values before decode runs.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int stateCounter;

    static {
        stateIndex = 1;
        initKeys();
        // stateCounter still has its default of 0 here, so stateIndex becomes 95.
        stateIndex = (stateCounter + 95) % 128;
    }

    static void initKeys() {
        ProtectionSettingsProvider.keyA = '\ue4c8';
        ProtectionSettingsProvider.keyB = '\u1bfd';
        ProtectionSettingsProvider.keyC = '\u8c0e';
        ProtectionSettingsProvider.keyD = '\uf9ea';
    }

    @Override
    public final Object handle(final Object parameters) {
        stateIndex = (stateCounter + 15) % 128;
        // The cast throws ClassCastException for any non-null argument that is not Unit; the
        // parameter carries nothing beyond this check.
        NullChecks.requireNonNullParameter((Unit) parameters, "parameters");
        // With an empty array, decode returns "" at once, and the interned string is discarded, so
        // this call does not affect the result.
        decode(new char[]{}).intern();
        // Nothing is cached, so each call asks the scanner again for the current state.
        final ProtectionState settings = this.antiVirus.getProtectionState();
        stateCounter = (stateIndex + 35) % 128;
        return settings;
    }

    public ProtectionSettingsProvider(final AntivirusScanner antiVirus) {
        super();
        NullChecks.requireNonNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    // Decrypts the input two chars at a time; the first decoded char holds the string length.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        stateIndex = (stateCounter + 95) % 128;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int index = 0;

        // Each pass reads encoded[index + 1], so the input length must be even; an odd length
        // throws ArrayIndexOutOfBoundsException on the last pass.
        while (index < encoded.length) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CryptoUtils.decryptPair(pair, keyA, keyB, keyC, keyD);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }

        // The length must be at most decoded.length - 1, or the String constructor throws. For
        // example, six input chars whose first decoded char is 3 give decoded[1..3].
        int length = decoded[0];
        String result = new String(decoded, 1, length);
        int step = stateCounter + 59;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int unused = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    /**
     * Settings view backed by one SharedPreferences instance, with copy-on-write listener sets
     * that a setter can iterate while another thread adds entries.
     */
    public static final class SharedPrefsProtectionSettings implements ConnectivityState2 {
        /**
         * Adding an item that is already in a set does nothing, and notification follows the order
         * in which items were added.
         */
        private Set<ConnectivityState2.Callback> callbacks;
        private Set<ConnectivityState2.Observer> observers;
        private Set<ConnectivityState2.Listener> listeners;
        private SharedPreferences prefs;

        @Override
        public final boolean isVirusProtectionEnabled() {
            final SharedPreferences prefs = this.prefs;
            // When a key has never been written, virus protection reads as off, while tracking and
            // browsing protection read as on.
            return prefs.getBoolean("VirusProtection", false);
        }

        @Override
        public final boolean isTrackingProtectionEnabled() {
            final SharedPreferences prefs = this.prefs;
            return prefs.getBoolean("TrackingProtection", true);
        }

        @Override
        public final void addCallback(final Callback item) {
            final Set<ConnectivityState2.Callback> callbacks = this.callbacks;
            callbacks.add(item);
        }

        @Override
        public final void addListener(final Listener item) {
            final Set<ConnectivityState2.Listener> listeners = this.listeners;
            listeners.add(item);
        }

        @Override
        public final void addObserver(final Observer item) {
            final Set<ConnectivityState2.Observer> observers = this.observers;
            observers.add(item);
        }

        @Override
        public final void setBrowsingProtectionEnabled(final boolean enabled) {
            final SharedPreferences prefs = this.prefs;
            // apply() updates the in-memory value at once, so observers and the VPN refresh that
            // run next already see the new flag.
            prefs.edit().putBoolean("BrowsingProtection", enabled).apply();
            final Iterator iterator = this.observers.iterator();

            while (iterator.hasNext()) {
                ((ConnectivityState2.Observer) iterator.next()).onBrowsingProtectionChanged();
            }

            VpnContext.getVpnManager().refreshSettings();
        }

        @Override
        public final void setBrowsingProtectionHttps(final String value) {
            final SharedPreferences prefs = this.prefs;
            final SharedPreferences.Editor editor = prefs.edit();
            // The HTTPS setters notify none of the listener sets; only the VPN refresh follows the
            // write.
            editor.putString("BrowsingProtectionHttps", value).apply();
            VpnContext.getVpnManager().refreshSettings();
        }

        @Override
        public final String getBrowsingProtectionHttps() {
            final SharedPreferences prefs = this.prefs;
            // Returns null until a value has been stored.
            return prefs.getString("BrowsingProtectionHttps", (String) null);
        }

        @Override
        public final void setTrackingProtectionEnabled(final boolean enabled) {
            final SharedPreferences prefs = this.prefs;
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("TrackingProtection", enabled).apply();
            // Tracking changes go to the callbacks set, while browsing changes go to the
            // observers.
            final Iterator iterator = this.callbacks.iterator();

            while (iterator.hasNext()) {
                ((ConnectivityState2.Callback) iterator.next()).onTrackingProtectionChanged();
            }

            VpnContext.getVpnManager().refreshSettings();
        }

        private SharedPrefsProtectionSettings() {
        }

        public SharedPrefsProtectionSettings(final SharedPreferences prefs) {
            super();
            this.observers = new CopyOnWriteArraySet<ConnectivityState2.Observer>();
            this.listeners = new CopyOnWriteArraySet<ConnectivityState2.Listener>();
            this.callbacks = new CopyOnWriteArraySet<ConnectivityState2.Callback>();
            // prefs is stored without a check, so a null argument only fails on the first getter
            // or setter.
            this.prefs = prefs;
        }

        @Override
        public final String getTrackingProtectionHttps() {
            final SharedPreferences prefs = this.prefs;
            return prefs.getString("TrackingProtectionHttps", (String) null);
        }

        @Override
        public final void setTrackingProtectionHttps(final String value) {
            final SharedPreferences prefs = this.prefs;
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("TrackingProtectionHttps", value).apply();
            VpnContext.getVpnManager().refreshSettings();
        }

        @Override
        public final boolean isBrowsingProtectionEnabled() {
            final SharedPreferences prefs = this.prefs;
            return prefs.getBoolean("BrowsingProtection", true);
        }
    }
}
