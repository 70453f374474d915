/*
 * Coordinates browser protection: it owns the settings and the ProtectionEngine, keeps LiveData
 * for provisioning, foreground-service state, the engine gate and the blocked-site count, and
 * answers reputation lookups. Lookups come from the browser connection's request subject and end
 * in fetchUrl. fetchUrl either queues them on the engine or replies at once when the controller is
 * not provisioned or the gate is off. Provisioning drives foregroundServiceActive, whose observer
 * recomputes engineEnabled and provisionedLive, and a settings callback pushes content-blocking
 * changes into the engine. The constructor must run on the main thread because it calls setValue
 * and observeForever.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.observers.DisposableObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrowserProtectionController implements BrowserProtection {

    public static final class RequestParams {
        public String protocol;
        public String host;
        public String url;

        private RequestParams() {
        }

        public RequestParams(String protocol, String host, String url) {
            this.protocol = protocol;
            this.host = host;
            this.url = url;
        }

    }

    /**
     * Gate checked by fetchUrl; updateProvisionedState sets it to mirror foregroundServiceActive,
     * with null read as false.
     */
    private final MutableLiveData<Boolean> engineEnabled;

    /**
     * Built by LiveDataFactory on the first getLazyLiveData call; SYNCHRONIZED mode makes
     * concurrent first calls share one instance.
     */
    private final Lazy<MutableLiveData<Boolean>> lazyLiveData;

    private final ScanCallbacks      browserConnection;

    private final CounterResultObserver counterObserver;
    final MutableLiveData<Boolean> foregroundServiceActive;
    private final CosmosClient               cosmos;
    private final Context            context;
    private final Clock              clock;
    private final ProtectionEngine        engine;
    final MutableLiveData<Long> counter;
    private final ServiceMarker      protection;
    private final BrowsingSettings   settings;
    private final AnalyticsTracker        tracker;
    /**
     * True only while the foreground service is active and content blocking is on; recomputed by
     * updateProvisionedState and by the settings callback.
     */
    final MutableLiveData<Boolean> provisionedLive;
    /**
     * In-memory copy of the PROVISIONED setting. It starts false, so the constructor's
     * setProvisioned call acts only when the stored value is true.
     */
    private boolean                  provisioned;

    public BrowserProtectionController(Context context,
                                Clock fClock,
                                AnalyticsTracker tracking, String[] doormanCredentials,
                                String doormanUrl,
                                CosmosClient cosmos,
                                ServiceMarker bankingProtection,
                                ScanCallbacks browserConnection) {
        this.context = context;
        clock = fClock;
        tracker = tracking;
        this.cosmos = cosmos;
        protection = bankingProtection;
        this.browserConnection = browserConnection;
        // Settings must exist before the engine, which receives them together with the stored
        // content-blocking flag.
        settings = new BrowsingSettings(this.context);
        boolean enabled = settings.getBooleanValue(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED);
        engine = new ProtectionEngine(this.context, clock, tracker, settings,
                doormanCredentials, doormanUrl, protection, enabled);
        // setValue applies synchronously and LiveData requires the main thread for it; the later
        // postValue calls are applied asynchronously on that thread.
        foregroundServiceActive = new MutableLiveData<>();
        foregroundServiceActive.setValue(Boolean.FALSE);
        engineEnabled = new MutableLiveData<>();
        engineEnabled.setValue(Boolean.FALSE);
        provisionedLive = new MutableLiveData<>();
        provisionedLive.setValue(Boolean.FALSE);
        lazyLiveData = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LiveDataFactory.INSTANCE);
        counter = new MutableLiveData<>();
        counterObserver = new CounterResultObserver(this);
        boolean provisioned = settings.getBooleanValue(BrowsingSettings.SettingKey.PROVISIONED);
        // A stored true flips the field, rewrites the setting and posts foregroundServiceActive
        // TRUE. A stored false matches the default and does nothing, so engine.reset is not run.
        setProvisioned(provisioned);
        // observeForever delivers the current value on registration, so updateProvisionedState
        // runs once here with FALSE and again after each posted change.
        foregroundServiceActive.observeForever(new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean any) {
                updateProvisionedState(BrowserProtectionController.this);
            }
        });
        this.cosmos.observe(new SettingsSyncObserver(settings));
        settings.addCallback(new Callback4<Object>() {
            @Override
            public final void onSettingChanged(Object key) {
                // Only content blocking and category changes affect the engine
                if (key == BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED
                        || key == BrowsingSettings.SettingKey.BLOCKING_CATEGORIES) {
                    boolean enabled = key == BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED;
                    if (enabled) {
                        ProtectionEngine e = getEngine(BrowserProtectionController.this);
                        boolean isEnabled;
                        // The callback gets only the key, so the new state is read back from
                        // settings and copied into the engine and its filter state before update()
                        // is called.
                        isEnabled = getSettings(BrowserProtectionController.this)
                                .getBooleanValue(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED);
                        e.contentBlockingEnabled = isEnabled;
                        e.filterState.enabled = isEnabled;
                        e.filterState.update();
                        setEngineActive(BrowserProtectionController.this, true);
                        // Same rule as updateProvisionedState: service active with blocking on
                        // posts true, while an inactive service posts false whatever the setting.
                        MutableLiveData<Boolean> liveData = provisionedLive;
                        Boolean value = foregroundServiceActive.getValue();
                        boolean isForegroundServiceActive = value != null ? value : false;
                        boolean enabled1 = true;
                        if (isForegroundServiceActive) {
                            if (!getSettings(BrowserProtectionController.this)
                                    .getBooleanValue(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED)) {
                                enabled1 = false;
                            }
                        } else {
                            enabled1 = false;
                        }
                        liveData.postValue(enabled1);
                    } else {
                        setEngineActive(BrowserProtectionController.this, false);
                    }
                }
            }
        });
        // Seeds the counter with the persisted total that CounterUpdater keeps adding to.
        counter.postValue(settings.getLongValue(BrowsingSettings.SettingKey.UNSAFE_SITES_BLOCKED));
        // The engine starts disabled, and in this class only a content-blocking settings change
        // calls setEngineActive(true). fetchUrl gates on engineEnabled, which is a separate flag.
        engine.setEnabled(false);
        // Reputation requests reach fetchUrl through RequestResultObserver and RequestHandler;
        // block-count progress goes through counterObserver to CounterUpdater.
        this.browserConnection.getRequestSubject().subscribe(new RequestResultObserver(this));
        this.browserConnection.subscribeProgress(counterObserver);
    }

    /**
     * Queues a reputation lookup for the URL. While not provisioned or while the engine
     * is disabled, the observer gets a response at once instead.
     */
    public static final void fetchUrl(BrowserProtectionController controller,
                                      DisposableObserver<AsyncResult<RequestResponse>> observer,
                                      String url,
                                      boolean forceRefresh) {
        if (controller.provisioned) {
            if (Boolean.TRUE.equals(controller.engineEnabled.getValue())) {
                ProtectionEngine engine = controller.engine;
                // A pending reload is consumed first, and the flag is cleared before the work, so
                // the reload runs once each time the flag is set. An unopened database is opened
                // and the engine is reset only if opening fails; an already open one is simply
                // reset.
                if (engine.needsReload) {
                    engine.needsReload = false;
                    if (!engine.databaseOpen) {
                        if (!(engine.databaseOpen = engine.database.open())) {
                            engine.reset();
                        }
                    } else {
                        engine.reset();
                    }
                }
                RequestQueue queue = engine.requestQueue;
                // Null or empty URLs are dropped without queueing and without any call on the
                // observer. Any other request carries the queue's current rule set and is added to
                // pending while holding queue.lock.
                if (!TextUtils.isEmpty(url)) {
                    PendingRequest request = new PendingRequest(queue, observer, url, queue.ruleSet, forceRefresh);
                    synchronized (queue.lock) {
                        queue.pending.add(request);
                    }
                }
                return;
            }
            // Provisioned but gated off answers at once with the -9 code, while the unprovisioned
            // path below uses -7, so callers can tell the two apart.
            RequestResponse response = new RequestResponse(5, -9, url, null);
            observer.onNext(new AsyncResult.SuccessResult<>(response));
            observer.onComplete();
            return;
        }
        RequestResponse response = new RequestResponse(5, -7, url, null);
        observer.onNext(new AsyncResult.SuccessResult<>(response));
        observer.onComplete();
    }

    /**
     * These static accessors let the helper classes and the anonymous callbacks reach the
     * controller's private fields.
     */
    public static final MutableLiveData<Long> getCounter(BrowserProtectionController it) {
        return it.counter;
    }

    public static final ProtectionEngine getEngine(BrowserProtectionController it) {
        return it.engine;
    }

    public static final BrowsingSettings getSettings(BrowserProtectionController it) {
        return it.settings;
    }

    public static final void setEngineActive(BrowserProtectionController controller, boolean enabled) {
        controller.engine.setEnabled(enabled);
    }

    /**
     * Two outputs come from one input: engineEnabled copies foregroundServiceActive, and
     * provisionedLive is true only when that is true and CONTENT_BLOCKING_ENABLED is set. Both are
     * posted, so readers see the new values only after the main thread applies them.
     */
    public static final void updateProvisionedState(BrowserProtectionController controller) {
        Boolean value = controller.foregroundServiceActive.getValue();
        if (value == null) {
            value = Boolean.FALSE;
        }
        boolean isForegroundServiceActive = value;
        controller.setEngineEnabled(isForegroundServiceActive);
        MutableLiveData<Boolean> liveData = controller.provisionedLive;
        Boolean current = controller.foregroundServiceActive.getValue();
        boolean isForegroundServiceActive1 = current != null ? current : false;
        boolean enabled = false;
        if (isForegroundServiceActive1) {
            if (controller.settings.getBooleanValue(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED)) {
                enabled = true;
            }
        }
        liveData.postValue(enabled);
    }

    @Override
    public final LiveData getForegroundServiceActive() {
        return foregroundServiceActive;
    }

    @Override
    public final LiveData getEngineEnabled() {
        return engineEnabled;
    }

    /**
     * The first call creates the instance through LiveDataFactory, which uses setValue, so that
     * call must be made on the main thread.
     */
    @Override
    public final LiveData getLazyLiveData() {
        return lazyLiveData.getValue();
    }

    @Override
    public final LiveData getProvisionedLive() {
        return provisionedLive;
    }

    @Override
    public final LiveData<Long> getCounter() {
        return counter;
    }

    @Override
    public final boolean isProvisioned() {
        return provisioned;
    }

    /**
     * Acts only on a change, so repeated calls with the same value write and post nothing.
     * Enabling posts TRUE, which drives updateProvisionedState through the observer; disabling
     * resets the engine before posting FALSE.
     */
    @Override
    public final void setProvisioned(boolean provisioned) {
        if (this.provisioned != provisioned) {
            this.provisioned = provisioned;
            settings.putValue(BrowsingSettings.SettingKey.PROVISIONED,
                    settings.serializer.serialize(Boolean.valueOf(provisioned), boolean.class));
            if (this.provisioned) {
                foregroundServiceActive.postValue(Boolean.TRUE);
            } else {
                engine.reset();
                foregroundServiceActive.postValue(Boolean.FALSE);
            }
        }
    }

    /**
     * postValue may be called from any thread, but fetchUrl sees the new value only after the main
     * thread applies it.
     */
    @Override
    public final void setEngineEnabled(boolean enabled) {
        engineEnabled.postValue(enabled);
    }

    @Override
    public final void refresh() {
        settings.reload();
    }

    /**
     * Registers a migration that runs when upgradeInfo delivers legacy data. The legacy categories
     * become BLOCKING_CATEGORIES and categoryControlEnabled becomes CONTENT_BLOCKING_ENABLED,
     * written between a load and a save of the settings.
     */
    @Override
    public final void upgrade(VpnStateListener upgradeInfo) {
        upgradeInfo.observe(new Function1<LegacySettingsData, Unit>() {
            @Override
            public final Unit invoke(LegacySettingsData legacySettings) {
                getSettings(BrowserProtectionController.this).load();
                BrowsingSettings.CategoryHolder holder = new BrowsingSettings.CategoryHolder();
                holder.categories = legacySettings.digiParentingCategorySettings;
                getSettings(BrowserProtectionController.this).putObject(BrowsingSettings.SettingKey.BLOCKING_CATEGORIES,
                        holder, BrowsingSettings.CategoryHolder.class);
                BrowsingSettings browsingSettings = getSettings(BrowserProtectionController.this);
                boolean contentBlockingEnabled = legacySettings.categoryControlEnabled;
                browsingSettings.putValue(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED,
                        browsingSettings.serializer.serialize(Boolean.valueOf(contentBlockingEnabled), boolean.class));
                getSettings(BrowserProtectionController.this).save();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onStateChanged(boolean isForegroundServiceActive) {
    }

}
