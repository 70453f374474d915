/*
 * Implements the public VPN SDK on top of the shared VpnContext parts: VPN manager, subscription
 * cache, state holder, VPN state and preferences. initialize registers this object as a listener
 * on each of them, and its callbacks fan events out to the registered status, site and
 * event-handler listeners; a status listener receives only the events whose interface it
 * implements, checked with instanceof. Event handlers sit in a deque, and only the last one
 * receives errors, info messages and restart requests. Trusted networks, excluded apps and the
 * kill switch are stored in shared preferences, while protection log state is fetched from the
 * server, cached in memory and saved in preferences. initialize must run before any method that
 * touches callbacks.
 */
package com.telteno.vpn.sdk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.R;

import com.telteno.vpn.core.JsonClientMessage;
import com.telteno.vpn.core.MotdClientMessage;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.ApiRequestWithCallback;
import app.core.AppConfig;
import app.core.AppLifecycleTracker;
import app.core.AbstractBitmapRequest;
import app.core.ClockUtils;
import app.core.ConnectivityState2;
import app.core.DeactivateRequest;
import com.android.volley.Cache;
import app.core.NoOpLoadCallback;
import app.core.FlagImageLoader;
import app.core.ForceStatusRequest;
import app.core.HalfDailyReceiver;
import app.core.HandlerTask;
import com.android.volley.NetworkResponse;
import app.core.Logger3;
import app.core.ManagementChannel;
import com.android.volley.Response;
import app.core.ProtectionLogDataRequest;
import app.core.ProtectionLogRequest;
import app.core.ServerConfig;
import app.core.Settings4;
import app.core.SubscriptionCache;
import app.core.VpnContext;
import app.core.VpnController;
import app.core.VpnEventSink;
import app.core.VpnStatusApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VpnSdkImpl extends VpnContext implements SharedPreferences.OnSharedPreferenceChangeListener,
    ApiRequestWithCallback.ErrorFilter, SubscriptionCache.SubscriptionObserver,
    VpnController.StateListener, ConnectivityState2.Callback, ConnectivityState2.Listener, ConnectivityState2.Observer,
    VpnEventSink.CombinedListener, VpnStatusApi
{
    /**
     * Cached protection log state; filled lazily from the "SdkProtlogConfig" preference by
     * getProtectionLogState and replaced after each successful protection log command.
     */
    private FSVpn.ProtectionLogState protectionLogState;
    /**
     * Server-config listener, registered with the VPN manager in initialize.
     */
    private VpnController.VpnStateListener vpnStateListener;
    /**
     * Management-channel listener that reports initialization failures; registered in initialize.
     */
    private ManagementChannel.ManagementListener managementListener;
    /**
     * One stateless counter view, passed to every statistics listener; its values are read live at
     * each call.
     */
    private StatisticsListener protectionFeatureStatistics;
    /**
     * Package-visible so ProfileSyncListener can check getValidUntil; every method of it reads the
     * subscription cache afresh rather than holding copies.
     */
    SubscriptionListener subscriptionStatus;
    /**
     * Time of the last successful forced status request, as returned by ClockUtils.now; zero until
     * one succeeds.
     */
    private long lastServerCheck;
    /**
     * Created in initialize and null before it, so handler registration, info messages and the
     * error filter only work after initialization.
     */
    VpnServiceCallbacks callbacks;
    /**
     * List of vpn status listeners.
     */
    private Set<FSVpn.StatusListenerType> statusListeners = new CopyOnWriteArraySet<>();
    /**
     * Copy-on-write for the same reason as statusListeners; also read by ProfileSyncListener.
     */
    Set<FSVpn.SiteListener> siteListeners = new CopyOnWriteArraySet<>();
    Set<VpnServiceInterface> vpnServiceListeners = new CopyOnWriteArraySet<>();
    private Set<Object> pendingRequests = new CopyOnWriteArraySet<>();

    /**
     * Lets ProfileSyncListener trigger the private subscription notification.
     */
    static void notifyEventHandlersInternal(VpnSdkImpl sdk)
    {
        sdk.notifySubscriptionStatusListeners();
    }

    /**
     * Lets ProfileSyncListener iterate the private status listener set.
     */
    static Set<FSVpn.StatusListenerType> getStatusListeners(VpnSdkImpl sdk)
    {
        return(sdk.statusListeners);
    }

    /**
     * Only builds the listener objects; nothing is registered with the VPN manager until
     * initialize runs.
     */
    public VpnSdkImpl(Application application)
    {
        super(application);
        managementListener = new ManagementChannel.ManagementListener()
        {
            @Override
            public void onManagementFailed(boolean doMgmtConnect, String message)
            {
                // An initialization failure is reported only when doMgmtConnect is false and the
                // VPN manager is not yet ready, and only to the newest event handler.
                if ((!callbacks.eventHandlers.isEmpty()) && (!doMgmtConnect && !VpnContext.getVpnManager().isReady()))
                {
                    callbacks.eventHandlers.getLast().onInitializationFailed(message, new RetryCallbackImpl());
                }
            }

            @Override
            public void onCredentialsChange(boolean doCredRequest)
            {
                // Log tag is decoded from obfuscated character data
                char[] key = "".toCharArray();
                char[] seed = "".toCharArray();
                char[] data = "".toCharArray();
                char[] state = seed.clone();
                char[] mix = key.clone();
                state[0] ^= 0;
                mix[2] += 21195;
                char[] out = new char[data.length];
                for (int i = 0; i < data.length; i++)
                {
                    R.if_.IconCompatParcelizer(state, mix, i);
                    out[i] = (char) (int) (data[i] ^ state[(i + 3) % 4] ^ 0x7d39L);
                }
                Logger3.log(new String(out).intern(), "onCredentialsChange");
            }
        };
        vpnStateListener = new ProfileSyncListener(this);
        protectionFeatureStatistics = new TrackingCountsProvider();
        // Each query reads the subscription cache at call time, so the same object stays current
        // and is handed to listeners repeatedly.
        subscriptionStatus = new SubscriptionListener()
        {
            @Override
            public boolean isInitialized()
            {
                // Initialized needs a server config, a ready manager and a non-zero fail time in
                // the cache.
                return VpnSdkImpl.isSessionReady() && (getValidUntil() != 0);
            }

            @Override
            public boolean isEnabled()
            {
                // Same test that setVpnEnabled applies before allowing the VPN to be switched on;
                // a stale cache makes it false.
                return VpnContext.getVpnManager().getServerConfig() != null &&
                       VpnContext.getVpnManager().isReady() && !VpnContext.getConnectionHelper().isStale();
            }

            @Override
            public boolean isSyncedWithServer()
            {
                // A non-zero subscriptionNow means the cache holds at least one server timestamp.
                return VpnContext.getConnectionHelper().subscriptionNow != 0;
            }

            @Override
            public long getValidUntil()
            {
                // The cache's fail time, in seconds like the server time that getSecondsLeft
                // compares it with.
                return VpnContext.getConnectionHelper().subscriptionFailTime;
            }

            @Override
            public Date getExpiryDate()
            {
                final SubscriptionCache subscription = VpnContext.getConnectionHelper();

                Calendar timeLeft = new GregorianCalendar();
                // subscriptionEnds is kept in seconds, so it is scaled to milliseconds for
                // Calendar.
                timeLeft.setTimeInMillis(subscription.subscriptionEnds * 1000L);
                return(timeLeft.getTime());
            }

            @Override
            public long getSecondsLeft()
            {
                final SubscriptionCache subscription = VpnContext.getConnectionHelper();
                // With no server time and no fail time there is nothing to compute, so zero is
                // returned.
                if (subscription.subscriptionNow == 0 && subscription.subscriptionFailTime == 0)
                {
                    // Cache is empty
                    return(0);
                }
                // Current server time in seconds; all comparisons below use the cache's
                // second-based fields.
                long now = subscription.getServerTime(true);
                if (now <= subscription.subscriptionFailTime)
                {
                    // Not yet expired
                    if (subscription.subscriptionFailTime > subscription.subscriptionCreated)
                    {
                        // Between subscriptionEnds and the fail time the subscription is in its
                        // grace period, reported as zero seconds left.
                        if (now >= subscription.subscriptionEnds)
                        {
                            // Grace period has begun
                            if (subscription.isLoggingEnabled())
                            {
                                Logger3.logDebug(SubscriptionCache.decode((byte) 69, 12, "").intern(), String.format(Locale.US, "In grace period: %s now=%d %d ends=%d", subscription.subscriptionType, subscription.subscriptionNow, subscription.subscriptionNowAge, subscription.subscriptionEnds));
                            }
                            return(0);
                        }
                        else
                        {
                            Calendar endTime = new GregorianCalendar();
                            endTime.setTimeInMillis(subscription.subscriptionEnds * 1000L);

                            Calendar currentTime = new GregorianCalendar();
                            currentTime.setTimeInMillis(now * 1000L);

                            if (subscription.isLoggingEnabled())
                            {
                                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                Logger3.logDebug(SubscriptionCache.decode((byte) 69, 12, "").intern(), String.format(Locale.US, "type:%s, now: %s end: %s", subscription.subscriptionType, df.format(currentTime.getTime()), df.format(endTime.getTime())));
                            }

                            // Truncating the current time to local midnight makes the count start
                            // at the beginning of today. Example: ends in three days at 18:00 and
                            // now is 09:00, giving 90 h = 324000 s rather than 81 h = 291600 s.
                            // Milliseconds are already zero because now is whole seconds.
                            currentTime.set(Calendar.HOUR_OF_DAY, 0);
                            currentTime.set(Calendar.MINUTE, 0);
                            currentTime.set(Calendar.SECOND, 0);

                            return((endTime.getTimeInMillis() - currentTime.getTimeInMillis()) / 1000L);
                        }
                    }

                    // Not expired and no end date ahead of the fail time.
                    return(-1);     // Valid
                }
                if (subscription.isLoggingEnabled()) {
                    Logger3.logDebug(SubscriptionCache.decode((byte) 69, 12, "").intern(), String.format(Locale.US, "Expired: %s now=%d %d failtime=%d", subscription.subscriptionType, subscription.subscriptionNow, subscription.subscriptionNowAge, subscription.subscriptionFailTime));
                }
                // Expired: a negative number of seconds since the fail time, e.g. fail time 1000
                // and now 1600 gives -600.
                return(subscription.subscriptionFailTime - now);
            }
        };
    }

    /**
     * Order matters: callbacks must exist before init and before any listener fires, because the
     * handlers read callbacks.eventHandlers; refreshState runs only after vpnStateListener is
     * registered, so its result reaches ProfileSyncListener.
     */
    public final void initialize(int sdkVersion, final FSVpn.AppCallbacks callbacks, PromptListener promptListener, Logger3.LogSink externalLog,
                                 Settings4.ResultListener settingsStore, String appId)
    {
        AppConfig appConfig = AppConfig.getInstance(this);
        // A non-empty appId must match any id already configured in the property file, otherwise
        // initialization throws; an empty appId leaves the configured one untouched.
        if (!TextUtils.isEmpty(appId))
        {
            if (!TextUtils.isEmpty(appConfig.appId))
            {
                if (!TextUtils.equals(appId, appConfig.appId))
                {
                    throw(new RuntimeException("Conflicting user-agent app id configured in property file"));
                }
            }
            appConfig.appId = appId;
        }

        this.callbacks = new VpnServiceCallbacks(VpnSdkImpl.this, callbacks);
        init(new ConnectCallbackAdapter(promptListener), 0, this.callbacks, externalLog, settingsStore);

        // Server error JSON is passed through filter below, which hands messages with title and
        // text to the newest event handler.
        ApiRequestWithCallback.setErrorFilter(this);
        getVpnManager().registerEventHandler(managementListener);
        getVpnManager().registerStatusListener(vpnStateListener);
        getVpnManager().stateListeners.add(this);
        getVpnManager().refreshState();
        getConnectionHelper().registerObserver(this);
        getStateHolder().addCallback(this);
        getStateHolder().addObserver((ConnectivityState2.Observer) this);
        getStateHolder().addListener((ConnectivityState2.Listener) this);
        getPrefs().registerOnSharedPreferenceChangeListener(this);
        getVpnState().addStateListener(this);
        HalfDailyReceiver.schedule(this);
        // Status listeners registered before this point receive the current subscription status
        // once.
        finishInitialization();
    }

    /**
     * Last step of initialize: the status listeners registered so far get the current
     * subscription status.
     */
    private void finishInitialization()
    {
        notifySubscriptionStatusListeners();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Each key is a preference name; only site selection currently produces a callback, giving
        // every site listener the current site, and nothing happens when there is no current site.
        if ("SiteSelectionActive".equals(key))
        {
            ServerConfig.Site currentSite = VpnContext.getVpnManager().getCurrentSite();
            if (currentSite != null)
            {
                for (FSVpn.SiteListener ls : siteListeners)
                {
                    ls.onCurrentSiteChange(currentSite);
                }
            }
        }
        else if ("AppVpnOffPackages".equals(key))
        {
            for (FSVpn.StatusListenerType ls : statusListeners)
            {
                if (ls instanceof ConnectionListener)
                {
                }
            }
        }
        else if ("settings_trusted_wifis".equals(key))
        {
            for (FSVpn.StatusListenerType ls : statusListeners)
            {
                if (ls instanceof ReconnectListener)
                {
                }
            }
        }
        else if ("settings_automatic_killswitch".equals(key))
        {
            isKillswitchEnabled();
            for (FSVpn.StatusListenerType ls : statusListeners)
            {
                if (ls instanceof KillSwitchListener)
                {
                }
            }
        }
    }

    /**
     * True only with a server config and a ready VPN manager; the subscription state is not
     * checked.
     */
    protected static boolean isSessionReady()
    {
        return VpnContext.getVpnManager().getServerConfig() != null &&
               VpnContext.getVpnManager().isReady();
    }

    @Override
    public FSVpn.SubscriptionStatus getSubscriptionStatus()
    {
        return(subscriptionStatus);
    }

    @Override
    public boolean requestStatusFromServer(final FSVpn.NetworkRequestCallback onFinished)
    {
        // Elapsed time since the last successful check. A new request is sent only when this is
        // negative or above the manager's max age; otherwise the method returns false and
        // onFinished is not called.
        long now = ClockUtils.diff(lastServerCheck);
        if (now < 0 || now > getVpnManager().getMaxAge())
        {
            VpnController vpnManager = VpnContext.getVpnManager();
            FSVpn.NetworkRequestCallback callback = new FSVpn.NetworkRequestCallback()
            {
                @Override
                public void onRequestFinished(FSVpn.RequestResult status)
                {
                    if (status.isSuccess())
                    {
                        // Only success moves the timestamp, so after a failure the next call may
                        // request again at once.
                        lastServerCheck = ClockUtils.now();
                    }
                    if (onFinished != null)
                    {
                        onFinished.onRequestFinished(status);
                    }
                }
            };
            // Returns whether the VPN manager started the request.
            return(vpnManager.requestWithForcedStatus(3, new ForceStatusRequest(callback), "forceClientStatus", true));
        }
        return(false);
    }

    @Override
    public FSVpn.VpnConnectionStatus getVpnConnectionStatus()
    {
        return(toConnectionStatus(getVpnState().getStatus()));
    }

    /**
     * Values 3, 4 and 5 all map to CONNECTED, and any value outside 0 to 6 maps to UNKNOWN.
     */
    private static FSVpn.VpnConnectionStatus toConnectionStatus(int status)
    {
        switch (status)
        {
            case 0:     return(FSVpn.VpnConnectionStatus.DISCONNECTED);
            case 1:     return(FSVpn.VpnConnectionStatus.NO_NETWORK);
            case 2:     return(FSVpn.VpnConnectionStatus.CONNECTING);
            case 3:
            case 4:
            case 5:
                return(FSVpn.VpnConnectionStatus.CONNECTED);
            case 6:     return(FSVpn.VpnConnectionStatus.SUSPENDED);
        }
        return(FSVpn.VpnConnectionStatus.UNKNOWN);
    }

    @Override
    public void registerStatusListener(FSVpn.StatusListener statusListener, boolean sendInitialStatus)
    {
        // Current values are delivered synchronously before the listener joins the set, so it
        // starts with a full picture of enabled state, connection, bytes, statistics and
        // subscription.
        if (sendInitialStatus)
        {
            if (statusListener != null)
            {
                statusListener.onVpnEnabledStatusChange(isVpnEnabled());
                statusListener.onVpnConnectionStatusChange(getVpnConnectionStatus());
                statusListener.onVpnByteCountChange(getVpnByteCount());
                statusListener.onProtectionFeatureStatisticsChange(protectionFeatureStatistics);
                statusListener.onSubscriptionStatusChange(subscriptionStatus);
            }
        }
        registerStatusListener(statusListener);
    }

    @Override
    public void registerStatusListener(FSVpn.StatusListenerType listener)
    {
        // The set ignores a listener that is already registered.
        statusListeners.add(listener);

        // While the app is in the foreground, adding a subscription or statistics listener
        // triggers a state refresh so that listener soon gets fresh values.
        if (AppLifecycleTracker.isForeground())
        {
            if ((listener instanceof FSVpn.SubscriptionStatusListener) || (listener instanceof FSVpn.ProtectionFeatureStatisticsListener))
            {
                getVpnManager().refreshState();
            }
        }
    }

    @Override
    public void unregisterStatusListener(FSVpn.StatusListenerType statusListener)
    {
        statusListeners.remove(statusListener);
    }

    @Override
    public void registerEventHandler(FSVpn.EventHandler eventHandler)
    {
        // Removing and then appending moves an existing handler to the tail, making it the active
        // one without duplicates; it is then offered any pending info message.
        callbacks.eventHandlers.removeLastOccurrence(eventHandler);
        callbacks.eventHandlers.addLast(eventHandler);
        notifyInfoMessage();
    }

    @Override
    public void unregisterEventHandler(FSVpn.EventHandler eventHandler)
    {
        // If the removed handler was the tail, the one registered before it becomes active again.
        callbacks.eventHandlers.removeLastOccurrence(eventHandler);
    }

    @Override
    public FSVpn.ClientMessage pollInfoMessage()
    {
        // The message of the day is returned only when it has an id, title and text and is not yet
        // acknowledged; otherwise null. Polling does not acknowledge it, so repeated calls return
        // the same message.
        FSVpn.ClientMessage message = null;
        ServerConfig serverConfig = getVpnManager().getServerConfig();
        if (serverConfig != null)
        {
            MotdClientMessage motd = serverConfig.motd;
            if ((motd != null) && !TextUtils.isEmpty(motd.getMotdId()) &&
                !TextUtils.isEmpty(motd.getTitle()) && !TextUtils.isEmpty(motd.getText()) &&
                !motd.isAcknowledged())
            {
                message = motd;
            }
        }
        return(message);
    }

    @Override
    public boolean setVpnEnabled(boolean enable)
    {
        StopReason reason = StopReason.appUi;
        // Asking for the current state counts as success without touching the VPN state.
        if (enable == isVpnEnabled())
        {
            return(true);
        }
        // Enabling needs a server config, a ready manager and a fresh subscription cache, the same
        // test as isEnabled; disabling is always allowed.
        if (enable && !(((VpnContext.getVpnManager().getServerConfig() != null) &&
                         VpnContext.getVpnManager().isReady()) &&
                        !VpnContext.getConnectionHelper().isStale()))
        {
            return(false);
        }
        // Every change made here is recorded with the app UI as stop reason.
        getVpnState().setEnabled(enable, reason);
        return(true);
    }

    @Override
    public boolean isVpnEnabled()
    {
        return getVpnState().isEnabled();
    }

    @Override
    public boolean hasVpnConsent(Context context)
    {
        return(OpenVpnService.checkPrepared(context));
    }

    @Override
    public long getVpnByteCount()
    {
        return getVpnState().getByteCount();
    }

    @Override
    public void setTrackingProtectionEnabled(boolean enable)
    {
        getStateHolder().setTrackingProtection(enable);
    }

    @Override
    public void setBrowsingProtectionEnabled(boolean enable)
    {
        getStateHolder().setBrowsingProtection(enable);
    }

    @Override
    public boolean isTrackingProtectionEnabled()
    {
        return getStateHolder().isTrackingProtection();
    }

    @Override
    public boolean isBrowsingProtectionEnabled()
    {
        return getStateHolder().isBrowsingProtection();
    }

    @Override
    public void setTrackingProtectionHttpsMode(String mode)
    {
        getStateHolder().setTrackingHttpsMode(mode);
    }

    @Override
    public void setBrowsingProtectionHttpsMode(String mode)
    {
        getStateHolder().setBrowsingHttpsMode(mode);
    }

    @Override
    public String getTrackingProtectionHttpsMode()
    {
        return getStateHolder().getTrackingHttpsMode();
    }

    @Override
    public String getBrowsingProtectionHttpsMode()
    {
        return getStateHolder().getBrowsingHttpsMode();
    }

    @Override
    public FSVpn.Site getDefaultSite()
    {
        ServerConfig config = getVpnManager().getServerConfig();
        // Null until a server config has arrived.
        return((config != null) ? config.getSelectedSite() : null);
    }

    @Override
    public boolean setCurrentSite(String siteName)
    {
        ServerConfig config = getVpnManager().getServerConfig();
        // False when there is no config or selectSite finds no site with that name.
        return((config != null) && (config.selectSite(siteName) != null));
    }

    @Override
    public FSVpn.Site getCurrentSite()
    {
        return getVpnManager().getCurrentSite();
    }

    @Override
    public FSVpn.Site getSite(String siteName)
    {
        ServerConfig config = getVpnManager().getServerConfig();
        return((config != null) ? config.findSite(siteName) : null);
    }

    @Override
    public FSVpn.SiteGroup getSiteGroup(String groupId)
    {
        ServerConfig config = getVpnManager().getServerConfig();
        // Looks the group up by id in the config's map; null without a config.
        return((config != null) ? config.groupsById.get(groupId) : null);
    }

    @Override
    public List<? extends FSVpn.Site> getAllSites()
    {
        ServerConfig config = getVpnManager().getServerConfig();
        // An empty list rather than null when no config has arrived.
        return((config != null) ? config.getSites() : Collections.emptyList());
    }

    @Override
    public List<? extends FSVpn.SiteGroup> getSiteGroups()
    {
        ServerConfig config = getVpnManager().getServerConfig();
        return((config != null) ? config.getGroups() : Collections.emptyList());
    }

    @Override
    public void enableSiteFlags(int size)
    {
        // A size of zero or less leaves flag loading untouched; otherwise each loaded country flag
        // is reported to every site listener.
        if (size > 0)
        {
            FlagImageLoader.getInstance().setFlagSize(size, new FlagImageLoader.FlagListener()
            {
                @Override
                public void onFlagLoaded(String countrycode)
                {
                    for (FSVpn.SiteListener ls : siteListeners)
                    {
                        ls.onSiteFlagChange(countrycode);
                    }
                }
            });
        }
    }

    @Override
    public Bitmap getSiteFlag(Context context, String country)
    {
        FlagImageLoader loader = FlagImageLoader.getInstance();
        // Example: flag size 48 and country "de" gives
        // <base>/clp-data/0/flags/globe/0/48x48/de.png.
        String url = String.format(Locale.US, "%s/clp-data/0/flags/globe/0/%dx%d/%s.png",
                                   getVpnManager().getBaseUrl(), loader.flagSize, loader.flagSize, country);
        int size = loader.flagSize;
        AbstractBitmapRequest flagRequest = new NoOpLoadCallback(url, size, size);
        // The bitmap is read from the loader's request cache; null comes back when there is no
        // cache entry or the cached data fails to parse.
        Cache cache = loader.requestQueue.getCache();
        AbstractBitmapRequest.BitmapRequest imageRequest = (AbstractBitmapRequest.BitmapRequest) flagRequest.request;
        Cache.Entry entry = cache.get(imageRequest.getCacheKey());
        AbstractBitmapRequest.BitmapHolder cached = null;
        if (entry != null)
        {
            Response parsed = imageRequest.parseNetworkResponse(new NetworkResponse(entry.data, entry.responseHeaders));
            if (parsed.error == null)
            {
                cached = new AbstractBitmapRequest.BitmapHolder((Bitmap) parsed.result);
            }
        }
        Bitmap flag = (cached != null) ? cached.bitmap : null;
        return(flag);
    }

    @Override
    public void registerSiteListener(FSVpn.SiteListener listener)
    {
        siteListeners.add(listener);
    }

    @Override
    public void unregisterSiteListener(FSVpn.SiteListener listener)
    {
        siteListeners.remove(listener);
    }

    @Override
    public FSVpn.ProtectionFeatureStatistics getProtectionFeatureStatistics()
    {
        return(protectionFeatureStatistics);
    }

    @Override
    public void applySubscriptionToken(String token, final FSVpn.SubscriptionTokenCallback callback)
    {
        // activateToken returns false when it did not start the request, which is reported at once
        // as RequestIgnored.
        if (!getVpnManager().activateToken(token, new VpnController.ResultCallback()
        {
            @Override
            public void onSuccess()
            {
                callback.onSuccess(getSubscriptionStatus());
            }

            @Override
            public void onError(VpnController.ResultCallback.ErrorCode errorCode)
            {
                FSVpn.SubscriptionTokenCallback.TokenError errorReason;
                // Maps controller error codes onto token errors; any code not listed, SubNotExt
                // included, becomes UnknownReason.
                switch (errorCode)
                {
                    case BadParameter:      errorReason = FSVpn.SubscriptionTokenCallback.TokenError.BadParameter;    break;
                    case InvalidToken:      errorReason = FSVpn.SubscriptionTokenCallback.TokenError.InvalidToken;    break;
                    case Again:             errorReason = FSVpn.SubscriptionTokenCallback.TokenError.TokenAgain;      break;
                    case RequestFailed:     errorReason = FSVpn.SubscriptionTokenCallback.TokenError.RequestFailed;   break;
                    default:                errorReason = FSVpn.SubscriptionTokenCallback.TokenError.UnknownReason;
                }
                callback.onError(errorReason);
            }
        }))
        {
            callback.onError(FSVpn.SubscriptionTokenCallback.TokenError.RequestIgnored);
        }
    }

    @Override
    public void activateSubscription(String planId, FSVpn.ActivationCallback callback)
    {
        if (!getVpnManager().activateToken(planId, new ActivationCallbackAdapter(callback)))
        {
            callback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public void activateSubscription(JSONObject token, JSONObject paymentInfo, FSVpn.ActivationCallback callback)
    {
        // The token object is sent as its string form together with the payment info and an empty
        // JSON object.
        if (!getVpnManager().activateWithJson(token.toString(), paymentInfo, new JSONObject(), new ActivationCallbackAdapter(callback)))
        {
            callback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public void deactivateSubscription(FSVpn.ActivationCallback callback)
    {
        VpnController vpnManager = getVpnManager();
        VpnController.ResultCallback actionCallback = new ActivationCallbackAdapter(callback);
        // execute returns whether the request was started; otherwise the caller hears
        // RequestIgnored at once.
        boolean initiated = new DeactivateRequest(vpnManager, VpnController.endpoints.getUrl(0),
                                                  new JSONObject(), actionCallback).execute(vpnManager.httpClient,
                                                                                            VpnController.decode('\ua2e1', 826, 10).intern(),
                                                                                            1);
        if (!initiated)
        {
            callback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public boolean isProtectionLogFeatureAvailable()
    {
        ServerConfig config = getVpnManager().getServerConfig();
        if (config != null)
        {
            JSONObject protectionLogJson = config.getConfig();
            // A missing "prot-log" key reads as 0, so the feature counts as available only for a
            // positive value.
            return((protectionLogJson != null) && (protectionLogJson.optInt("prot-log") > 0));
        }
        return(false);
    }

    @Override
    public long getProtectionLogDuration()
    {
        ServerConfig config = getVpnManager().getServerConfig();
        if (config != null)
        {
            JSONObject protectionLogJson = config.getConfig();
            // Zero when either the config or the key is missing.
            return((protectionLogJson != null) ? protectionLogJson.optLong("prot-log-duration") : 0);
        }
        return(0);
    }

    @Override
    public long getCurrentServerTime()
    {
        SubscriptionCache subscription = VpnContext.getConnectionHelper();
        // -1 until the cache holds a server timestamp, which lets requestProtectionLogData proceed
        // when server time is unknown and expiry is not negative.
        if (subscription.subscriptionNow <= 0)
        {
            return(-1);
        }
        return(subscription.getServerTime(true));
    }

    /**
     * Read-only snapshot of the protection log state taken from a JSON response or the saved
     * preference; missing times default to 0.
     */
    static final class ProtectionLogStateImpl implements FSVpn.ProtectionLogState
    {
        private boolean enabled;
        private long startTime;
        private long endTime;
        private long expiryTime;

        ProtectionLogStateImpl(JSONObject json)
        {
            enabled = "".equals(json.optString("enabled", ""));
            startTime = json.optLong("logStart", 0);
            endTime = json.optLong("logEnd", 0);
            expiryTime = json.optLong("logExp", 0);
        }

        @Override
        public boolean isEnabled()  { return(enabled); }
        @Override
        public long getStartTime()  { return(startTime); }
        @Override
        public long getEndTime()    { return(endTime); }
        @Override
        public long getExpiryTime() { return(expiryTime); }
    }

    @Override
    public FSVpn.ProtectionLogState getProtectionLogState()
    {
        // Built lazily once; an absent or unparsable preference yields a state from an empty
        // object, with all times 0.
        if (protectionLogState == null)
        {
            try
            {
                protectionLogState = new ProtectionLogStateImpl(new JSONObject(getPrefs()
                    .getString("SdkProtlogConfig", "")));
            }
            catch (JSONException e)
            {
                protectionLogState = new ProtectionLogStateImpl(new JSONObject());
            }
        }
        return(protectionLogState);
    }

    /**
     * Builds the request body for the command, sends it to the protection log endpoint and reports
     * the result to the callback. On and Off share one body field and a request tag, Clear uses
     * another field and no tag. If building the body fails the error is logged and the callback is
     * never called.
     */
    private void sendProtectionLogCommand(final VpnController.ToggleState command, final FSVpn.ProtectionLogConfigCallback callback)
    {
        VpnController vpnManager = getVpnManager();
        VpnController.JsonCallback handler = new VpnController.JsonCallback()
        {
            @Override
            public void onJson(JSONObject jsonObject)
            {
                if ("".equals(jsonObject.optString("result", "error")))
                {
                    // The callback gets its own snapshot, and the same response is saved to
                    // preferences and cached, so later getProtectionLogState calls return it
                    // without parsing.
                    callback.onSuccess(new ProtectionLogStateImpl(jsonObject));

                    SharedPreferences.Editor editor = getPrefsEditor();
                    editor.putString("SdkProtlogConfig", jsonObject.toString()).apply();
                    protectionLogState = new ProtectionLogStateImpl(jsonObject);
                }
                else
                {
                    // Server reason, or "unknown" when the response has none.
                    callback.onError(jsonObject.optString("reason", "unknown"));
                }
            }

            @Override
            public void onNetworkError()
            {
                callback.onError("request-failed");
            }
        };

        JSONObject req = new JSONObject();
        String whichCommand = null;
        try
        {
            switch (command)
            {
                case On:
                case Off:
                    Logger3.logInfo(VpnController.decode('\0', 47, 20).intern(), VpnController.decode('\uf36f', 282, 19).intern() + command.toString());
                    req.put(VpnController.decode('\ub532', 301, 7).intern(),
                            (command == VpnController.ToggleState.On) ? VpnController.decode('\0', 308, 2).intern()
                                                                      : VpnController.decode('\0', 310, 3).intern());
                    whichCommand = VpnController.decode('\0', 313, 27).intern();
                    break;

                case Clear:
                    Logger3.logInfo(VpnController.decode('\0', 47, 20).intern(), VpnController.decode('\0', 340, 23).intern());
                    req.put(VpnController.decode('\ude9a', 363, 6).intern(), VpnController.decode('\ue22a', 369, 4).intern());
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger3.logError(VpnController.decode('\0', 47, 20).intern(), e.toString());
            return;
        }

        // Priority 2 here against 1 for data requests; both go through the manager's HTTP client.
        ProtectionLogRequest request = new ProtectionLogRequest(VpnController.protectionLogEndpoint.getUrl(0), req, handler);
        request.execute(vpnManager.httpClient, whichCommand, 2);
    }

    @Override
    public void startProtectionLog(FSVpn.ProtectionLogConfigCallback callback)
    {
        // Starting and erasing reset the manager's local protection log first; stopping does not.
        getVpnManager().resetProtectionLog();
        sendProtectionLogCommand(VpnController.ToggleState.On, callback);
    }

    @Override
    public void stopProtectionLog(FSVpn.ProtectionLogConfigCallback callback)
    {
        sendProtectionLogCommand(VpnController.ToggleState.Off, callback);
    }

    @Override
    public void eraseProtectionLogData(FSVpn.ProtectionLogConfigCallback callback)
    {
        getVpnManager().resetProtectionLog();
        sendProtectionLogCommand(VpnController.ToggleState.Clear, callback);
    }

    /**
     * Counts JSON arrays found exactly three levels down: top object, then nested object, then
     * nested object whose values are arrays. Example: {"a":{"b":{"c":[],"d":1}}} gives 1; arrays
     * at other depths are not counted.
     */
    private static int countNestedArrays(JSONObject data)
    {
        int result = 0;
        Iterator<String> listsKeys = data.keys();
        while (listsKeys.hasNext())
        {
            Object listsValue = data.opt(listsKeys.next());
            if (listsValue instanceof JSONObject)
            {
                JSONObject lists = (JSONObject) listsValue;
                Iterator<String> postsKeys = lists.keys();
                while (postsKeys.hasNext())
                {
                    Object postsValue = lists.opt(postsKeys.next());
                    if (postsValue instanceof JSONObject)
                    {
                        JSONObject posts = (JSONObject)postsValue;
                        Iterator<?> arraysKeys = posts.keys();
                        while (arraysKeys.hasNext())
                        {
                            if (posts.opt((String) arraysKeys.next()) instanceof JSONArray)
                            {
                                result += 1;
                            }
                        }
                    }
                }
            }
        }
        return(result);
    }

    @Override
    public boolean requestProtectionLogData(final FSVpn.ProtectionLogDataCallback callback)
    {
        FSVpn.ProtectionLogState state = getProtectionLogState();
        // No request is made once the log has expired against server time, and false is returned
        // without calling the callback.
        if (state.getExpiryTime() < getCurrentServerTime())
        {
            return false;
        }
        // Resumes from the saved sequence, or from the log start time when none has been saved
        // yet.
        long next = getPrefs().getLong("SdkProtlogNext", state.getStartTime());
        VpnController vpnManager = getVpnManager();

        VpnController.ResultHandler handler = new VpnController.ResultHandler()
        {
            @Override
            public void onResult(long seq, JSONObject data)
            {
                if ("".equals(data.optString("result", "")))
                {
                    long nextServerSeq = data.optLong("next", 0);
                    // Another batch is fetched only when the server's next sequence is beyond this
                    // request's and the batch held at least 200 arrays, the page size requested
                    // below; a short batch means the data is exhausted.
                    boolean moreArrays = (seq < nextServerSeq) && (countNestedArrays(data) >= 200L);
                    // The position is saved only when the callback accepted the data, so a
                    // rejected batch is requested again next time.
                    if (callback.processResponse(data))
                    {
                        SharedPreferences.Editor editor = getPrefsEditor();
                        editor.putLong("SdkProtlogNext", nextServerSeq).apply();
                        if (moreArrays && callback.allowNextBatch())
                        {
                            // Each follow-up is a fresh asynchronous request that reads the
                            // position just saved.
                            requestProtectionLogData(callback);
                        }
                    }
                }
                else
                {
                    callback.onError(data.optString("reason", "unknown"));
                }
            }

            @Override
            public void onNetworkError()
            {
                callback.onError("request-failed");
            }
        };

        Logger3.logDebug(VpnController.decode('\0', 47, 20).intern(), VpnController.decode('\0', 373, 26).intern());
        String url = VpnController.urlProvider.getUrl(0);
        String requestTag = VpnController.decode('\0', 399, 19).intern();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Page size; must match the 200 used to decide whether more batches exist.
        builder.appendQueryParameter(VpnController.decode('\u00ae', 418, 8).intern(), "200");
        // The position parameter is added only for a positive sequence; the request tag gets the
        // same suffix so requests for different positions get distinct tags.
        if (next > 0)
        {
            builder.appendQueryParameter(VpnController.decode('\udb8a', 426, 5).intern(), String.valueOf(next));
            requestTag += VpnController.decode('\0', 431, 1).intern() + next;
        }
        url = builder.toString();

        ProtectionLogDataRequest request = new ProtectionLogDataRequest(url, handler, next);
        return request.execute(vpnManager.httpClient, requestTag, 1);
    }

    @Override
    public Set<FSVpn.WifiKey> getTrustedWifis()
    {
        // The stored set, or null when none was ever saved, is converted by WifiKey.fromStrings.
        return(FSVpn.WifiKey.fromStrings(getPrefs().getStringSet("settings_trusted_wifis", null)));
    }

    @Override
    public void setTrustedWifis(Set<FSVpn.WifiKey> keys)
    {
        Set<String> strings = FSVpn.WifiKey.toStrings(keys);
        Set<String> preferences = getPrefs().getStringSet("settings_trusted_wifis", null);
        // Writes only when the new set differs from the stored one.
        if (!strings.equals(preferences))
        {
            getPrefsEditor().putStringSet("settings_trusted_wifis", strings).apply();
        }
    }

    @Override
    public int getTrustedNetworkTypes()
    {
        return(getPrefs().getInt("settings_trusted_types", 0));
    }

    @Override
    public void setTrustedNetworkTypes(int types)
    {
        getPrefsEditor().putInt("settings_trusted_types", types).apply();
    }

    @Override
    public Set<String> getExcludedApps()
    {
        Set<String> excludedPackages = VpnContext.getPrefs()
            .getStringSet("AppVpnOffPackages", Collections.<String>emptySet());
        // A copy is returned because the set from getStringSet must not be modified.
        return(new HashSet<>(excludedPackages));
    }

    @Override
    public void setExcludedApps(Set<String> appPackages)
    {
        Set<String> currentPackages = VpnContext.getPrefs().getStringSet("AppVpnOffPackages",
                                                                         Collections.<String>emptySet());
        // Writes only on a change, which also fires onSharedPreferenceChanged for this key.
        if (!appPackages.equals(currentPackages))
        {
            VpnContext.getPrefsEditor().putStringSet("AppVpnOffPackages", appPackages).apply();
        }
    }

    @Override
    public void setKillswitchEnabled(boolean enable)
    {
        if (enable != isKillswitchEnabled())
        {
            getPrefsEditor().putBoolean("settings_automatic_killswitch", enable).apply();
        }
    }

    @Override
    public boolean isKillswitchEnabled()
    {
        // The kill switch counts as on when it was never set.
        return(getPrefs().getBoolean("settings_automatic_killswitch", true));
    }

    /**
     * Sends the same live subscriptionStatus object to every status listener implementing
     * SubscriptionStatusListener.
     */
    private void notifySubscriptionStatusListeners()
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof FSVpn.SubscriptionStatusListener)
            {
                ((FSVpn.SubscriptionStatusListener)listener).onSubscriptionStatusChange(subscriptionStatus);
            }
        }
    }

    @Override
    public void onByteCountChanged(long byteCount)
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof FSVpn.VpnByteCountListener)
            {
                ((FSVpn.VpnByteCountListener)listener).onVpnByteCountChange(byteCount);
            }
        }
    }

    @Override
    public void onStatusChanged(int status)
    {
        // Statuses 4 and 5 are not reported to listeners
        if ((status != 4) && (status != 5))
        {
            // Converted once before the loop so every listener gets the same value.
            final FSVpn.VpnConnectionStatus ctrStatus = toConnectionStatus(status);
            for (FSVpn.StatusListenerType listener : statusListeners)
            {
                if (listener instanceof FSVpn.VpnConnectionStatusListener)
                {
                    ((FSVpn.VpnConnectionStatusListener)listener).onVpnConnectionStatusChange(ctrStatus);
                }
            }
        }
    }

    @Override
    public void onModeChanged(boolean enabled, StopReason reason)
    {
        // Enabled-status listeners get the new mode; the stop reason is not passed on.
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof FSVpn.VpnEnabledStatusListener)
            {
                ((FSVpn.VpnEnabledStatusListener) listener).onVpnEnabledStatusChange(enabled);
            }
            if (listener instanceof ShutdownListener)
            {
            }
        }
    }

    @Override
    public void onStatsChanged()
    {
        // All statistics listeners get the shared counter view rather than copied numbers.
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof FSVpn.ProtectionFeatureStatisticsListener)
            {
                ((FSVpn.ProtectionFeatureStatisticsListener) listener).onProtectionFeatureStatisticsChange(protectionFeatureStatistics);
            }
        }
    }


    @Override
    public void onTrackingProtectionChanged()
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof ErrorListener)
            {
            }
        }
    }

    @Override
    public void onBrowsingProtectionChanged()
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof ProtectionListener)
            {
            }
        }
    }

    @Override
    public void onStatusChanged(boolean sessionChanged)
    {
        // Any subscription cache status change, session change or not, is pushed to subscription
        // listeners.
        notifySubscriptionStatusListeners();
    }

    @Override
    public void onCustomizationChanged(String sessionKey, String settingsKey)
    {
        VpnController vpnManager = getVpnManager();
        // For a settings key, every cached HTTP response whose request id was recorded under that
        // key is expired, then both per-key preferences are removed so the list is not reused.
        if (!TextUtils.isEmpty(settingsKey))
        {
            Set<String> requests = VpnContext.getPrefs().getStringSet(VpnController.decode('\ua7ca', 836, 14).intern() + settingsKey,
                                                                      Collections.<String>emptySet());
            for (String requestId : requests)
            {
                if (!TextUtils.isEmpty(requestId))
                {
                    // Volley's invalidate with fullExpire true expires the entry entirely, so the
                    // next request goes to the network.
                    vpnManager.httpClient.getCache().invalidate(requestId, true);
                }
            }
            VpnContext.getPrefsEditor()
                .remove(VpnController.decode('\u805a', 850, 11).intern() + settingsKey)
                .remove(VpnController.decode('\ua7ca', 836, 14).intern() + settingsKey)
                .apply();
        }
        if (!TextUtils.isEmpty(sessionKey))
        {
            // A session key makes the manager reload its settings for that session.
            getVpnManager().refreshSettings(sessionKey);
        }
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof TunnelListener)
            {
            }
        }
    }

    @Override
    public void onAffiliateChanged()
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof DnsListener)
            {
            }
        }
    }

    @Override
    public void onOperatorChanged()
    {
        for (FSVpn.StatusListenerType listener : statusListeners)
        {
            if (listener instanceof AuthListener)
            {
            }
        }
    }

    @Override
    public void onReadyChanged()
    {
        for (Object requestKey : pendingRequests)
        {
        }
    }

    static boolean isMainThread()
    {
        // True when called on the thread of the main looper.
        return(Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * Retry action handed to event handlers; it is Parcelable with no fields, so a new instance is
     * created on unparceling and behaves the same.
     */
    static class RetryCallbackImpl implements FSVpn.EventHandler.RetryCallback
    {
        @Override
        public void onRetry()
        {
            // refreshState always runs on the main thread; from any other thread the call posts
            // itself to the main looper and runs again there.
            if (isMainThread())
            {
                VpnContext.getVpnManager().refreshState();
            }
            else
            {
                new HandlerTask()
                {
                    @Override
                    public Object call()
                    {
                        onRetry();
                        return(null);
                    }
                }.executeOn(new Handler(Looper.getMainLooper()));
            }
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
        }

        public static final Parcelable.Creator<RetryCallbackImpl> CREATOR = new Parcelable.Creator<RetryCallbackImpl>()
        {
            @Override
            public RetryCallbackImpl createFromParcel(Parcel in)
            {
                return new RetryCallbackImpl();
            }

            @Override
            public RetryCallbackImpl[] newArray(int size)
            {
                return new RetryCallbackImpl[size];
            }
        };
    }

    /**
     * Delivers the current info message to the newest event handler; nothing happens without a
     * handler or without a pending message.
     */
    final void notifyInfoMessage()
    {
        if (!callbacks.eventHandlers.isEmpty())
        {
            FSVpn.ClientMessage information = pollInfoMessage();
            if (information != null)
            {
                FSVpn.EventHandler handler = callbacks.eventHandlers.getLast();
                handler.onInfo(information);
            }
        }
    }

    /**
     * A server error object with both title and text is consumed: it goes to the newest event
     * handler, and true is returned even when no handler exists. Anything else returns false for
     * normal handling.
     */
    @Override
    public boolean filter(JSONObject object)
    {
        JsonClientMessage message = new JsonClientMessage(object);
        if (!TextUtils.isEmpty(message.getTitle()) && !TextUtils.isEmpty(message.getText()))
        {
            if (!callbacks.eventHandlers.isEmpty())
            {
                FSVpn.EventHandler handler = callbacks.eventHandlers.getLast();
                handler.onError(message);
            }
            return(true);
        }
        return(false);
    }

    /**
     * Keeps the VPN service in the foreground with the app's notification while the VPN is
     * enabled, and redoes this after VPN state, subscription, locale and notification blocking
     * changes.
     */
    static final class NotificationController implements OpenVpnService.VpnStateController.Host, VpnEventSink.CombinedListener, SubscriptionCache.StatusListener
    {
        private Service service;
        private FSVpn.AppCallbacks callbacks;
        private boolean foreground;
        String channelId;

        NotificationController(Context context, FSVpn.AppCallbacks callbacks)
        {
            this.callbacks = callbacks;
            getVpnState().addStateListener(this);
            getConnectionHelper().registerStatusListener(this);

            final NotificationController sdkNotification = this;
            // Locale changes always refresh the notification; on API 28 and later, channel and app
            // block changes are listened for as well.
            IntentFilter notificationSettingsChange = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            if (Build.VERSION.SDK_INT >= 28)
            {
                notificationSettingsChange.addAction(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED);
                notificationSettingsChange.addAction(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED);
            }
            context.getApplicationContext().registerReceiver(new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    if (Build.VERSION.SDK_INT >= 28)
                    {
                        if (NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED.equals(intent.getAction()))
                        {
                            String channelId = intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID);
                            // Block changes of other channels are ignored; only the channel of the
                            // last posted notification matters.
                            if (!TextUtils.equals(sdkNotification.channelId, channelId))
                            {
                                return;
                            }
                        }
                        else if (NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED.equals(intent.getAction()))
                        {
                            boolean isAppBlocked = intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false);
                            // When the app is now blocked nothing is posted; unblocking refreshes
                            // the notification.
                            if (isAppBlocked)
                            {
                                return;
                            }
                        }
                    }
                    sdkNotification.updateNotification(false);
                }
            }, notificationSettingsChange);
        }

        @Override
        public void register(Service service)
        {
            this.service = service;
        }

        @Override
        public void unregister(Service service)
        {
            // Only the service that registered can unregister; the notification is removed unless
            // the app shares it.
            if (this.service == service)
            {
                this.service.stopForeground(!callbacks.isVpnServiceNotificationShared());
                foreground = false;
                this.service = null;
            }
        }

        public void updateNotification(boolean required)
        {
            if (service != null)
            {
                int sdkNotificationId = callbacks.getVpnServiceNotificationId();
                // A notification id of 0 turns the foreground handling off entirely.
                if (sdkNotificationId != 0)
                {
                    // The notification is fetched only when required or the VPN is enabled; a null
                    // notification leaves the foreground state untouched.
                    Notification ntf = (!required && !getVpnState().isEnabled()) ? null : callbacks.getVpnServiceNotification();
                    if (ntf != null)
                    {
                        service.startForeground(sdkNotificationId, ntf);
                        foreground = true;
                        if (Build.VERSION.SDK_INT >= 28)
                        {
                            // Remembered so block broadcasts for other channels can be ignored.
                            channelId = ntf.getChannelId();
                        }
                    }
                    // A disabled VPN always leaves foreground, so a required update while disabled
                    // starts and then stops foreground in the same call.
                    if (!getVpnState().isEnabled())
                    {
                        service.stopForeground(!callbacks.isVpnServiceNotificationShared());
                        foreground = false;
                    }
                }
            }
        }

        @Override
        public boolean isRunning()
        {
            return(foreground);
        }

        @Override
        public void setForeground(boolean running)
        {
            // A foreground request forces the notification even while the VPN is disabled.
            updateNotification(running);
        }

        @Override
        public void onStatusChanged(int status)
        {
            updateNotification(false);
        }

        @Override
        public void onModeChanged(boolean enabled, StopReason reason)
        {
            updateNotification(false);
        }

        @Override
        public void onStatusChanged(boolean status)
        {
            // Only a true status updates the notification.
            if (status)
            {
                updateNotification(false);
            }
        }

        @Override
        public void onByteCountChanged(long byteCount)
        {
        }
    }

    /**
     * Turns VPN manager results into activation callback results; unlike the token mapping,
     * SubNotExt has its own error here.
     */
    final class ActivationCallbackAdapter implements VpnController.ResultCallback
    {
        private VpnSdkImpl sdk = VpnSdkImpl.this;
        private FSVpn.ActivationCallback callback;

        ActivationCallbackAdapter(FSVpn.ActivationCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onSuccess()
        {
            callback.onSuccess(sdk.getSubscriptionStatus());
        }

        @Override
        public void onError(VpnController.ResultCallback.ErrorCode errorCode)
        {
            FSVpn.ActivationCallback.Error errorReason;
            switch (errorCode)
            {
                case InvalidToken:      errorReason = FSVpn.ActivationCallback.Error.InvalidToken;    break;
                case BadParameter:      errorReason = FSVpn.ActivationCallback.Error.BadParameter;    break;
                case Again:             errorReason = FSVpn.ActivationCallback.Error.Again;           break;
                case RequestFailed:     errorReason = FSVpn.ActivationCallback.Error.RequestFailed;   break;
                case SubNotExt:         errorReason = FSVpn.ActivationCallback.Error.SubNotExt;       break;
                default:                errorReason = FSVpn.ActivationCallback.Error.UnknownReason;
            }
            callback.onError(errorReason);
        }
    }

    /**
     * Service-side callbacks holding the event handler deque; the tail is the active handler for
     * restart and error reports.
     */
    static final class VpnServiceCallbacks extends OpenVpnService.VpnStateController
    {
        Deque<FSVpn.EventHandler> eventHandlers = new ArrayDeque<>();
        private NotificationController notificationController;

        VpnServiceCallbacks(Context context, FSVpn.AppCallbacks callbacks)
        {
            // The notification controller registers itself for VPN state and subscription events
            // as it is built.
            notificationController = new NotificationController(context, callbacks);
        }

        @Override
        public OpenVpnService.VpnStateController.Host host()
        {
            return(notificationController);
        }

        @Override
        public void restartVpn()
        {
            if (!eventHandlers.isEmpty())
            {
                eventHandlers.getLast().onDeviceRestartNeeded();
            }
        }

        @Override
        public void showError(FSVpn.EventHandler.VpnError error)
        {
            if (!eventHandlers.isEmpty())
            {
                eventHandlers.getLast().onVpnError(error);
            }
        }
    }

    /**
     * App lifecycle hooks passed to init: foreground refreshes the subscription and prompts,
     * background updates the status and reports ready; a null prompt listener is allowed.
     */
    static final class ConnectCallbackAdapter implements AppLifecycleTracker.LifecycleListener
    {
        private PromptListener promptListener;

        ConnectCallbackAdapter(PromptListener runnable)
        {
            this.promptListener = runnable;
        }

        @Override
        public void onForeground()
        {
            VpnContext.getVpnManager().refreshSubscription();
            PromptListener listener = this.promptListener;
            if (listener != null)
            {
                listener.onPrompt();
            }
        }

        @Override
        public void onBackground()
        {
            // Calls updateStatus with 0 and no callback when the app goes to the background.
            VpnContext.getVpnManager().updateStatus(0L, null);
            PromptListener listener = this.promptListener;
            if (listener != null)
            {
                listener.onReady();
            }
        }

        @Override
        public void onLocaleChanged()
        {
            // The request queue sends the locale tag; a new locale asks the server again.
            VpnContext.getVpnManager().refreshSubscription();
        }
    }
}
