/*
 * Coordinates push registration. It owns the FCM manager, a store of client ids and a PushHelper
 * that registers the FCM id with the push backend for the current tenant. The constructor builds
 * these, seeds the push-client-id subject from a stored id, and subscribes a BackendInfoObserver
 * to the doorman client so later backend info can replace the base URL, headers and params. FCM
 * outcomes come back through onFcmRegistrationResult and onPushClientIdReceived and reach the
 * PushHelper and the subjects that observers subscribe to. While no base URL is known, register
 * only sets registrationPending, and retryRegistration picks that up later.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telteno.ucf.services.push.PushHelper;
import com.telteno.ucf.services.push.fcm.FcmManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushRegistrar implements SettingsProvider, SessionHandler {
    /**
     * Filled by the static initializer at class load, before any decode call can clone it.
     */
    private static int[] cipherKey;

    private final Context context;
    /**
     * Null until backend info supplies them; onFcmRegistrationResult passes whatever is current to
     * registerClientId, while setTenantId passes null instead.
     */
    private HashMap<String, String> headers;
    private HashMap<String, String> params;
    /**
     * baseUrl may be replaced later by backend info; a null tenantId means no PushHelper can
     * exist.
     */
    private String baseUrl, tenantId;
    private final PreferenceReader buildConfiguration;
    private final AnalyticsTracker tracking;

    private final PushClientIdStore pushClientIdStore;
    private final FcmManager fcmManager;
    /**
     * Null whenever tenantId is null; each createPushHelper call replaces it.
     */
    private PushHelper pushHelper;
    private final String pushClientAppName;
    private final DoormanClient doormanClient;
    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so late observers still
     * get the last bundle or id.
     */
    private final BehaviorSubject<AsyncResult<Bundle>> bundleSubject;
    private final BehaviorSubject<AsyncResult<String>> fcmClientIdSubject;
    /**
     * Passed into every PushHelper, so observers subscribed here keep receiving ids across helper
     * rebuilds.
     */
    private final BehaviorSubject<AsyncResult<String>> pushClientIdSubject;

    private final boolean verbose;
    private final BackendInfoObserver backendInfoObserver;
    /**
     * Set by register when no base URL is known, and cleared only by retryRegistration just before
     * it calls register(true) again.
     */
    private boolean registrationPending;

    /**
     * baseUrl, tenantId and doormanClient are not null-checked; each may be null and is handled
     * below.
     */
    public PushRegistrar(Context context, String baseUrl, String tenantId, String pushClientAppName, PreferenceReader buildConfiguration, String currentAppVersion, AnalyticsTracker tracking, boolean verbose, DoormanClient doormanClient) {
        Intrinsics.checkParameterIsNotNull((Object) context, "context");
        Intrinsics.checkParameterIsNotNull((Object) pushClientAppName, "pushClientAppName");
        Intrinsics.checkParameterIsNotNull((Object) buildConfiguration, "buildConfiguration");
        Intrinsics.checkParameterIsNotNull((Object) currentAppVersion, "currentAppVersion");
        Intrinsics.checkParameterIsNotNull((Object) tracking, "tracking");
        this.context = context;
        this.baseUrl = baseUrl;
        this.tenantId = tenantId;
        this.pushClientAppName = pushClientAppName;
        this.buildConfiguration = buildConfiguration;
        this.tracking = tracking;
        this.verbose = verbose;
        this.doormanClient = doormanClient;
        this.pushClientIdStore = new PushClientIdStore(this.context);
        // The store and FCM manager must exist before createPushHelper runs, because every helper
        // is built around both.
        this.fcmManager = new FcmManager(this.context, this.buildConfiguration, currentAppVersion, (SessionHandler) this, this.pushClientIdStore, this.tracking);
        BehaviorSubject<AsyncResult<Bundle>> bundle = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(bundle, "PublishSubject.create()");
        this.bundleSubject = bundle;
        BehaviorSubject<AsyncResult<String>> fcmClientId = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(fcmClientId, "PublishSubject.create()");
        this.fcmClientIdSubject = fcmClientId;
        this.backendInfoObserver = new BackendInfoObserver(this);
        androidx.appcompat.R.d.read = true;

        String clientId = this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID);
        // A null stored id counts as empty. A non-empty one is re-read and used as the initial
        // value, so subscribers get it at once without a new registration.
        if (((CharSequence) (clientId == null ? "" : clientId)).length() > 0) {
            String storedClientId = this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID);
            BehaviorSubject<AsyncResult<String>> behaviorSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult<>(storedClientId == null ? "" : storedClientId));
            Intrinsics.checkExpressionValueIsNotNull(behaviorSubject, "BehaviorSubject.createDe\u2026ClientId())\n            )");
            this.pushClientIdSubject = behaviorSubject;
        } else {
            BehaviorSubject<AsyncResult<String>> behaviorSubject2 = BehaviorSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(behaviorSubject2, "BehaviorSubject.create()");
            this.pushClientIdSubject = behaviorSubject2;
        }
        CharSequence charSequence = this.baseUrl;
        // Null and empty base URLs both count as missing.
        boolean hasBaseUrl = charSequence != null && charSequence.length() != 0;
        if (hasBaseUrl) {
            boolean appNameMissing = this.pushClientAppName.length() == 0;
            if (!appNameMissing) {
                // A base URL B gives the registration URL B + "/api/pns/client/register/v2".
                String registrationUrl = this.baseUrl + "/api/pns/client/register/v2";
                createPushHelper(registrationUrl);
                DoormanClient client = this.doormanClient;
                if (client != null) {
                    client.observe(this.backendInfoObserver);
                    // Returning here skips the error path below; a null doorman client just means
                    // no backend updates arrive.
                    return;
                }
                return;
            }
        }
        decode(11 - Color.argb(0, 0, 0, 0), new int[]{-919060467, -312789806, -1696298683, -1702050530, -2124978384, 1121384463}).intern();
        // Reached when the base URL is missing or the app name is empty. An INVALID_PARAMETERS
        // error is tracked with "push" as both event name and context.
        String eventName = "push";
        String errorContext = "push";
        AnalyticsTracker tracker = this.tracking;
        ErrorData.ErrorCategory errorCategory = ErrorData.ErrorCategory.OTHER;
        String error = PushHelper.PushErrorCode.INVALID_PARAMETERS.name();
        String json = null;
        String category = null;
        String errorCode = error;
        ErrorData errorData = new ErrorData(errorContext, category, errorCategory, errorCode, json);
        tracker.track(eventName, null, errorData, true);
        String registrationUrl = "";
        // A helper is still built, with an empty URL, and the doorman subscription still made, so
        // backend info can later supply the URL and trigger retryRegistration.
        createPushHelper(registrationUrl);
        DoormanClient client = this.doormanClient;
        if (client != null) {
            client.observe(this.backendInfoObserver);
        }
    }

    /**
     * These static accessors let DoormanResponseHandler and the local mapper read and write the
     * private state; setHeaders and setParams store the maps they are given.
     */
    public static final PushClientIdStore getPushClientIdStore(PushRegistrar registrar) {
        return registrar.pushClientIdStore;
    }

    /**
     * Passes the URL unchanged and appends no register path, unlike the constructor and
     * setTenantId.
     */
    public static final void rebuildPushHelper(PushRegistrar registrar, String registrationUrl) {
        registrar.createPushHelper(registrationUrl);
    }

    public static final void setHeaders(PushRegistrar registrar, HashMap headers) {
        registrar.headers = headers;
    }

    public static final PushHelper getPushHelper(PushRegistrar registrar) {
        return registrar.pushHelper;
    }

    public static final void setParams(PushRegistrar registrar, HashMap params) {
        registrar.params = params;
    }

    public static final void setBaseUrl(PushRegistrar registrar, String baseUrl) {
        registrar.baseUrl = baseUrl;
    }

    public static final String getBaseUrl(PushRegistrar registrar) {
        return registrar.baseUrl;
    }

    // Without a tenant id no push helper is available.
    private final void createPushHelper(String registrationUrl) {
        // Replaces any earlier helper outright; the old one is not unregistered first.
        String tenant = this.tenantId;
        if (tenant == null) {
            this.pushHelper = null;
            return;
        }
        this.pushHelper = new PushHelper(this.context, this.pushClientIdStore, registrationUrl, this.pushClientAppName, this.fcmManager, this.pushClientIdSubject, this.tracking, this.verbose, tenant, this.doormanClient);
    }

    public @Override
    void observeBundle(Observer<AsyncResult<Bundle>> emitter) {
        Intrinsics.checkParameterIsNotNull((Object) emitter, "observer");
        // Subscribers receive the last published bundle first, if there is one.
        this.bundleSubject.subscribe(emitter);
    }

    public @Override
    void observeFcmClientId(Observer<AsyncResult<String>> emitter) {
        Intrinsics.checkParameterIsNotNull((Object) emitter, "fcmClientIdObserver");
        this.fcmClientIdSubject.subscribe(emitter);
    }

    public @Override
    boolean hasPushClientId() {
        // A null stored id is treated as empty, so the result is true only for a non-empty id.
        String pushClientId = this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID);
        if (pushClientId == null) {
            pushClientId = "";
        }
        return pushClientId.length() > 0;
    }

    public @Override
    void register(boolean force) {
        // Without a base URL the FCM manager is not called; the request is only remembered as
        // pending, with force dropped, since retryRegistration always re-registers with force
        // true.
        if (this.baseUrl == null || this.baseUrl.isEmpty()) {
            FileLogger.log("W", decode(android.os.Process.getGidForName("") + 12, new int[]{-919060467, -312789806, -1696298683, -1702050530, -2124978384, 1121384463}).intern(), "register(), Push client registration URL, not set, need to wait.", true);
            this.registrationPending = true;
            return;
        }
        // force goes straight to the FCM manager.
        this.fcmManager.register(force);
    }

    /** Unregisters: the push registrar forgets this device, then the FCM token is deleted. */
    public void unregister() {
        // With no helper, which happens when no tenant id is set, only the FCM side is
        // unregistered.
        PushHelper pushHelper = this.pushHelper;
        if (pushHelper != null) {
            pushHelper.unregisterClientId();
        }
        this.fcmManager.unregister();
    }

    public @Override
    void setSenderId(String senderId) {
        Intrinsics.checkParameterIsNotNull((Object) senderId, "senderId");
        PushClientIdStore store = this.pushClientIdStore;
        Intrinsics.checkParameterIsNotNull((Object) senderId, "senderId");
        // The sender id is persisted in the store before FcmManager's static setter receives it.
        store.write((CodeProvider) PushClientIdStore.ClientIdKey.FCM_SENDER_ID, (Object) senderId);
        FcmManager.setSenderId(senderId);
    }

    public @Override
    void publishBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        Observer<AsyncResult<Bundle>> emitter = this.bundleSubject;
        Intrinsics.checkParameterIsNotNull(emitter, "$this$onNextSuccess");
        // Wrapped as a SuccessResult and kept as the latest value for later observeBundle
        // subscribers.
        emitter.onNext(new AsyncResult.SuccessResult<>(bundle));
    }

    public @Override
    int getRegistrationState() {
        // Bit flags: 4 when FCM is enabled, 2 while it is registering, 1 when an FCM client id is
        // stored, 8 when a push client id is stored. Enabled, idle and both ids stored gives 4 + 0
        // + 1 + 8 = 13; the range is 0 to 15.
        return (!this.fcmManager.isEnabled() ? 0 : 4) + (!this.fcmManager.isRegistering() ? 0 : 2) + (TextUtils.isEmpty(this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.FCM_CLIENT_ID)) ? 0 : 1) + (TextUtils.isEmpty(this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID)) ^ true ? 8 : 0);
    }

    public @Override
    void onFcmRegistrationResult(String fcmClientId, boolean force, boolean success) {
        Intrinsics.checkParameterIsNotNull((Object) fcmClientId, "fcmClientId");
        // On success the id goes to the helper with the current headers and params; with no helper
        // only the completion is tracked.
        if (success) {
            this.tracking.track("fcm_registration_completed", null, null, false);
            PushHelper pushHelper = this.pushHelper;
            // True only when pushHelper is non-null.
            if (!(pushHelper != null ? false : true)) {
                pushHelper.registerClientId(fcmClientId, this.headers, this.params, force);
                return;
            }
            return;
        }
        // On failure fcmClientId is unused; the tracked event carries a snapshot of
        // getRegistrationState as fcm_status.
        AnalyticsTracker tracker = this.tracking;
        JSONObject status = tracker.buildJson("fcm_status", String.valueOf(getRegistrationState()));
        this.tracking.track("fcm_registration_failed", status, (ErrorData) null, false);
    }

    public @Override
    void onPushClientIdReceived(String clientId) {
        Intrinsics.checkParameterIsNotNull((Object) clientId, "clientId");
        // The id is published to FCM-id observers first, then handled as a successful, non-forced
        // registration.
        Observer<AsyncResult<String>> emitter = this.fcmClientIdSubject;
        Intrinsics.checkParameterIsNotNull(emitter, "$this$onNextSuccess");
        emitter.onNext(new AsyncResult.SuccessResult<>(clientId));
        onFcmRegistrationResult(clientId, false, true);
    }

    public @Override
    void observePushClientId(Observer<AsyncResult<String>> emitter) {
        Intrinsics.checkParameterIsNotNull((Object) emitter, "pushClientIdObserver");
        this.pushClientIdSubject.subscribe(emitter);
    }

    public @Override
    String getFcmClientId() {
        String fcmClientId = this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.FCM_CLIENT_ID);
        // Returns "" rather than null when no FCM id is stored.
        return fcmClientId == null ? "" : fcmClientId;
    }

    public @Override
    void setTenantId(String newTenantId) {
        Intrinsics.checkParameterIsNotNull((Object) newTenantId, "newTenantId");
        decode(11 + (ViewConfiguration.getLongPressTimeout() >> 16), new int[]{-919060467, -312789806, -1696298683, -1702050530, -2124978384, 1121384463}).intern();
        // Setting the same tenant again does nothing, so the helper is not rebuilt and nothing is
        // re-registered.
        if (Intrinsics.areEqual((Object) newTenantId, (Object) this.tenantId)) {
            return;
        }
        this.tenantId = newTenantId;
        // The helper is rebuilt with the register path appended to the current base URL before the
        // stored FCM id is sent for the new tenant.
        createPushHelper(this.baseUrl + "/api/pns/client/register/v2");
        String fcmClientId = this.pushClientIdStore.readString((CodeProvider) PushClientIdStore.ClientIdKey.FCM_CLIENT_ID);
        // Re-registers only when an FCM id is already stored; headers and params are passed as
        // null and force as false.
        if (!(fcmClientId != null ? false : true)) {
            PushHelper pushHelper = this.pushHelper;
            if (!(pushHelper != null ? false : true)) {
                pushHelper.registerClientId(fcmClientId, null, null, false);
            }
        }
    }

    @Override
    public void migrateSettings(VpnStateListener upgradeInfo) {
        Intrinsics.checkParameterIsNotNull((Object) upgradeInfo, "upgradeInfo");
        decode(MotionEvent.axisFromString("") + 12, new int[]{-919060467, -312789806, -1696298683, -1702050530, -2124978384, 1121384463}).intern();

        // Copies the client ids and FCM data of the legacy settings into the store.
        final class LegacySettingsMapper extends LambdaBase<Unit> implements Function1<LegacySettingsData, Unit> {
            private PushRegistrar registrar;

            LegacySettingsMapper(PushRegistrar registrar) {
                super(1);
                this.registrar = registrar;
            }

            @Override
            public final Unit invoke(LegacySettingsData legacySettings) {
                Intrinsics.checkParameterIsNotNull(legacySettings, "ls");
                HashMap<PushClientIdStore.ClientIdKey, Object> values = new HashMap<>();
                String pushClientId = legacySettings.pushClientId;
                if (pushClientId != null) {
                    ((Map) values).put(PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID, pushClientId);
                }
                String fcmClientId = legacySettings.fcmClientId;
                if (fcmClientId != null) {
                    ((Map) values).put(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID, fcmClientId);
                }
                String appVersion = legacySettings.fcmRegistrationAppVersion;
                if (appVersion != null) {
                    ((Map) values).put(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION, appVersion);
                }
                String senderId = legacySettings.fcmSenderId;
                if (senderId != null) {
                    ((Map) values).put(PushClientIdStore.ClientIdKey.FCM_SENDER_ID, senderId);
                }
                PushRegistrar.getPushClientIdStore(registrar).writeAll((Map) values);
                return Unit.INSTANCE;
            }
        }
        // The mapper runs only when upgradeInfo invokes it with the legacy settings.
        upgradeInfo.withLegacySettings((Function1) new LegacySettingsMapper(this));
    }

    /** getRegistrationState under the name SettingsProvider declares. */
    @Override
    public int getIntValue() {
        return getRegistrationState();
    }

    /** hasPushClientId under the name SettingsProvider declares. */
    @Override
    public boolean isFlagSet() {
        return hasPushClientId();
    }

    /** observeFcmClientId under the name SettingsProvider declares. */
    @Override
    public void fetchString(Observer<AsyncResult<String>> callback) {
        observeFcmClientId(callback);
    }

    /** observePushClientId under the name SettingsProvider declares. */
    @Override
    public void fetchValue(Observer<AsyncResult<String>> callback) {
        observePushClientId(callback);
    }

    /** observeBundle under the name SettingsProvider declares. */
    @Override
    public void fetchBundle(Observer<AsyncResult<Bundle>> callback) {
        observeBundle(callback);
    }

    /** setTenantId under the name SettingsProvider declares. */
    @Override
    public void setKey(String key) {
        setTenantId(key);
    }

    /** getFcmClientId under the name SettingsProvider declares. */
    @Override
    public String getKey() {
        return getFcmClientId();
    }

    /** setSenderId under the name SettingsProvider declares. */
    @Override
    public void setValue(String value) {
        setSenderId(value);
    }

    /** register under the name SettingsProvider declares. */
    @Override
    public void setFlag(boolean flag) {
        register(flag);
    }

    /**
     * Calls register(true) when a registration is pending, or when a helper exists and reports an
     * expired token. Otherwise it returns without doing anything.
     */
    public static final void retryRegistration(PushRegistrar registrar) {
        if (!registrar.registrationPending) {
            PushHelper pushHelper = registrar.pushHelper;
            if (pushHelper == null) {
                return;
            }
            if (!pushHelper.jwtExpired) {
                return;
            }
        }
        // The flag is cleared first, so if the base URL is still missing, register sets it again
        // and the retry stays pending.
        registrar.registrationPending = false;
        registrar.register(true);
    }

    /**
     * Same scheme as the observer's decode, but keyed with this class's cipherKey. Six ints give
     * 12 chars, and encoded must have an even length.
     */
    private static String decode(int length, int[] encoded) {
        char[] block = new char[4];
        char[] decoded = new char[(encoded.length << 1)];
        int[] key = (int[]) cipherKey.clone();
        int i = 0;
        while (i < encoded.length) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher.process(block, key, false);
            int offset = i << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            i += 2;
        }
        return new String(decoded, 0, length);
    }

    static void initCipherKey() {
        cipherKey = new int[]{-1568044895, -1315670396, -64467229, 834244868, 1163932788,
                75902485, 1844235485, -772314107, -1230497402, -684858343, -1867346768, 132414459,
                1881581080, -1520227470, 119258350, -429618299, -824565078, 1341772145};
    }

    static {
        // Runs at class load, so cipherKey is set before any constructor or decode call; a failure
        // is rethrown unchanged.
        try {
            initCipherKey();
        } catch (Exception e) {
            throw e;
        }
    }
}
