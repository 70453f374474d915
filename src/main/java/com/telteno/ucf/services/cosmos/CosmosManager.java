/*
 * Keeps the Cosmos settings values and schema for the app, restores them from CosmosPreferences
 * when built, and refreshes them by queuing CosmosWorker jobs through WorkManager.
 * retrieveSettings and writeSettings each pack tenant, URL and path into work input data, plus
 * headers and params for retrieval, then watch the job's WorkInfo LiveData with this object as
 * lifecycle owner. When a retrieval succeeds, the observer republishes the static cached values
 * and schema into two BehaviorSubjects, which subscribeValues and subscribeSchema expose on the io
 * scheduler; failed jobs go through handleWorkerError. The Cosmos URL, headers and params can
 * arrive later through SettingsObserver, and pendingRetrieve holds a retrieval that had to wait
 * for them or for refreshed credentials.
 */
package com.telteno.ucf.services.cosmos;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.core.AnalyticsTracker;
import app.core.AsyncResult;
import app.core.Clock;
import app.core.CosmosBundleSubscriber;
import app.core.CosmosClient;
import app.core.CosmosPreferences;
import app.core.DateTimeUtils;
import app.core.DoormanClient;
import app.core.ErrorData;
import app.core.FileLogger;
import app.core.LegacySettingsData;
import app.core.LiveDataTransformationsKt;
import app.core.SettingsProvider;
import app.core.SettingsStore2;
import app.core.StringCipher;
import app.core.UpgradeInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import io.reactivex.Observer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import org.json.JSONObject;

/**
 * Acts as its own LifecycleOwner so the WorkInfo LiveData observed in retrieveSettings and
 * writeSettings delivers updates while the registry is STARTED.
 */
public final class CosmosManager implements CosmosClient, LifecycleOwner {
    /**
     * Four key chars handed to StringCipher.decrypt by decodeString; initKeys sets them in the
     * static initializer.
     */
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;
    /**
     * Static, so every CosmosManager instance shares one cached schema; the constructor overwrites
     * it from preferences, and the retrieval observer reads it after a successful job.
     */
    private static CosmosSchema cachedSchema;
    /**
     * Static and shared like cachedSchema; a successful retrieval is only published when this is
     * non-null.
     */
    private static CosmosMergedValues cachedValues;
    public static final Companion Companion;
    private final AnalyticsTracker analytics;
    private final Clock clock;
    private final Context context;
    private final DoormanClient doormanClient;
    private final CosmosPreferences preferences;
    /**
     * Set when a retrieval could not start for lack of a Cosmos URL, or after expired JWT
     * credentials; retryPendingRetrieve runs the retrieval and clears the flag.
     */
    private boolean pendingRetrieve;
    /**
     * A BehaviorSubject replays its latest AsyncResult to each new subscriber, so a caller that
     * subscribes after a restore or refresh still gets the current values at once.
     */
    private final BehaviorSubject<AsyncResult<CosmosMergedValues>> valuesSubject;
    private final BehaviorSubject<AsyncResult<CosmosSchema>> schemaSubject;
    /**
     * The same instance is subscribed to the DoormanClient, and it feeds URL, headers and params
     * back into this manager.
     */
    private final SettingsObserver settingsObserver;
    /**
     * May be null or empty until the constructor or DoormanResponseHandler supplies it;
     * retrieveSettings defers while it is empty.
     */
    private String cosmosUrl;
    private String cosmosPath;
    /**
     * Serialized to JSON in the retrieval work input; a null map is sent as the JSON literal null.
     */
    private HashMap<String, String> headers;
    private HashMap<String, String> params;
    private final LifecycleRegistry lifecycleRegistry;
    /**
     * Retrieval and writing both return early while this is null or empty; setTenantId fills it
     * and starts a retrieval.
     */
    private String tenantId;

    static {
        // initKeys runs first so the keys are set before any decodeString call.
        initKeys();
        Companion = new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Restores cached values and schema, wires up the bundle and Doorman subscriptions, and starts
     * a retrieval when the last recorded check is at least a day old or was never made. cosmosUrl,
     * tenantId and doormanClient are not checked here; a null doormanClient selects the action
     * names without the Doorman suffix and skips the subscription.
     */
    public CosmosManager(
            Context context,
            String cosmosUrl,
            String cosmosPath,
            String tenantId,
            SettingsProvider pushManager,
            Clock clock,
            AnalyticsTracker tracking,
            DoormanClient doormanClient) {
        eex.IconCompatParcelizer(context, "context");
        eex.IconCompatParcelizer((Object) cosmosPath, "cosmosPath");
        eex.IconCompatParcelizer(pushManager, "pushManager");
        eex.IconCompatParcelizer(clock, "fClock");
        eex.IconCompatParcelizer(tracking, "tracking");
        this.context = context;
        this.cosmosUrl = cosmosUrl;
        this.cosmosPath = cosmosPath;
        this.tenantId = tenantId;
        this.clock = clock;
        this.analytics = tracking;
        this.doormanClient = doormanClient;
        this.settingsObserver = new SettingsObserver(this);
        decodeString(new char[]{}).intern();
        // Preferences must exist before the restore lookups below.
        this.preferences = new CosmosPreferences(this.context);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // LiveData delivers only to observers whose owner is at least STARTED, so without this
        // state the WorkInfo observers registered later would never be called.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

        CosmosMergedValues restoredValues = preferences.get(CosmosPreferences.PreferenceKey.COSMOS_MERGER_VALUES,
                CosmosMergedValues.class);
        // The restored values also replace the static cache shared by all instances.
        cachedValues = restoredValues;
        BehaviorSubject valuesSubject;
        if (restoredValues != null) {
            // With restored values the subject starts with a SuccessResult, so subscribers see
            // cached settings before any network work; otherwise it starts empty and they wait for
            // the first emission.
            valuesSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult(restoredValues));
            eex.MediaBrowserCompat$CustomActionResultReceiver(valuesSubject,
                    "BehaviorSubject\n        \u2026t.Success(sOutputData!!))");
        } else {
            valuesSubject = BehaviorSubject.create();
            eex.MediaBrowserCompat$CustomActionResultReceiver(valuesSubject, "BehaviorSubject.create()");
        }
        this.valuesSubject = valuesSubject;

        CosmosSchema restoredSchema = preferences.get(CosmosPreferences.PreferenceKey.COSMOS_SCHEMA,
                CosmosSchema.class);
        cachedSchema = restoredSchema;
        BehaviorSubject schemaSubject;
        if (restoredSchema != null) {
            schemaSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult(restoredSchema));
            eex.MediaBrowserCompat$CustomActionResultReceiver(schemaSubject,
                    "BehaviorSubject\n        \u2026Success(sOutputSchema!!))");
        } else {
            schemaSubject = BehaviorSubject.create();
            eex.MediaBrowserCompat$CustomActionResultReceiver(schemaSubject, "BehaviorSubject.create()");
        }
        this.schemaSubject = schemaSubject;

        // Bundle notifications from the settings provider go to a CosmosBundleSubscriber that
        // holds this manager and the tracker.
        pushManager.observeBundle(new CosmosBundleSubscriber(this, analytics));
        Date lastCheckDate = preferences.getDate(CosmosPreferences.PreferenceKey.LAST_COSMOS_SETTINGS_CHECK_DATE);
        eex.MediaBrowserCompat$CustomActionResultReceiver(lastCheckDate,
                "getDateValue(Key.LAST_COSMOS_SETTINGS_CHECK_DATE)");
        // Whole days since the last recorded check: the millisecond span is divided by 86,400,000
        // and truncated, so 36 hours (129,600,000 ms) gives 1 and triggers a retrieval, while 23
        // hours gives 0 and does not.
        long days = DateTimeUtils.diffSpan(this.clock.now(), lastCheckDate).milliseconds * 1L / 86400000L;
        // An epoch date marks a check that was never recorded, so a first launch calls
        // retrieveSettings regardless of the span.
        if (DateTimeUtils.isEpoch(lastCheckDate) || days >= 1L) {
            this.retrieveSettings(false);
        }
        DoormanClient doormanClient1 = this.doormanClient;
        if (doormanClient1 != null) {
            // Subscribing after the age check means a Doorman response that arrives during
            // subscription already finds pendingRetrieve set by a retrieval that lacked a URL.
            doormanClient1.subscribe(this.settingsObserver);
        }
    }

    /**
     * Queues a unique CosmosWorker job that fetches settings; forced only changes the action name
     * the worker receives. It returns without queuing when the tenant id or the URL is missing,
     * but only a missing URL records a pending retrieval.
     */
    @Override
    public final void retrieveSettings(boolean forced) {
        decodeString(new char[]{}).intern();
        String tenant = this.tenantId;
        // A missing tenant only logs and returns, leaving pendingRetrieve as it is, because
        // setTenantId starts the retrieval itself once an id arrives.
        if (tenant == null || tenant.length() == 0) {
            FileLogger.log("", decodeString(new char[]{}).intern(),
                    "retrieveSettings(), Tenant Id, not ready, need to wait.", true);
            return;
        }
        String url = this.cosmosUrl;
        if (url == null || url.length() == 0) {
            FileLogger.log("", decodeString(new char[]{}).intern(),
                    "retrieveSettings(), Cosmos URL, not set, need to wait.", true);
            // retryPendingRetrieve will rerun this request once DoormanResponseHandler supplies a
            // URL.
            this.pendingRetrieve = true;
            return;
        }
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The job runs only with a network connection; WorkManager holds it until one is
        // available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(constraints,
                "Constraints.Builder()\n  \u2026TED)\n            .build()");
        Gson gson = new GsonBuilder().create();
        HashMap<String, String> headers = this.headers;
        // Work Data cannot hold a map, so headers and params travel as JSON strings.
        String headersJson = headers == null ? gson.toJson(JsonNull.INSTANCE)
                : gson.toJson(headers, headers.getClass());
        HashMap<String, String> params = this.params;
        String paramsJson = params == null ? gson.toJson(JsonNull.INSTANCE)
                : gson.toJson(params, params.getClass());

        DoormanClient doormanClient1 = this.doormanClient;
        // One of four action names: retrieve_settings or retrieve_settings_forced without a
        // DoormanClient, and the same names ending in _doorman_auth when one is present; for
        // example, forced with a DoormanClient gives retrieve_settings_forced_doorman_auth.
        String actionName = doormanClient1 == null ? !forced ? "retrieve_settings" : "retrieve_settings_forced" : (!forced
                ? "retrieve_settings_doorman_auth" : "retrieve_settings_forced_doorman_auth");
        Data.Builder dataBuilder = new Data.Builder();
        // These keys form the input the worker receives, so renaming one here needs the same
        // change where CosmosWorker reads it.
        dataBuilder.putString("key_action_name", actionName);
        dataBuilder.putString("key_tenant_id", this.tenantId);
        dataBuilder.putString("key_cosmos_url", this.cosmosUrl);
        dataBuilder.putString("key_cosmos_path", this.cosmosPath);
        dataBuilder.putString("key_headers", headersJson);
        dataBuilder.putString("key_params", paramsJson);
        Data data = dataBuilder.build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(data,
                "Data.Builder()\n         \u2026SON)\n            .build()");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(CosmosWorker.class);
        requestBuilder.setConstraints(constraints);
        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
        backoffBuilder.setInputData(data);
        WorkRequest.Builder builder = backoffBuilder;
        eex.MediaBrowserCompat$CustomActionResultReceiver(builder,
                "OneTimeWorkRequest.Build\u2026    .setInputData(myData)");
        WorkRequest built = ((OneTimeWorkRequest.Builder) builder).build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(built, "workBuilder.build()");
        WorkRequest myWork = (OneTimeWorkRequest) built;
        // Unique work named retrieve_settings with REPLACE cancels any queued or running
        // retrieval, so only the newest request runs; the observer of a replaced job then sees
        // CANCELLED, which neither branch below reacts to.
        WorkManagerImpl.getInstance(this.context)
                .beginUniqueWork("retrieve_settings", ExistingWorkPolicy.REPLACE, Collections.singletonList((OneTimeWorkRequest) myWork))
                .enqueue();

        // The job is observed by its id rather than by the unique name, so each call's observer
        // follows only its own job.
        LiveData workStatus = WorkManagerImpl.getInstance(this.context).getWorkInfoByIdLiveData(myWork.getId());
        eex.MediaBrowserCompat$CustomActionResultReceiver(workStatus,
                "WorkManager.getInstance(\u2026foByIdLiveData(myWork.id)");
        // Each call registers another observer with this manager as owner, and it stays registered
        // while the owner is active.
        LiveDataTransformationsKt.observe(workStatus, this, new androidx.lifecycle.Observer() {
            private final char[] table = {};

            @Override
            public final void onChanged(Object value) {
                WorkInfo workInfo = (WorkInfo) value;
                // WorkInfo can be null before WorkManager knows the job; such updates are skipped.
                if (workInfo == null) {
                    return;
                }
                // New values and schema are read from the static cache, not from the job's output
                // data; a success while the values cache is null changes nothing, not even the
                // check date.
                if (workInfo.getState() == WorkInfo.State.SUCCEEDED && CosmosManager.getCachedValues() != null) {
                    Date now = CosmosManager.getClock(CosmosManager.this).now();
                    CosmosPreferences store = CosmosManager.getPreferences(CosmosManager.this);
                    eex.IconCompatParcelizer(now, "value");
                    String formatted = now != null ? SettingsStore2.DATE_FORMAT.get().format(now) : null;
                    // Only a successful retrieval moves the check date, so after failures the
                    // constructor's one-day test keeps starting retrievals on each launch.
                    store.write(CosmosPreferences.PreferenceKey.LAST_COSMOS_SETTINGS_CHECK_DATE, formatted);
                    CosmosMergedValues values = CosmosManager.getCachedValues();
                    if (values != null) {
                        Observer valuesObserver = CosmosManager.getValuesSubject$p(CosmosManager.this);
                        eex.IconCompatParcelizer(valuesObserver, "$this$onNextSuccess");
                        // Republishing through the subject gives every current subscriber the
                        // refreshed values as a SuccessResult.
                        valuesObserver.onNext(new AsyncResult.SuccessResult<>(values));
                    }
                    CosmosSchema schema = CosmosManager.getCachedSchema();
                    if (schema != null) {
                        Observer schemaObserver = CosmosManager.getSchemaSubject$p(CosmosManager.this);
                        eex.IconCompatParcelizer(schemaObserver, "$this$onNextSuccess");
                        // The schema is published on its own; a null cached schema leaves the
                        // schema subject unchanged.
                        schemaObserver.onNext(new AsyncResult.SuccessResult<>(schema));
                    }
                    return;
                }
                if (workInfo.getState() == WorkInfo.State.FAILED) {
                    FileLogger.log("", decode(new byte[]{}, new int[]{}, true).intern(), "workStatus Failed", true);
                    // The worker's error code travels in the output data, and handleWorkerError
                    // reads it from there.
                    Data outputData = workInfo.getOutputData();
                    eex.MediaBrowserCompat$CustomActionResultReceiver(outputData, "workStatus.outputData");
                    CosmosManager.handleWorkerError(CosmosManager.this, outputData);
                }
            }

            // Decodes an obfuscated string from the lookup table.
            private String decode(byte[] bits, int[] layout, boolean reverse) {
                // layout holds start, length, shift and rotation into table; the steps run in a
                // fixed order: copy, optional difference step, rotation, reversal, then
                // subtraction of the shift.
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int k = 0; k < length; k++) {
                        if (bits[k] == 1) {
                            // Each char becomes twice the table char minus the previous output
                            // char, plus one where the bit is 1; the first char uses zero as the
                            // previous char.
                            decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                        } else {
                            decoded[k] = (char) ((chars[k] << 1) - previous);
                        }
                        previous = decoded[k];
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                // cdeab, because the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int k = 0; k < length; k++) {
                        reversed[k] = chars[length - k - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (int k = 0; k < length; k++) {
                        // Subtracts layout[2], the same value held in shift, from every char.
                        chars[k] -= layout[2];
                    }
                }
                return new String(chars);
            }
        });
    }

    /**
     * Queues a unique CosmosWorker job that uploads settingValues, and reports the outcome as an
     * analytics event when eventName is given. Unlike retrieveSettings it sends no headers or
     * params and does not check the URL; a missing tenant id drops the write without recording
     * anything.
     */
    @Override
    public final void writeSettings(String settingValues, final String eventName) {
        eex.IconCompatParcelizer((Object) settingValues, "settingValues");
        decodeString(new char[]{}).intern();
        String tenant = this.tenantId;
        if (tenant == null || tenant.length() == 0) {
            decodeString(new char[]{}).intern();
            return;
        }
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(constraints,
                "Constraints.Builder()\n  \u2026TED)\n            .build()");
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("key_write_settings", settingValues);
        dataBuilder.putString("key_action_name", "write_settings");
        dataBuilder.putString("key_tenant_id", this.tenantId);
        dataBuilder.putString("key_cosmos_url", this.cosmosUrl);
        dataBuilder.putString("key_cosmos_path", this.cosmosPath);
        Data data = dataBuilder.build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(data,
                "Data.Builder()\n         \u2026ath)\n            .build()");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(CosmosWorker.class);
        requestBuilder.setConstraints(constraints);
        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
        backoffBuilder.setInputData(data);
        WorkRequest.Builder builder = backoffBuilder;
        eex.MediaBrowserCompat$CustomActionResultReceiver(builder,
                "OneTimeWorkRequest.Build\u2026    .setInputData(myData)");
        WorkRequest built = ((OneTimeWorkRequest.Builder) builder).build();
        eex.MediaBrowserCompat$CustomActionResultReceiver(built, "workBuilder.build()");
        WorkRequest myWork = (OneTimeWorkRequest) built;
        // REPLACE under the name write_settings cancels a write that is still queued or running,
        // so after two quick writes only the second one's values are uploaded.
        WorkManagerImpl.getInstance(this.context)
                .beginUniqueWork("write_settings", ExistingWorkPolicy.REPLACE, Collections.singletonList((OneTimeWorkRequest) myWork))
                .enqueue();

        LiveData workStatus = WorkManagerImpl.getInstance(this.context).getWorkInfoByIdLiveData(myWork.getId());
        eex.MediaBrowserCompat$CustomActionResultReceiver(workStatus,
                "WorkManager.getInstance(\u2026foByIdLiveData(myWork.id)");
        LiveDataTransformationsKt.observe(workStatus, this, new androidx.lifecycle.Observer() {
            private static final int OFFSET = 143;

            @Override
            public final void onChanged(Object value) {
                WorkInfo workInfo = (WorkInfo) value;
                if (workInfo != null) {
                    // The status code is read from the output map; a missing or non-integer entry
                    // becomes -1, which matches neither 200 nor 204.
                    Object object = workInfo.getOutputData().getKeyValueMap().get("key_write_settings_result");
                    int n = object instanceof Integer ? (Integer) object : -1;

                    // A failed job reports an unsuccessful upload after its error is handled;
                    // states such as ENQUEUED or RUNNING with no result code report nothing.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED && n == 200 || n == 204) {
                        if (eventName != null) {
                            CosmosManager.trackUploadResult(CosmosManager.this, eventName, true);
                        }
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4,
                                244 - (byte) KeyEvent.getModifierMetaStateMask(),
                                12 - TextUtils.lastIndexOf("", '0', 0, 0),
                                new char[]{}, false).intern();
                        Data outputData = workInfo.getOutputData();
                        eex.MediaBrowserCompat$CustomActionResultReceiver(outputData, "workStatus.outputData");
                        CosmosManager.handleWorkerError(CosmosManager.this, outputData);
                        // The error is handled before the event is tracked, so for expired JWT
                        // credentials the refresh is already requested when the failure is
                        // reported.
                        if (eventName != null) {
                            CosmosManager.trackUploadResult(CosmosManager.this, eventName, false);
                        }
                    }
                }
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing it.
            private String decode(int rotation, int shift, int length, char[] encoded, boolean reverse) {
                // Each output char is the encoded char plus shift minus OFFSET (143); the array is
                // then rotated left by rotation and optionally reversed, and length must not
                // exceed encoded.length.
                char[] chars = new char[length];
                for (int k = 0; k < length; k++) {
                    chars[k] = (char) (encoded[k] + shift);
                    chars[k] -= OFFSET;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int k = 0; k < length; k++) {
                        reversed[k] = chars[length - k - 1];
                    }
                    chars = reversed;
                }
                return new String(chars);
            }
        });
    }

    /**
     * Stores the new id and starts a non-forced retrieval when the check against the current id
     * fails; this also completes a retrieval that the constructor abandoned for lack of a tenant.
     */
    @Override
    public final void setTenantId(final String newTenantId) {
        eex.IconCompatParcelizer((Object) newTenantId, "newTenantId");
        if (!eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.tenantId, (Object) newTenantId)) {
            this.tenantId = newTenantId;
            this.retrieveSettings(false);
        }
    }

    /**
     * Hands the values subject to observer with both subscription and emissions on the io
     * scheduler, so callbacks arrive off the main thread. The BehaviorSubject gives the new
     * observer the latest result first, if there is one, and the optional functions in R.if_ may
     * wrap each stage.
     */
    @Override
    public final void subscribeValues(Observer<AsyncResult<CosmosMergedValues>> observer) {
        eex.IconCompatParcelizer(observer, "observer");
        BehaviorSubject<AsyncResult<CosmosMergedValues>> subject = this.valuesSubject;
        Scheduler subscribeScheduler = Schedulers.io();
        if (subscribeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable subscribed = new ObservableSubscribeOn<>(subject, subscribeScheduler);
        Function subscribeHook = androidx.appcompat.R.if_.ResultReceiver;
        if (subscribeHook != null) {
            subscribed = (Observable) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(subscribeHook, subscribed);
        }
        Scheduler observeScheduler = Schedulers.io();
        // The observeOn buffer size comes from Flowable.bufferSize and must be positive, which
        // verifyPositive checks.
        int bufferSize = Flowable.bufferSize();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an error reaches the observer as soon as it arrives, ahead of
        // queued items.
        Observable observed = new ObservableObserveOn<>(subscribed, observeScheduler, false, bufferSize);
        Function observeHook = androidx.appcompat.R.if_.ResultReceiver;
        if (observeHook != null) {
            observed = (Observable) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(observeHook, observed);
        }
        observed.subscribe(observer);
    }

    /**
     * Builds the same chain as subscribeValues, over the schema subject.
     */
    @Override
    public final void subscribeSchema(Observer<AsyncResult<CosmosSchema>> observer) {
        eex.IconCompatParcelizer(observer, "observer");
        BehaviorSubject<AsyncResult<CosmosSchema>> subject = this.schemaSubject;
        Scheduler subscribeScheduler = Schedulers.io();
        if (subscribeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable subscribed = new ObservableSubscribeOn<>(subject, subscribeScheduler);
        Function subscribeHook = androidx.appcompat.R.if_.ResultReceiver;
        if (subscribeHook != null) {
            subscribed = (Observable) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(subscribeHook, subscribed);
        }
        Scheduler observeScheduler = Schedulers.io();
        int bufferSize = Flowable.bufferSize();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observed = new ObservableObserveOn<>(subscribed, observeScheduler, false, bufferSize);
        Function observeHook = androidx.appcompat.R.if_.ResultReceiver;
        if (observeHook != null) {
            observed = (Observable) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(observeHook, observed);
        }
        observed.subscribe(observer);
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Returns the registry that the constructor moved to STARTED.
        return this.lifecycleRegistry;
    }

    /**
     * Pushes LoadingResult to both subjects so current and later subscribers see a loading state,
     * then clears the stored preferences; the static caches are not touched here.
     */
    @Override
    public final void reset() {
        this.valuesSubject.onNext(AsyncResult.LoadingResult.INSTANCE);
        this.schemaSubject.onNext(AsyncResult.LoadingResult.INSTANCE);
        this.preferences.clear();
    }

    @Override
    public final Date getLastSettingsCheckDate() {
        // Read back from the date written after the last successful retrieval or by
        // migrateLegacySettings; the constructor treats an epoch value as never checked.
        Date date = this.preferences.getDate(CosmosPreferences.PreferenceKey.LAST_COSMOS_SETTINGS_CHECK_DATE);
        eex.MediaBrowserCompat$CustomActionResultReceiver(date, "getDateValue(Key.LAST_COSMOS_SETTINGS_CHECK_DATE)");
        return date;
    }

    /**
     * Hands upgradeInfo a handler that copies the legacy check date, when present, into
     * preferences and then forces a retrieval whatever that date's age.
     */
    @Override
    public final void migrateLegacySettings(UpgradeInfo upgradeInfo) {
        eex.IconCompatParcelizer(upgradeInfo, "upgradeInfo");
        decodeString(new char[]{}).intern();
        // Carries the legacy last-check date over and forces a fresh settings retrieval.
        final class LegacySettingsHandler extends eez implements edu {
            private final CosmosManager manager;

            LegacySettingsHandler(CosmosManager manager) {
                super(1);
                this.manager = manager;
            }

            @Override
            public final Object invoke(Object value) {
                LegacySettingsData legacySettings = (LegacySettingsData) value;
                eex.IconCompatParcelizer(legacySettings, "legacySettings");
                Date date = legacySettings.lastCosmosSettingsCheckDate;
                if (date != null) {
                    CosmosManager.getPreferences(manager).write(
                            CosmosPreferences.PreferenceKey.LAST_COSMOS_SETTINGS_CHECK_DATE,
                            date != null ? SettingsStore2.DATE_FORMAT.get().format(date) : null);
                }
                // forced is true, so the worker receives a _forced action name.
                manager.retrieveSettings(true);
                return ebh.read;
            }
        }
        upgradeInfo.applySettings(new LegacySettingsHandler(this));
    }

    // Decodes an obfuscated string two characters at a time.
    private static String decodeString(char[] encoded) {
        // Runs StringCipher.decrypt on each pair of chars with the four static keys; the first
        // decoded char gives the length, and the result is the chars after it. An empty array
        // returns an empty string before any decryption, and a non-empty array must have even
        // length because encoded[k + 1] is read for each pair.
        if (encoded != null && encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int k = 0; k < encoded.length; k += 2) {
            pair[0] = encoded[k];
            int next = k + 1;
            pair[1] = encoded[next];
            StringCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[k] = pair[0];
            decoded[next] = pair[1];
        }
        // For example, decoded chars 3, x, y, z, w give xyz; chars past the stated length are
        // dropped.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    /**
     * Sets the four key chars that decodeString passes to StringCipher; the static initializer
     * calls it before anything else.
     */
    static void initKeys() {
        firstKey = '\ufcd7';
        secondKey = '\u9872';
        thirdKey = '\uc15c';
        fourthKey = '\u20f3';
    }

    /**
     * Plain mutable holder pairing a CosmosMergedValues with a CosmosSchema; both fields start
     * null.
     */
    public static final class CosmosValues {
        public CosmosMergedValues mergedValues;
        public CosmosSchema effSchema;

        public CosmosValues() {
        }

        public final CosmosMergedValues getMergedValues$services_release() {
            return this.mergedValues;
        }

        public final void setMergedValues$services_release(CosmosMergedValues mergedValues) {
            this.mergedValues = mergedValues;
        }

        public final CosmosSchema getEffSchema$services_release() {
            return this.effSchema;
        }

        public final void setEffSchema$services_release(CosmosSchema effSchema) {
            this.effSchema = effSchema;
        }
    }

    /**
     * Static and shared by all instances; the retrieval observer reads it to decide whether a
     * success has data to publish.
     */
    public static final CosmosMergedValues getCachedValues() {
        return cachedValues;
    }

    public static final void setCachedValues(CosmosMergedValues cosmosMergedValues) {
        CosmosManager.cachedValues = cosmosMergedValues;
    }

    public static final CosmosSchema getCachedSchema() {
        return cachedSchema;
    }

    /**
     * Lets the retrieval observer reach the schema subject of the manager that created it.
     */
    public static final BehaviorSubject getSchemaSubject$p(CosmosManager cosmosManager) {
        return cosmosManager.schemaSubject;
    }

    public static final void setCachedSchema(CosmosSchema schema) {
        CosmosManager.cachedSchema = schema;
    }

    /** setCachedValues under the name the worker uses. */
    public static final void setMergedValues(CosmosMergedValues cosmosMergedValues) {
        setCachedValues(cosmosMergedValues);
    }

    /** getCachedValues under the name the worker uses. */
    public static final CosmosMergedValues getMergedValues() {
        return getCachedValues();
    }

    /** setCachedSchema under the name the worker uses. */
    public static final void setEffSchema(CosmosSchema schema) {
        setCachedSchema(schema);
    }

    /** getCachedSchema under the name the worker uses. */
    public static final CosmosSchema getSchema() {
        return getCachedSchema();
    }

    /**
     * Read and written only through these static accessors from outside; retrieveSettings reads
     * the field each time it builds work data.
     */
    public static final String getCosmosUrl(CosmosManager cosmosManager) {
        return cosmosManager.cosmosUrl;
    }

    /**
     * Called by DoormanResponseHandler; the new URL takes effect on the next retrieveSettings
     * call.
     */
    public static final void setCosmosUrl(CosmosManager cosmosManager, String cosmosUrl) {
        cosmosManager.cosmosUrl = cosmosUrl;
    }

    /**
     * Headers and params set here are serialized into the next retrieval's work data, not into one
     * already queued.
     */
    public static final void setHeaders(CosmosManager cosmosManager, HashMap hashMap) {
        cosmosManager.headers = hashMap;
    }

    public static final void setParams(CosmosManager cosmosManager, HashMap hashMap) {
        cosmosManager.params = hashMap;
    }

    public static final Clock getClock(CosmosManager cosmosManager) {
        return cosmosManager.clock;
    }

    public static final CosmosPreferences getPreferences(CosmosManager cosmosManager) {
        return cosmosManager.preferences;
    }

    /**
     * Runs a non-forced retrieval only when one is pending, then clears the flag;
     * DoormanResponseHandler calls it after storing a new URL.
     */
    public static final void retryPendingRetrieve(CosmosManager cosmosManager) {
        if (cosmosManager.pendingRetrieve) {
            cosmosManager.retrieveSettings(false);
            cosmosManager.pendingRetrieve = false;
        }
    }

    /**
     * Turns the key_error ordinal from a failed job into an ErrorCode and reacts to it. A missing
     * or non-integer entry falls back to UNKNOWN_ERROR, and an integer outside the enum's range
     * throws ArrayIndexOutOfBoundsException from the values() lookup.
     */
    public static final void handleWorkerError(CosmosManager cosmosManager, Data data) {
        int n = CosmosWorker.ErrorCode.UNKNOWN_ERROR.ordinal();
        Object object = data.getKeyValueMap().get("key_error");
        n = object instanceof Integer ? (Integer) object :
                n;
        CosmosWorker.ErrorCode errorCode = CosmosWorker.ErrorCode.values()[n];
        // INVALID_PARAMETERS, UNKNOWN_ACTION, REGISTER_PNS_NULL_POINTER and UNKNOWN_ERROR are
        // logged and tracked; for an ordinal of 3 the log line reads Worker error: 3.
        switch (errorCode) {
            case INVALID_PARAMETERS:
            case UNKNOWN_ACTION:
            case REGISTER_PNS_NULL_POINTER:
            case UNKNOWN_ERROR: {
                String message = new StringBuilder().append("Worker error: ").append(n).toString();
                FileLogger.log("", decodeString(new char[]{}).intern(), message, true);
                ErrorData.ErrorCategory category = ErrorData.ErrorCategory.NORMAL;
                String description = errorCode.value;
                // The tracked error carries the ordinal as its code and the enum's value field as
                // description, in the cosmos category with NORMAL severity.
                ErrorData errorData = new ErrorData("cosmos", String.valueOf(n), category, description, null);
                cosmosManager.analytics.track("cosmos_worker_error", null, errorData, true);
                break;
            }
            // Missing CCR credentials end handling with nothing logged or tracked and no retrieval
            // marked as pending.
            case CCR_CREDENTIALS_MISSING: {
                decodeString(new char[]{}).intern();
                return;
            }
            // Expired JWT credentials ask the DoormanClient to refresh and mark a pending
            // retrieval, which a later DoormanResponseHandler call reruns through
            // retryPendingRetrieve; without a DoormanClient the flag is set but nothing here
            // refreshes.
            case JWT_CREDENTIALS_EXPIRED: {
                decodeString(new char[]{}).intern();
                DoormanClient doormanClient1 = cosmosManager.doormanClient;
                if (doormanClient1 != null) {
                    doormanClient1.refresh();
                }
                cosmosManager.pendingRetrieve = true;
                return;
            }
            // Any other error code is ignored.
            default:
                break;
        }
    }

    /**
     * Reports the end of an upload only for the event name vpn_timestamp_upload, as
     * vpn_timestamp_upload_finished with a successful flag; other names are ignored. The hash is
     * compared first, and equals rejects a different string that has the same hash.
     */
    public static final void trackUploadResult(CosmosManager cosmosManager, String eventName, boolean successful) {
        decodeString(new char[]{}).intern();
        if (eventName.hashCode() == -93274827) {
            if (!eventName.equals("vpn_timestamp_upload")) return;
            JSONObject jSONObject = cosmosManager.analytics.createEventData("successful", Boolean.valueOf(successful));
            cosmosManager.analytics.track("vpn_timestamp_upload_finished", jSONObject, null, false);
        }
    }

    /**
     * Lets the anonymous retrieval observer reach the values subject of its manager.
     */
    public static final BehaviorSubject getValuesSubject$p(CosmosManager cosmosManager) {
        return cosmosManager.valuesSubject;
    }
}
