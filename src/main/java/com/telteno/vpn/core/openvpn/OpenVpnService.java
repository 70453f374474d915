/*
 * Android VPN service that hosts the tunnel and serves two kinds of binding. A system bind with
 * the VpnService action is routed to the TunnelManager singleton, and an app bind with ACTION_BIND
 * registers mode and time listeners and returns VpnBinder. Mode changes from the event sink drive
 * handleVpnOn, which checks VPN consent, the certificate and the selected site, then restarts the
 * service with ACTION_CONNECT; turning mode off runs stopVpn and stops the service. The static
 * vpnStateController must be set through setVpnStateController before onCreate, which dereferences
 * it. ProcessGuard stores this process's id in preferences so that a leftover process of the same
 * package can be killed.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Network;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import com.telteno.vpn.sdk.FSVpn;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Locale;

import app.core.AppContext2;
import app.core.ApiHelper;
import app.core.ClockUtils;
import app.core.ActivityCallbacks;
import app.core.Logger3;
import app.core.NetResolver;
import app.core.OpenVpnManager;
import app.core.ServerConfig;
import app.core.TunnelManager;
import app.core.VolleyErrorResult;
import app.core.VpnConnectionManager;
import app.core.VpnController;
import app.core.VpnEventSink;
import app.core.VpnStatusApi;

public class OpenVpnService extends VpnService implements Handler.Callback, VpnController.VpnStateListener, VpnEventSink.ModeListener, VpnEventSink.TimeListener {

    /**
     * Character table and key read by decode(int, int).
     */
    private static char[] encodedChars = {};
    private static long stringKey = 7649350438823682482L;

    /**
     * Built with this class as callback, so handleMessage runs posted runnables such as the
     * onRevoke stop and the ConsentReceiver results.
     */
    private Handler handler = new Handler(this);
    private ApiHelper apiHelper;
    /**
     * Static and shared with ConsentReceiver and ComponentProviderImpl; onCreate, onDestroy,
     * onTaskRemoved, handleVpnOn and checkPrepared all dereference it without a null check.
     */
    static VpnStateController vpnStateController;
    /**
     * Binder handed to app clients; getNetwork asks apiHelper with 0L, whereas the NetResolver
     * provider passes 3000L, and it returns null until apiHelper is ready.
     */
    private final VpnBinder vpnBinder = new VpnBinder((byte) 0) {
        @Override
        public final boolean protect(Socket socket) { return OpenVpnService.this.protect(socket); }
        @Override
        public final Network getNetwork() { return apiHelper != null && apiHelper.isReady() ? apiHelper.getNetwork(0L) : null; }
        @Override
        public final boolean isReady() { return getTunnelManager().isReady(); }
        @Override
        public final boolean isStarted() { return getTunnelManager().canConnect(); }
    };
    /**
     * Run on every onByteCountChanged time-listener callback; the poller throttles itself.
     */
    private Runnable statusPoller = new StatusPoller();
    private OpenVpnManager openVpnManager;
    private NetResolver netResolver;
    /**
     * Action used by handleVpnOn when it restarts this service to start connecting.
     */
    private static final String ACTION_CONNECT = OpenVpnService.class.getName() + ".ACTION_CONNECT";
    /**
     * Non-null while a consent prompt is pending; package-private so ConsentReceiver can
     * unregister and clear it.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * A null oldConfig means sites were not loaded before, so a connection requested earlier can
     * now proceed; later changes only refresh the site when the server list changed.
     */
    @Override
    public final void onStateChanged(boolean serversChanged, ServerConfig newConfig,
        ServerConfig oldConfig) {
        if (oldConfig == null) {
            if (getEventSink().isVpnOn()) {
                Logger3.debug(decode(0, 14).intern(), "vpn on, sites now available, connect");
                handleVpnOn();
            }
        } else if (serversChanged) {
            openVpnManager.refreshSite();
        }
    }

    /**
     * The reason is ignored: switching off always stops with appUi, and the service stops itself
     * before apiHelper is stopped.
     */
    @Override
    public final void onModeChanged(boolean on, VpnStatusApi.StopReason reason) {
        if (on) {
            apiHelper.start();
            handleVpnOn();
        } else {
            stopVpn(VpnStatusApi.StopReason.appUi);
            stopSelf();
            apiHelper.stop();
        }
    }

    @Override
    public final void onError(VolleyErrorResult result) {}

    @Override
    public final void onByteCountChanged(long minutes) { statusPoller.run(); }

    /**
     * Returning false for messages without a callback leaves them to the Handler's own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.getCallback() != null) {
            msg.getCallback().run();
            return true;
        }
        return false;
    }

    /**
     * Explicit package plus ACTION_BIND routes the bind into the app branch of onBind.
     */
    public static boolean bind(Context context, ServiceConnection connection) {
        Intent service = new Intent(context, OpenVpnService.class);
        service.setAction("com.telteno.vpn.ACTION_BIND");
        service.setPackage(context.getPackageName());
        return context.bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    public static void setVpnStateController(VpnStateController controller) {
        vpnStateController = controller;
    }

    public static VpnEventSink getEventSink() {
        return VpnConnectionManager.getInstance();
    }

    @Override
    public void onCreate() {
        // ProcessGuard runs before anything else is built, and vpnStateController must already be
        // set, or the host() call below throws.
        Logger3.debug(decode(0, 14).intern(), "onCreate");
        super.onCreate();
        ProcessGuard.register(this);
        openVpnManager = OpenVpnManager.getInstance(new ComponentProviderImpl());
        // The provider checks apiHelper lazily, so building it before apiHelper is assigned is
        // harmless.
        netResolver = new NetResolver(new NetResolver.NetworkProvider() {
            @Override
            public final boolean isAvailable() {
                return apiHelper != null && apiHelper.isReady();
            }
            @Override
            public final Network activeNetwork() {
                return apiHelper != null && apiHelper.isReady()
                        ? apiHelper.getNetwork(3000L)
                        : null;
            }
        });
        apiHelper = new ApiHelper(this);
        vpnStateController.host().register(this);
    }

    @Override
    public void onDestroy() {
        Logger3.debug(decode(0, 14).intern(), "onDestroy");
        super.onDestroy();
        vpnStateController.host().unregister(this);
        ProcessGuard.unregister();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger3.debug(decode(0, 14).intern(), "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        // Returns on API 23 and above, or when mode is off and the host is not running; otherwise
        // it opens DummyActivity. 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required to start an
        // activity from a service context.
        if (Build.VERSION.SDK_INT >= 23 || !getEventSink().isVpnOn() && !vpnStateController.host().isRunning()) {
            return;
        }
        Intent dummy = new Intent(this, DummyActivity.class);
        dummy.addFlags(268435456);
        startActivity(dummy);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null intents and unknown actions get no binder, so those binds fail.
        if (intent != null) {
            if ("android.net.VpnService".equals(intent.getAction())) {
                Logger3.debug(decode(0, 14).intern(), "onBind(VpnService)");
                getTunnelManager().onBind();
                return super.onBind(intent);
            }
            if ("com.telteno.vpn.ACTION_BIND".equals(intent.getAction())) {
                Logger3.debug(decode(0, 14).intern(), "onBind(App)");
                AppContext2.getVpnManager().attach(this);
                getEventSink().addModeListener(this);
                getEventSink().addTimeListener(this);
                // If mode was already on before the app bound, connecting starts immediately
                // instead of waiting for a mode change.
                if (getEventSink().isVpnOn()) {
                    Logger3.debug(decode(0, 14).intern(), "");
                    apiHelper.start();
                    handleVpnOn();
                } else {
                    Logger3.debug(decode(0, 14).intern(), "");
                }
                return vpnBinder;
            }
        }
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        // onUnbind returns true, so later binds arrive here; the app branch reruns onBind to
        // attach listeners again and drops the binder it returns.
        if (intent != null) {
            if ("android.net.VpnService".equals(intent.getAction())) {
                Logger3.debug(decode(0, 14).intern(), "onRebind(VpnService)");
                getTunnelManager().onBind();
            } else if ("com.telteno.vpn.ACTION_BIND".equals(intent.getAction())) {
                onBind(intent);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (intent != null) {
            if ("android.net.VpnService".equals(intent.getAction())) {
                Logger3.debug(decode(0, 14).intern(), "onUnbind(VpnService)");
                TunnelManager mgr = getTunnelManager();
                // Marks the tunnel disconnected and stamps the check time under the manager's own
                // lock, which keeps both fields consistent for other holders of that lock.
                synchronized (mgr) {
                    Logger3.error(TunnelManager.decode("").intern(), "onUnbind");
                    mgr.connected = false;
                    mgr.lastCheckTime = ClockUtils.now();
                }
            } else if ("com.telteno.vpn.ACTION_BIND".equals(intent.getAction())) {
                // Undoes each registration made by the app branch of onBind and detaches the
                // provider from openVpnManager.
                Logger3.debug(decode(0, 14).intern(), "onUnbind(App)");
                getEventSink().removeModeListener(this);
                getEventSink().removeTimeListener(this);
                AppContext2.getVpnManager().listeners.remove(this);
                openVpnManager.setProvider(null);
                apiHelper.stop();
            }
        }
        return true;
    }

    @Override
    public void onRevoke() {
        Logger3.debug(decode(0, 14).intern(), "onRevoke");
        // Posting moves stopVpn onto the handler's looper instead of the thread the system calls
        // onRevoke on.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                stopVpn(VpnStatusApi.StopReason.systemDisconnect);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Logger3.debug(decode(0, 14).intern(), "onStartCommand: " + intent.getAction());
            // A start with the VpnService action comes from the system's always-on VPN and
            // switches mode on before the check below.
            if ("android.net.VpnService".equals(intent.getAction())) {
                VpnConnectionManager.getInstance().applyEnabled(true, VpnStatusApi.StopReason.alwaysOn);
            }
        } else {
            Logger3.debug(decode(0, 14).intern(), "onStartCommand: null intent");
        }
        // Mode off stops the service and asks not to be recreated; mode on returns START_STICKY so
        // the system restarts it after it is killed.
        if (!getEventSink().isVpnOn()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    final void handleVpnOn() {
        // Connects only when consent is granted, the certificate check passes and a site is
        // selected; a failed certificate check or a missing site disconnects instead.
        if (checkPrepared(this)) {
            if (AppContext2.getVpnManager().verifyCert()) {
                ServerConfig.Site site = AppContext2.getVpnManager().getSelectedSite();
                if (site != null) {
                    openVpnManager.setSite(site);
                    Intent connect = new Intent(this, OpenVpnService.class);
                    connect.setAction(ACTION_CONNECT);
                    // From API 26, a service started with startForegroundService must enter the
                    // foreground soon, which updateNotification does through
                    // host().setForeground(true).
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(connect);
                        VpnStateController.updateNotification(vpnStateController);
                    } else {
                        startService(connect);
                    }
                } else {
                    Logger3.warn(decode(0, 14).intern(), "handleVpnOn: no site");
                    AppContext2.getVpnManager().disconnect();
                }
            } else {
                Logger3.warn(decode(0, 14).intern(), "handleVpnOn: verifyCert returned false");
                AppContext2.getVpnManager().disconnect();
            }
        } else if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityCallbacks() {
                @Override
                public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Each new activity other than the consent screen shows the prompt again while
                    // mode stays on, so leaving the prompt does not drop the request.
                    if (!(activity instanceof VpnConsentActivity) && getEventSink().isVpnOn()) {
                        showConsentActivity();
                    }
                }
            };
            getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            showConsentActivity();
        }
    }

    private void showConsentActivity() {
        VpnConsentActivity.launch(this, new ConsentReceiver(this, handler));
    }

    /**
     * Mode is disabled with the given reason before the tunnel is stopped.
     */
    private void stopVpn(VpnStatusApi.StopReason reason) {
        VpnConnectionManager.getInstance().disable(reason);
        openVpnManager.stopVpn();
    }

    /**
     * VpnService.prepare returns null once the user has granted VPN consent; an NPE from it is
     * handed to vpnStateController and counts as not prepared.
     */
    public static boolean checkPrepared(Context context) {
        try {
            return VpnService.prepare(context) == null;
        } catch (NullPointerException e) {
            vpnStateController.handleError(new NullPointerException("VpnService.prepare"));
            return false;
        }
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decode(int offset, int length) {
        if (encodedChars.length == 0) return ""; // the hidden string is empty in this source
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ 0x5e30L);
        }
        return new String(chars);
    }

    /**
     * Every tunnel call goes through the TunnelManager singleton, so system binds and app calls
     * share one instance.
     */
    static TunnelManager getTunnelManager() {
        return loadTunnelManager();
    }

    private static TunnelManager loadTunnelManager() {
        return TunnelManager.getInstance();
    }

    static NetResolver getNetResolver(OpenVpnService service) {
        return service.netResolver;
    }

    /**
     * Abstract so the service supplies NetworkCallbacks through the anonymous subclass in
     * vpnBinder.
     */
    abstract static class VpnBinder extends Binder implements NetworkCallbacks {
        private VpnBinder() {}
        VpnBinder(byte b) { this(); }
    }

    /**
     * Handed to OpenVpnManager.getInstance in onCreate, giving the manager the service, its
     * builder, the resolver and apiHelper.
     */
    public interface ComponentProvider {
        VpnService getService();

        VpnStateController getVpnStateController();

        NetResolver getNetResolver();

        VpnService.Builder newBuilder();

        ApiHelper getApiHelper();
    }

    public interface NetworkCallbacks {
        boolean isStarted();

        boolean protect(Socket socket);

        Network getNetwork();

        boolean isReady();
    }

    final class ComponentProviderImpl implements ComponentProvider {
        /**
         * Reads fields through the service at call time, so getApiHelper returns the helper
         * onCreate assigns after this provider is built.
         */
        private OpenVpnService service = OpenVpnService.this;

        @Override
        public final VpnStateController getVpnStateController() {
            return OpenVpnService.vpnStateController;
        }
        @Override
        public final VpnService.Builder newBuilder() {
            // VpnService.Builder is an inner class, so it needs the service instance as its
            // enclosing object.
            return service.new Builder();
        }
        @Override
        public final VpnService getService() {
            return service;
        }
        @Override
        public final NetResolver getNetResolver() {
            return OpenVpnService.getNetResolver(service);
        }
        @Override
        public final ApiHelper getApiHelper() {
            return service.apiHelper;
        }
    }

    /**
     * The host supplies foreground and registration handling, and subclasses decide how to restart
     * and how to show errors; this class maps platform exceptions onto those calls.
     */
    public abstract static class VpnStateController {
        private static char[] encodedTag = {};
        private static long tagKey = -1318555140324937433L;

        public interface Host {
            void register(Service service);
            void setForeground(boolean running);
            boolean isRunning();
            void unregister(Service service);
        }

        protected abstract Host host();

        protected abstract void restartVpn();

        protected abstract void showError(FSVpn.EventHandler.VpnError error);

        /**
         * Logs the current connection status, then puts the host in the foreground; handleVpnOn
         * calls it right after startForegroundService.
         */
        static void updateNotification(VpnStateController controller) {
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                chars[i] = (char) (int) (encodedTag[i] ^ i * tagKey);
            }
            String tag = new String(chars).intern();
            Locale locale = Locale.US;
            Object[] arr = new Object[1];
            VpnEventSink sink = VpnConnectionManager.getInstance();
            arr[0] = sink.getStatus();
            Logger3.error(tag, String.format(locale, "updateNotification: connection status = %d", arr));
            controller.host().setForeground(true);
        }

        /**
         * Only a change to running triggers restartVpn; a change to stopped does nothing.
         */
        public final void onStateChanged(boolean running) {
            AppContext2.getSettingsStore();
            if (running) {
                restartVpn();
            }
        }

        /**
         * Exceptions other than IllegalStateException and SecurityException are ignored, and so
         * are those with a null message.
         */
        public final void handleError(Exception e) {
            AppContext2.getSettingsStore();
            if (e instanceof IllegalStateException) {
                String msg = e.getMessage();
                if (msg == null)
                    return;

                boolean isApi26 = (android.os.Build.VERSION.SDK_INT == 26);

                // The "Cannot bind" retry applies only on API level 26 exactly; on other levels
                // that message is ignored.
                if (isApi26) {
                    if (msg.contains("Cannot bind")) {
                        restartVpn();
                        return;
                    }
                }

                if (msg.contains("Cannot create interface")) {
                    showError(FSVpn.EventHandler.VpnError.CANNOT_CREATE_INTERFACE);
                }
                return;
            }

            if (e instanceof SecurityException) {
                String msg = e.getMessage();

                if (msg != null) {
                    // A cross-user permission failure is reported only when the AppVpnOffPackages
                    // preference lists at least one package.
                    if (msg.contains("android.permission.INTERACT_ACROSS_USERS")) {
                        if (!AppContext2.getPrefs().getStringSet("AppVpnOffPackages", Collections.<String>emptySet()).isEmpty()) {
                            showError(FSVpn.EventHandler.VpnError.CANNOT_EXCLUDE_APPS_WITH_RESTRICTED_USER);
                        }
                    }
                }
            }
        }
    }

    /**
     * Preference key PID records which process last created the service; register replaces it and
     * unregister removes only its own value.
     */
    static final class ProcessGuard {
        private static char[] encodedChars = {};

        static void register(Context context) {
            int pid = AppContext2.getPrefs().getInt("PID", 0);
            // The stored id is skipped when it is 0 (none saved) or this process's own id.
            if (pid != 0 && pid != Process.myPid()) {
                File proc = new File(String.format(Locale.US, "/proc/%d/cmdline", pid));

                try {
                    BufferedReader reader = new BufferedReader(new FileReader(proc));
                    String line = reader.readLine();
                    // /proc cmdline ends with NUL bytes, which String.trim removes because it
                    // strips every char up to the space character; the process is killed only when
                    // the remainder equals this package name.
                    if (line != null && context.getPackageName().equals(line.trim())) {
                        Logger3.debug(decode("", null).intern(), String.format(Locale.US, "kill other instance: pid=%d", pid));
                        AppContext2.getSettingsStore();
                        Process.killProcess(pid);
                    }

                    reader.close();
                } catch (FileNotFoundException e) {
                    // The previous process no longer exists.
                } catch (IOException e) {
                    Logger3.logError(decode("", null).intern(), e);
                }
            }

            // Runs whether or not a kill happened, so the record always names the newest process.
            AppContext2.getPrefsEditor().putInt("PID", Process.myPid()).apply();
        }

        static void unregister() {
            int pid = AppContext2.getPrefs().getInt("PID", 0);
            // Removes the record only if it still holds this process's id, so a newer process's
            // record is kept.
            if (pid == Process.myPid()) {
                AppContext2.getPrefsEditor().remove("PID").apply();
            }
        }

        // Decodes an obfuscated string through the lookup table.
        private static String decode(String encoded, String ignored) {
            try {
                byte[] bytes = encoded.getBytes("ISO-8859-1");
                int length = bytes.length;
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (encodedChars[bytes[length - 1 - i] + 127] - 170);
                }
                return new String(chars);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
