package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VPN backend controller: it owns the API request queue, the server configuration with its
 * sites (the session), the client profile and the listeners, and sends the activation, client
 * status, server config and protection-log requests.
 */
public class VpnController implements ApiRequestQueue.CredentialState {

    /** Base URLs of the API, first the preferred one. */
    public static final List<String> apiUrls = new ArrayList<>();

    public static final ApiEndpoint endpoints = new ApiEndpoint("/deactivate");
    public static final ApiEndpoint urlProvider = new ApiEndpoint("/protection-log/data");
    public static final ApiEndpoint protectionLogEndpoint = new ApiEndpoint("/protection-log/config");
    private static final ApiEndpoint statusEndpoint = new ApiEndpoint("/client-status");
    private static final ApiEndpoint configEndpoint = new ApiEndpoint("/server-config");
    private static final ApiEndpoint activateEndpoint = new ApiEndpoint("/activate");
    private static final ApiEndpoint tokenEndpoint = new ApiEndpoint("/token");
    private static final ApiEndpoint appearanceEndpoint = new ApiEndpoint("/appearance");
    private static final ApiEndpoint clientConfigEndpoint = new ApiEndpoint("/client-config");

    private static final String SESSION_FILE = "serverconfig.json";
    private static final long MAX_STATUS_AGE = 3600L;

    private static VpnController instance;
    private static String dataDir = "";

    public final Set<StateListener> stateListeners = new CopyOnWriteArraySet<>();
    public final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ProfileSettings.ManagementListener> managementListeners = new CopyOnWriteArrayList<>();
    private final List<ManagementChannel.ManagementListener> eventHandlers = new CopyOnWriteArrayList<>();
    private final List<ProfileSettings.CertListener> certListeners = new CopyOnWriteArrayList<>();

    public final ApiRequestQueue httpClient;
    public final ApiRequestQueue requestQueue;
    public final ProfileSettings profileSettings;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NetworkListener networkListener = new NetworkListener();
    private ServerConfig session;
    private String pendingSiteId;
    private boolean disconnecting;
    private int state;
    private java.security.cert.X509Certificate knownCert;

    private VpnController(Context context) {
        this.context = context.getApplicationContext();
        if (apiUrls.isEmpty()) {
            apiUrls.add("https://" + AppConfig.getHost(this.context, AppConfig.getApiInstance(this.context)));
        }
        dataDir = apiUrls.get(0);
        this.profileSettings = new ProfileSettings(this.context);
        this.httpClient = ApiRequestQueue.create(this.context, this);
        this.requestQueue = this.httpClient;
        this.httpClient.start();
        this.session = ServerConfig.load(getProfile(this));
    }

    public static synchronized VpnController getInstance(Context context) {
        if (instance == null) {
            instance = new VpnController(context);
        }
        return instance;
    }

    /**
     * The string table that this decodes from is not in the sources: no text is recovered, each
     * entry stands as an opaque key of its own.
     */
    public static String decode(char key, int offset, int length) {
        return "#" + offset + ":" + length;
    }

    /** Base address of the data (flags, appearance) files. */
    public static String getDataDir() {
        return dataDir;
    }

    static ServerConfig getSession(VpnController controller) {
        return controller.session;
    }

    static void setSession(VpnController controller, ServerConfig session) {
        controller.session = session;
    }

    /** File name, in the VPN's storage directory, under which the session is saved. */
    static String getProfile(VpnController controller) {
        return SESSION_FILE;
    }

    static List<VpnStateListener> getStateListeners(VpnController controller) {
        return controller.listeners;
    }

    static List<ProfileSettings.ManagementListener> getListeners(VpnController controller) {
        return controller.managementListeners;
    }

    static boolean isDisconnecting(VpnController controller) {
        return controller.disconnecting;
    }

    static ProfileSettings getSettings(VpnController controller) {
        return controller.profileSettings;
    }

    static ProfileSettings getRequestSender(VpnController controller) {
        return controller.profileSettings;
    }

    static String getEndpoint(VpnController controller) {
        return activateEndpoint.getUrl(0);
    }

    /** A finished request's result that says success. */
    static FSVpn.RequestResult access$2700() {
        return new FSVpn.RequestResult() {
            @Override
            public boolean isSuccess() {
                return true;
            }

            @Override
            public int getResultCode() {
                return RESULT_OK;
            }
        };
    }

    static void access$2800(VpnController controller, StatusCallback callback) {
        controller.requestStatus(callback, null);
    }

    static void access$2900(VpnController controller, ProgressListener listener) {
        controller.requestServerConfig(listener);
    }

    static void access$3000(VpnController controller, StatusCallback callback, String tag) {
        controller.requestStatus(callback, tag);
    }

    @Override
    public boolean hasKeyPair() {
        return profileSettings.getServerHost() != null;
    }

    @Override
    public boolean hasCert() {
        return profileSettings.getServerPort() != null;
    }

    private void requestStatus(StatusCallback callback, String tag) {
        new SessionCallback(statusEndpoint.getUrl(0), callback).submit(httpClient, tag, QueuedRequest.ADD_NO_TAG);
    }

    private void requestServerConfig(ProgressListener listener) {
        new ConnectResponseHandler(this, configEndpoint.getUrl(0), listener)
                .submit(httpClient, null, QueuedRequest.ADD_NO_TAG | QueuedRequest.RETRY_MEDIUM);
    }

    public final boolean requestWithForcedStatus(int flags, StatusCallback callback, String tag, boolean force) {
        SessionCallback request = new SessionCallback(statusEndpoint.getUrl(0) + (force ? "?force=1" : ""), callback);
        return request.submit(httpClient, tag, flags & ~QueuedRequest.ADD_NO_TAG);
    }

    public final boolean activateToken(String token, ResultCallback callback) {
        return activateWithJson(token, null, null, callback);
    }

    public final boolean activateWithJson(String token, JSONObject paymentInfo, JSONObject headers,
            ResultCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            if (paymentInfo != null) {
                body.put("payment", paymentInfo);
            }
        } catch (JSONException e) {
            return false;
        }
        return new VpnController$13(this, activateEndpoint.getUrl(0), body, headers, callback)
                .submit(httpClient, "activate", QueuedRequest.ADD_NO_TAG);
    }

    public final boolean requestToken(TokenListener listener) {
        return new VpnController$2(tokenEndpoint.getUrl(0), listener).submit(httpClient, "token", QueuedRequest.ADD_NO_TAG);
    }

    public final void requestAppearance(String customId) {
        JSONObject body = new JSONObject();
        try {
            body.put("cust-id", customId);
        } catch (JSONException e) {
            return;
        }
        new VpnController$20(this, appearanceEndpoint.getUrl(0), body, customId)
                .submit(httpClient, "appearance", QueuedRequest.ADD_NO_TAG);
    }

    public final void sendClientConfig(JSONObject config, String revision) {
        if (revision.equals(VpnContext.getPrefs().getString("ConfigRevisionSent", null))) {
            return;
        }
        new VpnController$19(clientConfigEndpoint.getUrl(0), config, revision)
                .submit(httpClient, "clientConfig", QueuedRequest.ADD_NO_TAG);
    }

    public final ServerConfig getServerConfig() {
        return session;
    }

    public final boolean isReady() {
        return hasKeyPair() && hasCert();
    }

    /** Whether a client certificate is there; tells the cert listeners when it changed. */
    public final boolean verifyCert() {
        java.security.cert.X509Certificate cert = profileSettings.getServerPort();
        if (cert != knownCert) {
            boolean hadCert = knownCert != null;
            knownCert = cert;
            if (hadCert) {
                for (ProfileSettings.CertListener listener : certListeners) {
                    listener.onCertChanged(cert == null);
                }
            }
        }
        return cert != null;
    }

    public final long getMaxAge() {
        return MAX_STATUS_AGE * 1000L;
    }

    public final String getBaseUrl() {
        return getDataDir();
    }

    public final RequestQueueDispatcher getRequestQueue() {
        return requestQueue;
    }

    public final NetworkListener getNetworkListener() {
        return networkListener;
    }

    public final ServerConfig.Site getCurrentSite() {
        return session != null ? session.getActiveSite() : null;
    }

    public final ServerConfig.Site getSelectedSite() {
        return getCurrentSite();
    }

    /** The site that a running switch goes to; the selected one when none is pending. */
    public final ServerConfig.Site getPendingSite() {
        if (session == null) {
            return null;
        }
        ServerConfig.Site site = pendingSiteId != null ? session.findSite(pendingSiteId) : null;
        return site != null ? site : getCurrentSite();
    }

    public final ServerConfig.Site getNextSite() {
        return getPendingSite();
    }

    public final void selectSite(String siteId) {
        pendingSiteId = siteId;
        if (session != null) {
            session.selectSite(siteId);
        }
    }

    public final void refreshState() {
        requestServerConfig(null);
    }

    public final void refreshSettings() {
        requestStatus(null, null);
    }

    public final void refreshSettings(String sessionKey) {
        requestStatus(null, sessionKey);
    }

    public final void refreshSubscription() {
        requestStatus(null, null);
    }

    /** Asks for the client status when the last one is older than maxAge seconds. */
    public final void updateStatus(long maxAge, StatusCallback callback) {
        if (maxAge <= 0 || !VpnContext.getConnectionHelper().isStatusAgeBelow(maxAge)) {
            requestStatus(callback, null);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    public final void scheduleRefresh(long delaySeconds, StatusCallback callback) {
        handler.postDelayed(new VpnController$3(this, callback), delaySeconds * 1000L);
    }

    public final void scheduleTask(long delaySeconds, StatusCallback callback) {
        scheduleRefresh(delaySeconds, callback);
    }

    public final void handleTimezoneChanged() {
        requestStatus(null, null);
    }

    public final void resetProtectionLog() {
        VpnContext.getPrefs().edit().remove("SdkProtlogNext").apply();
    }

    public final void setState(int state) {
        this.state = state;
        if (state == 0) {
            disconnecting = false;
        }
    }

    public final int getState() {
        return state;
    }

    public final void reconnect() {
        disconnecting = false;
        requestServerConfig(null);
    }

    public final void disconnect() {
        disconnecting = true;
        VpnConnectionManager.getInstance().setEnabled(false, VpnStatusApi.StopReason.cannotStart);
    }

    public final void attach(VpnStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void registerStatusListener(VpnStateListener listener) {
        attach(listener);
    }

    public final void registerListener(VpnStateListener listener) {
        attach(listener);
    }

    public final void registerEventHandler(ManagementChannel.ManagementListener listener) {
        eventHandlers.add(listener);
    }

    final List<ManagementChannel.ManagementListener> getEventHandlers() {
        return eventHandlers;
    }

    public final void addStateListener(ProfileSettings.CertListener listener) {
        certListeners.add(listener);
    }

    public final void removeStateListener(ProfileSettings.CertListener listener) {
        certListeners.remove(listener);
    }

    public final void removeListener(ProfileSettings.ManagementListener listener) {
        managementListeners.remove(listener);
    }

    /** An API path, resolved against one of the base URLs. */
    public static final class ApiEndpoint {
        private final String path;

        ApiEndpoint(String path) {
            this.path = path;
        }

        public String getUrl(int index) {
            return apiUrls.get(Math.min(index, apiUrls.size() - 1)) + path;
        }
    }

    /** Hands the service's network callbacks on to the request queue. */
    public final class NetworkListener {
        public void attach(com.telteno.vpn.core.openvpn.OpenVpnService.NetworkCallbacks callbacks) {
            httpClient.setNetworkCallbacks(callbacks);
        }
    }

    /** A request sent with the given JSON callback. */
    public static final class RequestTask extends ApiRequestWithCallback {
        private final JsonCallback task;

        public RequestTask(String url, JsonCallback task) {
            super(url);
            this.task = task;
        }

        @Override
        protected final void onSuccess(JSONObject response) {
            task.onJson(response);
        }

        @Override
        protected final void onError(VolleyErrorResult error) {
            task.onNetworkError();
        }
    }

    public enum ToggleState {
        On, Off, Clear
    }

    public interface ResultCallback {
        void onSuccess();

        void onError(ErrorCode errorCode);

        enum ErrorCode {
            InvalidToken, BadParameter, Again, SubNotExt, RequestFailed, UnknownReason
        }
    }

    public interface StatusCallback {
        void onSuccess();

        void onError(VolleyErrorResult error);
    }

    public interface JsonCallback {
        void onJson(JSONObject response);

        void onNetworkError();
    }

    public interface ResultHandler {
        void onResult(long requestId, JSONObject response);

        void onNetworkError();
    }

    public interface TokenListener {
        void onSuccess();

        void onError(String message);
    }

    /** Told when the appearance of the service changes. */
    public interface StateListener {
        void onReadyChanged();

        default void onStateChanged() {
            onReadyChanged();
        }
    }

    /** Told when the server configuration (the session) has been fetched, or fetching failed. */
    public interface VpnStateListener {
        void onStateChanged(boolean changed, ServerConfig newConfig, ServerConfig oldConfig);

        void onError(VolleyErrorResult error);
    }

    /** Progress of a server config request. */
    public interface ProgressListener {
    }
}
