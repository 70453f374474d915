/*
 * Application-wide context that, once constructed, serves as a static access point for
 * preferences, the VPN controller, the settings listener and the account state. The constructor
 * records itself as the singleton, moves the temp directory and puts a logging handler in front of
 * the default crash handler. It also asks Play services to update the security provider, creates
 * the shared preferences holder if needed and seeds default preference values. init must then be
 * called to install the log sink and VPN state controller, register lifecycle and locale
 * callbacks, bind the VPN service and listen for time-zone changes.
 */
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.appcompat.R;

import com.google.android.gms.security.ProviderInstaller;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.util.HashSet;
import java.util.Set;

public class VpnContext extends ContextWrapper {

    /**
     * Set by the constructor; accessors that read it see null before that.
     */
    private static VpnContext instance;

    private static char[] tagTable = {};

    private final Application appContext;

    /**
     * Starts as a BundleUtils.BundleCallback and is replaced by init only when a non-null listener
     * is passed.
     */
    private Settings4.ResultListener resultListener;
    private ConnectivityState2 accountState;

    /**
     * Filled when the VPN service binds; the empty onServiceDisconnected leaves the last binder
     * here.
     */
    private OpenVpnService.NetworkCallbacks networkCallbacks;

    public VpnContext(Application appContext) {
        super(appContext.getApplicationContext());
        resultListener = new BundleUtils.BundleCallback();
        this.appContext = appContext;
        instance = this;

        // Points java.io.tmpdir at a private app directory, so Java APIs that create temp files
        // write there.
        System.setProperty("java.io.tmpdir", getDir("files", MODE_PRIVATE).getPath());

        // The previous handler is kept, so the replacement can log first and then still pass the
        // exception on to the platform's usual crash handling.
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Decode the log tag two chars at a time; the first decoded char holds its length.
                char[] encoded = "".toCharArray();
                char[] decoded = new char[encoded.length];
                char[] pair = new char[2];
                for (int i = 0; i < encoded.length; i += 2) {
                    pair[0] = encoded[i];
                    pair[1] = encoded[i + 1];
                    R.if_.read(pair, '\u9718', '\ueaa1', '\ue587', '\uea6f');
                    decoded[i] = pair[0];
                    decoded[i + 1] = pair[1];
                }
                // the hidden string is empty in this source
                Logger3.fatal(decoded.length == 0 ? "" : new String(decoded, 1, decoded[0]).intern(), "Uncaught exception:", e);

                defaultUncaughtExceptionHandler.uncaughtException(t, e);
            }
        });

        try {
            // Failure here, for example when Play services is missing, is only logged, so startup
            // continues.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            Logger3.info(decodeTag("").intern(), e.toString());
        }

        // Created at most once; getPrefs and getEditor read this holder's prefs and depend on this
        // step.
        if (AntiVirusTask.Settings2.instance == null) {
            AntiVirusTask.Settings2.instance = new AntiVirusTask.Settings2(this);
        }

        accountState = new ProtectionSettingsProvider.SharedPrefsProtectionSettings(AntiVirusTask.Settings2.instance.prefs);

        // Each default is written only when its key is absent, so values that were already stored
        // are kept. Each write uses a fresh editor and applies it asynchronously.
        if (!getPrefs().contains("settings_automatic_killswitch"))
            getEditor().putBoolean("settings_automatic_killswitch", true).apply();

        if (!getPrefs().contains("debug_force_tcp"))
            getEditor().putBoolean("debug_force_tcp", false).apply();

        if (!getPrefs().contains("debug_vpn_protocol_override"))
            getEditor().putString("debug_vpn_protocol_override", "none").apply();

        if (!getPrefs().contains("debug_force_ip"))
            getEditor().putString("debug_force_ip", "").apply();
    }

    public static VpnContext getInstance() {
        return instance;
    }

    /**
     * Must run after the constructor. The log sink is set first, so the marker line and every
     * later log entry reach it.
     */
    protected final void init(final AppLifecycleTracker.LifecycleListener lifecycleListener, int requestCode, OpenVpnService.VpnStateController stateController, Logger3.LogSink logSink, Settings4.ResultListener resultListener) {
        Logger3.setSink(logSink);
        Logger3.info("------------", "------------");

        OpenVpnService.setVpnStateController(stateController);

        appContext.registerComponentCallbacks(new LocaleTagProvider.LocaleHolder(appContext, lifecycleListener, requestCode));

        // A null listener keeps the default callback set by the constructor.
        boolean settingsStoreMode = (resultListener != null);

        if (settingsStoreMode) {
            this.resultListener = resultListener;
        }

        AppLifecycleTracker.init(appContext, lifecycleListener, new AppLifecycleTracker.ApiLevelListener() {
            @Override
            public void onApiLevelChanged(int oldLevel, int newLevel) {
                // Acts only when the tracked API level moves from P or lower to Q or higher. The
                // trusted Wi-Fi set is rewritten only if the device itself runs Q or later. The
                // location permission request follows either way.
                if (oldLevel <= Build.VERSION_CODES.P && newLevel >= Build.VERSION_CODES.Q) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Set<String> trustedNetworks = getPrefs().getStringSet("settings_trusted_wifis", null);
                        if (trustedNetworks != null) {
                            // Each stored entry is cut at its first tab, so "Home\textra" becomes
                            // "Home". Entries that reduce to the same name merge into one, and the
                            // preference is written only if the set changed.
                            Set<String> newSet = new HashSet<>();
                            for (String wifi : trustedNetworks) {
                                String ssid = wifi.split("\t")[0];
                                newSet.add(ssid);
                            }

                            if (!trustedNetworks.equals(newSet)) {
                                getEditor().putStringSet("settings_trusted_wifis", newSet).apply();
                            }
                        }
                    }
                    LocationPermissionHelper.requestLocationPermissionIfNeeded(VpnContext.this.getApplicationContext());
                }
            }
        });

        OpenVpnService.bind(this, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to the service's callback type and passed both to the socket
                // factory and to the VPN manager's network listener.
                networkCallbacks = (OpenVpnService.NetworkCallbacks) service;
                ProtectedSocketFactory.setCallbacks(networkCallbacks);

                getVpnManager().getNetworkListener().attach(networkCallbacks);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });

        // Each system time-zone change broadcast is forwarded to the VPN manager.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getVpnManager().handleTimezoneChanged();
            }
        }, new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));

    }

    public static VpnController getVpnManager() {
        // Hands the stored singleton to VpnController.getInstance; that is null if the constructor
        // has not run.
        return VpnController.getInstance(instance);
    }

    /**
     * Returns the current listener: the default callback, or the one given to init.
     */
    public static Settings4.ResultListener getSettingsStore() {
        return getInstance().resultListener;
    }

    public static SubscriptionCache getConnectionHelper() {
        return SubscriptionCache.getInstance();
    }

    public static SharedPreferences getPrefs() {
        return AntiVirusTask.Settings2.instance.prefs;
    }

    public static SharedPreferences.Editor getEditor() {
        // Each call gives a new editor, so changes must be applied on the same editor they were
        // made on.
        return AntiVirusTask.Settings2.instance.prefs.edit();
    }

    public static VpnEventSink getVpnState() {
        return OpenVpnService.getEventSink();
    }

    public static ConnectivityState2 getStateHolder() {
        return getInstance().accountState;
    }

    // The other names that callers give the accessors above.

    public static VpnController getVpnController() {
        return getVpnManager();
    }

    public static SubscriptionCache getSubscriptionCache() {
        return getConnectionHelper();
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    public static SharedPreferences preferences() {
        return getPrefs();
    }

    public static SharedPreferences getSharedPreferences() {
        return getPrefs();
    }

    public static SharedPreferences.Editor getPrefsEditor() {
        return getEditor();
    }

    public static SharedPreferences.Editor editor() {
        return getEditor();
    }

    public static SharedPreferences.Editor editPreferences() {
        return getEditor();
    }

    // Decodes an obfuscated log tag with a two-column substitution table.
    private static String decodeTag(String encoded) {
        char[] in = encoded.toCharArray();
        // Empty input returns before the table or the fixed index positions 0–2 are read.
        if (in.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] table = tagTable;
        char[] out = new char[3];
        out[2] = (char) (in[2] - 41);
        // The loop body runs once (i = 0), handling the first two chars as a pair; the third char
        // is shifted on its own.
        for (int i = 0; i < 2; i += 2) {
            int first = in[0];
            int second = in[1];
            if (first == second) {
                first -= 41;
                out[0] = (char) first;
                second -= 41;
                out[1] = (char) second;
            } else {
                // Each value gives a row (value / 2) and a column (value % 2) in the two-column
                // table, so 7 gives row 3, column 1. A shared column replaces each row with (row +
                // 1) % 2, different rows swap columns, and a shared row replaces each column with
                // (column + 1) % 2.
                int row1 = first / 2;
                int col1 = first % 2;
                int row2 = second / 2;
                int col2 = second % 2;
                if (col1 == col2) {
                    row1 += 2;
                    int shiftedRow1 = (row1 - 1) % 2;
                    row2 += 2;
                    int shiftedRow2 = (row2 - 1) % 2;
                    out[0] = table[(shiftedRow1 << 1) + col1];
                    out[1] = table[(shiftedRow2 << 1) + col2];
                } else if (row1 != row2) {
                    out[0] = table[(row1 << 1) + col2];
                    out[1] = table[(row2 << 1) + col1];
                } else {
                    col1 += 2;
                    int shiftedCol1 = (col1 - 1) % 2;
                    col2 += 2;
                    int shiftedCol2 = (col2 - 1) % 2;
                    out[0] = table[(row1 << 1) + shiftedCol1];
                    out[1] = table[(row2 << 1) + shiftedCol2];
                }
            }
        }
        return new String(out);
    }
}
