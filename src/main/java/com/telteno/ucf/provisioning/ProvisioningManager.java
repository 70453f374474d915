/*
 * Wires the app's provisioning singletons together and exposes their state. The constructor
 * creates the shared preference store, subscription monitor, licence update handler and update
 * scheduler, registers this instance as a listener on them, and seeds four LiveData holders from
 * the stored info and the monitor. Monitor and dispatcher callbacks then either reload those
 * holders (onProgressChanged) or push results into an Rx subject that observeUpdateStatus exposes.
 * Client ids and finder responses are queued as WorkManager jobs that need a network connection;
 * the nested MspProtocolWorker reads the action id and text from each job's input data and sends
 * them as HTTP requests. The instance is its own LifecycleOwner, held at STARTED, so LiveData
 * observers it attaches stay active.
 */
package com.telteno.ucf.provisioning;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import com.telteno.ucf.utils.FileUtility;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.AsyncResult;
import androidx.work.BackoffPolicy;
import app.core.Clock;
import app.core.CodeProvider;
import androidx.work.Constraints;
import androidx.work.Data;

import app.core.EulaService;
import androidx.work.ExistingWorkPolicy;
import kotlin.jvm.functions.Function1;
import app.core.HttpResponseHandler;
import app.core.InfoStore;
import app.core.Intrinsics;
import app.core.KeyMixer;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import app.core.LambdaBase;
import app.core.LegacySettingsData;
import app.core.LicenseUpdateHandler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.ListenableWorker;
import app.core.LiveDataTransformationsKt;
import app.core.MessageType;
import app.core.MspConfig;
import androidx.lifecycle.MutableLiveData;
import app.core.NetworkListener;

import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import app.core.PreferenceReader;
import app.core.PreferenceStore;
import app.core.ProvisioningHolder;
import io.reactivex.subjects.PublishSubject;
import app.core.Reflection;
import app.core.ServiceControl;
import app.core.ServiceStateHolder;
import app.core.UpdateStatusListener;
import app.core.StringUtils;
import app.core.SubscriptionExpiration;
import app.core.SubscriptionMonitor;
import app.core.SubscriptionStatusData;
import kotlin.Unit;
import app.core.UpdateClient;
import app.core.UpdateDispatcher;
import app.core.UpdateScheduler;
import app.core.UpdateScheduler2;
import app.core.VpnStateListener;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class ProvisioningManager implements ServiceStateHolder, SubscriptionMonitor.StateListener, LifecycleOwner, UpdateStatusListener {
    private static char keyChar;
    private static long keyLong;
    private static int counter = 1;
    private static int keyInt;
    private static int stateIndex;
    private final Context context;
    /**
     * Lifecycle owned by this instance; the constructor moves it to STARTED and nothing in this
     * class moves it further, so observers bound to this owner are never removed automatically.
     */
    private final LifecycleRegistry lifecycleRegistry;
    /**
     * Expiry details from SubscriptionMonitor; set in the constructor and reloaded only by
     * onProgressChanged.
     */
    private final MutableLiveData<SubscriptionExpiration> expirationInfo;
    /**
     * Expiry date read from InfoStore; set in the constructor and reloaded only by
     * onProgressChanged.
     */
    private final MutableLiveData<Date> expiryDate;
    /**
     * Service state read from InfoStore; set in the constructor and reloaded only by
     * onProgressChanged.
     */
    private final MutableLiveData<ServiceState> serviceState;
    /**
     * Hot stream of subscription state: onStateChanged pushes into it and observeUpdateStatus
     * subscribes to it, so a subscriber sees only items emitted after it joins, with no replay of
     * earlier ones.
     */
    private final PublishSubject<AsyncResult<SubscriptionStatusData>> subject;
    /**
     * Built once per instance and also registered globally through PreferenceStore.init;
     * UpgradeCallback saves through it, onStatusChanged writes to it and reset clears it.
     */
    private final PreferenceStore preferenceStore;
    /**
     * Subscription status from SubscriptionMonitor; set in the constructor and reloaded only by
     * onProgressChanged.
     */
    private final MutableLiveData<ServiceState> subscriptionStatus;

    static {
        initKeys();
        int i = (counter + 65) % 128;
        stateIndex = i;
        int i2 = i % 2;
    }

    /**
     * The order of steps matters: later objects take earlier ones as arguments, and the LiveData
     * seeding at the end reads the singletons created here.
     */
    public ProvisioningManager(Context context2, Clock fClock, NetworkListener networkStateChangeNotifier, ServiceControl networkStatus, EulaService eula, MspConfig mspConfig) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(fClock, "fClock");
        Intrinsics.checkNotNullParameter(networkStateChangeNotifier, "networkStateChangeNotifier");
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(eula, "eula");
        Intrinsics.checkNotNullParameter(mspConfig, "mspConfig");
        this.context = context2;
        // Created before anything else so that PreferenceStore.init, LicenseUpdateHandler and
        // UpdateScheduler can all receive the same store.
        this.preferenceStore = new PreferenceStore(context2);
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        PublishSubject<AsyncResult<SubscriptionStatusData>> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "PublishSubject.create()");
        this.subject = create;
        // Must reach STARTED before any observe call uses this owner, because LiveData only
        // delivers values to owners that are at least STARTED.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        ProvisioningHolder.setInstance(new ProvisioningHolder(this, networkStatus, networkStateChangeNotifier));
        PreferenceStore.init(this.preferenceStore);
        InfoStore info = InfoStore.getInstance(this.context);
        // The monitor is assigned here, before addStateListener below and before the seeding code
        // reads SubscriptionMonitor.instance for expiry details and status.
        SubscriptionMonitor.instance = new SubscriptionMonitor(fClock, info);
        LicenseUpdateHandler.setInstance(new LicenseUpdateHandler(this.context, fClock, this.preferenceStore, networkStateChangeNotifier, networkStatus, eula));
        LicenseUpdateHandler updater = LicenseUpdateHandler.getInstance();
        // The scheduler receives the LicenseUpdateHandler instance registered on the line above,
        // so that handler has to exist first.
        UpdateScheduler2.setInstance((UpdateScheduler2) new UpdateScheduler(this.context, this.preferenceStore, networkStateChangeNotifier, updater, mspConfig));
        // From here on the monitor may call onStateChanged and the dispatcher the
        // UpdateStatusListener methods of this instance.
        SubscriptionMonitor.instance.addStateListener(this);
        UpdateDispatcher.getInstance().addCallback(this);
        UpdateScheduler2.getInstance().start();
        UpdateDispatcher.getInstance();
        UpdateDispatcher.init();
        // Each holder is filled with setValue, which LiveData allows only on the main thread, so
        // this constructor has to run there; a non-null check precedes every value.
        MutableLiveData<Date> $this$default$iv = new MutableLiveData<>();
        InfoStore info2 = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(info2, "FsmsUpdateInformation.getInstance(context)");
        Date expiryDate2 = info2.getExpiryDate();
        Intrinsics.checkNotNullExpressionValue(expiryDate2, "FsmsUpdateInformation.ge\u2026tance(context).expiryDate");
        Intrinsics.checkNotNullParameter($this$default$iv, "$this$default");
        $this$default$iv.setValue(expiryDate2);
        this.expiryDate = $this$default$iv;
        // Expiry details and subscription status come from the monitor, while the expiry date and
        // service state come from InfoStore; onProgressChanged reloads them from the same sources.
        MutableLiveData<SubscriptionExpiration> $this$default$iv2 = new MutableLiveData<>();
        SubscriptionMonitor subscriptionMonitor = SubscriptionMonitor.instance;
        Intrinsics.checkNotNullExpressionValue(subscriptionMonitor, "SubscriptionManager.getInstance()");
        SubscriptionExpiration expirationInfo2 = subscriptionMonitor.getExpirationInfo();
        Intrinsics.checkNotNullExpressionValue(expirationInfo2, "SubscriptionManager.getInstance().expirationInfo");
        Intrinsics.checkNotNullParameter($this$default$iv2, "$this$default");
        $this$default$iv2.setValue(expirationInfo2);
        this.expirationInfo = $this$default$iv2;
        MutableLiveData<ServiceState> $this$default$iv3 = new MutableLiveData<>();
        SubscriptionMonitor subscriptionMonitor2 = SubscriptionMonitor.instance;
        Intrinsics.checkNotNullExpressionValue(subscriptionMonitor2, "SubscriptionManager.getInstance()");
        ServiceState subscriptionStatus2 = subscriptionMonitor2.getSubscriptionStatus();
        Intrinsics.checkNotNullExpressionValue(subscriptionStatus2, "SubscriptionManager.getI\u2026ance().subscriptionStatus");
        Intrinsics.checkNotNullParameter($this$default$iv3, "$this$default");
        $this$default$iv3.setValue(subscriptionStatus2);
        this.subscriptionStatus = $this$default$iv3;
        MutableLiveData<ServiceState> $this$default$iv4 = new MutableLiveData<>();
        InfoStore info3 = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(info3, "FsmsUpdateInformation.getInstance(context)");
        ServiceState serviceState2 = info3.getServiceState();
        Intrinsics.checkNotNullExpressionValue(serviceState2, "FsmsUpdateInformation.ge\u2026nce(context).serviceState");
        Intrinsics.checkNotNullParameter($this$default$iv4, "$this$default");
        $this$default$iv4.setValue(serviceState2);
        this.serviceState = $this$default$iv4;
    }

    /**
     * Static read of the private store for UpgradeCallback; it returns the same PreferenceStore
     * the constructor created, not a new one.
     */
    public static final PreferenceStore access$getPreferenceStore$p(ProvisioningManager $this) {
        int i = (counter + 77) % 128;
        stateIndex = i;
        int i2 = i % 2;
        PreferenceStore preferenceStore2 = $this.preferenceStore;
        int i3 = (stateIndex + 93) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return preferenceStore2;
    }

    /**
     * Function value passed to VpnStateListener.applySettings: it takes a LegacySettingsData,
     * copies five of its fields into this manager's preference store with a single save, and
     * returns Unit.
     */
    private final class UpgradeCallback extends LambdaBase implements app.core.edu {
        private ProvisioningManager manager;

        UpgradeCallback(ProvisioningManager manager) {
            // Arity one, matching the single LegacySettingsData argument that invoke casts from
            // Object.
            super(1);

            this.manager = manager;
        }

        @Override
        public final Object invoke(Object legacyInfo2) {
            LegacySettingsData legacyInfo = (LegacySettingsData) legacyInfo2;
            Intrinsics.checkNotNullParameter(legacyInfo, "");
            // The five values are gathered in one map so the store receives them in a single save
            // call rather than five separate writes.
            Map<PreferenceStore.ConfigKey, Object> values = (Map) new HashMap<>();
            values.put(PreferenceStore.ConfigKey.LAST_UPDATE_DATE, legacyInfo.lastUpdateDate);
            values.put(PreferenceStore.ConfigKey.SCHEDULED_UPDATE_TIME, legacyInfo.scheduledUpdateTime);
            values.put(PreferenceStore.ConfigKey.SCHEDULED_PROMOTION_TIME, legacyInfo.scheduledPromotionTime);
            values.put(PreferenceStore.ConfigKey.PROMOTION_MESSAGE_URL_LAUNCHED, legacyInfo.promotionMessageUrlLaunched);
            values.put(PreferenceStore.ConfigKey.PENDING_UPDATE, legacyInfo.pendingUpdate);
            ProvisioningManager.access$getPreferenceStore$p(this.manager).save(values);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final LiveData getExpiryDateLiveData() {
        int i = (counter + 5) % 128;
        stateIndex = i;
        LiveData liveData = (LiveData) this.expiryDate;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return liveData;
    }

    @Override
    public final LiveData getServiceStateLiveData() {
        int i = (counter + 91) % 128;
        stateIndex = i;
        int i2 = i % 2;
        LiveData liveData = (LiveData) this.serviceState;
        int i3 = (stateIndex + 7) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return liveData;
    }

    @Override
    public final LiveData getSubscriptionStatusLiveData() {
        int i = (counter + 59) % 128;
        stateIndex = i;
        LiveData liveData = (LiveData) this.subscriptionStatus;
        if (i % 2 != 0) {
            int i2 = 46 / 0;
        }
        return liveData;
    }

    @Override
    public final LiveData getUpdaterStatusLiveData() {
        int i = (stateIndex + 65) % 128;
        counter = i;
        int i2 = i % 2;
        LicenseUpdateHandler updater = LicenseUpdateHandler.getInstance();
        Intrinsics.checkNotNullExpressionValue(updater, "UpdateManager.getInstance()");
        MutableLiveData<AsyncResult<Integer>> updaterStatusLiveData = updater.updaterStatusLiveData;
        Intrinsics.checkNotNullExpressionValue(updaterStatusLiveData, "UpdateManager.getInstance().updaterStatusLiveData");
        LiveData liveData = (LiveData) updaterStatusLiveData;
        int i3 = (stateIndex + 95) % 128;
        counter = i3;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return liveData;
    }

    @Override
    public final LiveData getExpirationInfoLiveData() {
        int i = (counter + 97) % 128;
        stateIndex = i;
        int i2 = i % 2;
        LiveData liveData = (LiveData) this.expirationInfo;
        int i3 = (stateIndex + 35) % 128;
        counter = i3;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return liveData;
    }

    @Override
    public final Lifecycle getLifecycle() {
        int i = (counter + 19) % 128;
        stateIndex = i;
        Lifecycle lifecycleRegistry2 = (Lifecycle) this.lifecycleRegistry;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = (counter + 15) % 128;
        stateIndex = i3;
        int i4 = i3 % 2;
        return lifecycleRegistry2;
    }

    @Override
    public final String getSubscriptionNumber() {
        int i = (stateIndex + 73) % 128;
        counter = i;
        InfoStore instance = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "FsmsUpdateInformation.getInstance(context)");
        String subscriptionNumber2 = instance.getSubscriptionNumber();
        Intrinsics.checkNotNullExpressionValue(subscriptionNumber2, "FsmsUpdateInformation.ge\u2026ntext).subscriptionNumber");
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return subscriptionNumber2;
    }

    @Override
    public final boolean isServiceStateKnown() {
        int i = (counter + 33) % 128;
        stateIndex = i;
        int i2 = i % 2;
        SubscriptionMonitor instance = SubscriptionMonitor.instance;
        Intrinsics.checkNotNullExpressionValue(instance, "SubscriptionManager.getInstance()");
        ServiceState state = instance.infoStore.getServiceState();
        boolean z = false;
        if (state != ServiceState.Undefined) {
            int i3 = (stateIndex + 61) % 128;
            counter = i3;
            int i4 = i3 % 2;
            z = true;
        } else {
            int i5 = (stateIndex + 61) % 128;
            counter = i5;
            int i6 = i5 % 2;
        }
        return z;
    }

    @Override
    public final String getAntitheftResponseKeyword() {
        int i = (counter + 91) % 128;
        stateIndex = i;
        int i2 = i % 2;
        String responseKeyword = InfoStore.getInstance(this.context).getResponseKeyword(24);
        Intrinsics.checkNotNullExpressionValue(responseKeyword, "FsmsUpdateInformation\n  \u2026TITHEFT_RESPONSE_KEYWORD)");
        int i3 = (stateIndex + 95) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return responseKeyword;
    }

    @Override
    public final String getKey() {
        int i = (stateIndex + 73) % 128;
        counter = i;
        InfoStore instance = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "FsmsUpdateInformation.getInstance(context)");
        String key = instance.getKey();
        Intrinsics.checkNotNullExpressionValue(key, "FsmsUpdateInformation.getInstance(context).key");
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return key;
    }

    @Override
    public final String getGoogleCloudSenderId() {
        int i = (counter + 99) % 128;
        stateIndex = i;
        int i2 = i % 2;
        InfoStore instance = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "FsmsUpdateInformation.getInstance(context)");
        String googleCloudSenderId2 = instance.getGoogleCloudSenderId();
        Intrinsics.checkNotNullExpressionValue(googleCloudSenderId2, "FsmsUpdateInformation.ge\u2026text).googleCloudSenderId");
        int i3 = (counter + 29) % 128;
        stateIndex = i3;
        int i4 = i3 % 2;
        return googleCloudSenderId2;
    }

    /**
     * Static counterpart of getUpdaterStatusLiveData: returns the same holder, but typed as
     * MutableLiveData, so callers without an instance can also write to it.
     */
    public static MutableLiveData<AsyncResult<Integer>> updaterStatusLiveData() {
        int i = (stateIndex + 5) % 128;
        counter = i;
        int i2 = i % 2;
        LicenseUpdateHandler updater = LicenseUpdateHandler.getInstance();
        Intrinsics.checkNotNullExpressionValue(updater, "UpdateManager.getInstance()");
        MutableLiveData<AsyncResult<Integer>> updaterStatusLiveData = updater.updaterStatusLiveData;
        Intrinsics.checkNotNullExpressionValue(updaterStatusLiveData, "UpdateManager.getInstance().updaterStatusLiveData");
        int i3 = (counter + 111) % 128;
        stateIndex = i3;
        int i4 = i3 % 2;
        return updaterStatusLiveData;
    }

    @Override
    public final void enqueueClientId(String clientId) {
        Intrinsics.checkNotNullParameter((Object) clientId, "clientId");
        CharSequence it = clientId;
        // An empty or blank id does not stop the request: the job is still built and queued below,
        // and handleSendClientId fails it only when the id is empty; a blank id such as a single
        // space is sent as it is.
        if (it.length() == 0 || StringUtils.isBlank(it)) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decryptString(319572496 - (ViewConfiguration.getTapTimeout() >> 16), new char[]{},
                    (char) (30676 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    new char[]{}, new char[]{}).intern();
        }
        // The job runs only while a network connection is present; WorkManager holds it until
        // then.
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints build = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        // doWork dispatches on key_action_id and handleSendClientId reads the id from
        // key_client_id, so these key names must stay in step with the worker.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_action_id", "action_send_client_id");
        dataBuilder.put("key_client_id", clientId);
        Data data = dataBuilder.build();
        // Serialising here makes an oversized payload fail at this call, before anything is
        // queued; WorkManager caps input data at 10240 bytes.
        Data.toByteArrayInternal(data);
        Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026tId)\n            .build()");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(MspProtocolWorker.class);
        requestBuilder.setConstraints(build);
        // When the worker returns Retry, WorkManager waits 30 s, then 60 s, then 120 s and so on,
        // doubling per attempt up to its own upper limit.
        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
        backoffBuilder.setInputData(data);
        WorkRequest.Builder inputBuilder = backoffBuilder;
        Intrinsics.checkNotNullExpressionValue(inputBuilder, "OneTimeWorkRequest.Build\u2026      .setInputData(data)");
        WorkRequest build2 = ((OneTimeWorkRequest.Builder) inputBuilder).build();
        Intrinsics.checkNotNullExpressionValue(build2, "workBuilder.build()");
        WorkRequest work = (OneTimeWorkRequest) build2;
        // getInstance returns null when WorkManager was never initialised, which is turned into
        // the exception below.
        WorkManager instance = WorkManagerImpl.getInstance();
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        int i = (stateIndex + 95) % 128;
        counter = i;
        int i2 = i % 2;
        int i3 = (stateIndex + 17) % 128;
        counter = i3;
        int i4 = i3 % 2;
        // Unique work under the name action_send_client_id with REPLACE: a newer call cancels a
        // queued or running earlier send, so only the latest id is delivered.
        instance.beginUniqueWork("action_send_client_id", ExistingWorkPolicy.REPLACE, Collections.singletonList((OneTimeWorkRequest) work)).enqueue();
        WorkManager instance2 = WorkManagerImpl.getInstance();
        if (instance2 == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        int i5 = (stateIndex + 15) % 128;
        counter = i5;
        if (i5 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // The status of this request is watched through its id; the shared StateObserver is bound
        // to this owner, which stays STARTED.
        LiveData liveData = instance2.getWorkInfoByIdLiveData(work.getId());
        Intrinsics.checkNotNullExpressionValue(liveData, "WorkManager.getInstance(\u2026yIdLiveData(work.getId())");
        LiveDataTransformationsKt.observe(liveData, (LifecycleOwner) this, (Observer) StateObserver.instance);
    }

    @Override
    public final void observeFinderResponse(Observer<WorkInfo> observer, String response) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Intrinsics.checkNotNullParameter((Object) response, "response");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints build = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        Data.Builder dataBuilder = new Data.Builder();
        // The response text travels under key_client_id; sendFinderResponse reads it from there
        // and sends it as the MESSAGE parameter.
        dataBuilder.put("key_client_id", response);
        dataBuilder.put("key_action_id", "action_finder_response");
        Data build2 = dataBuilder.build();
        Data.toByteArrayInternal(build2);
        Intrinsics.checkNotNullExpressionValue(build2, "Data.Builder()\n         \u2026   )\n            .build()");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(MspProtocolWorker.class);
        requestBuilder.setConstraints(build);
        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS);
        backoffBuilder.setInputData(build2);
        WorkRequest.Builder inputBuilder = backoffBuilder;
        Intrinsics.checkNotNullExpressionValue(inputBuilder, "OneTimeWorkRequest.Build\u2026      .setInputData(data)");
        WorkRequest build3 = ((OneTimeWorkRequest.Builder) inputBuilder).build();
        Intrinsics.checkNotNullExpressionValue(build3, "workBuilder.build()");
        WorkRequest work = (OneTimeWorkRequest) build3;
        // Plain enqueue rather than unique work: each call adds a separate job, so several
        // responses can be pending or retrying at once.
        WorkManagerImpl.getInstance(this.context).enqueue(Collections.singletonList((WorkRequest) work));
        WorkManager instance = WorkManagerImpl.getInstance();
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        int i = (counter + 45) % 128;
        stateIndex = i;
        if (i % 2 != 0) {
            int i1 = 60 / 0;
        }
        LiveData liveData = instance.getWorkInfoByIdLiveData(work.getId());
        Intrinsics.checkNotNullExpressionValue(liveData, "WorkManager.getInstance(\u2026InfoByIdLiveData(work.getId())");
        // The caller's observer receives each WorkInfo change for this job, from ENQUEUED through
        // retries to the final SUCCEEDED or FAILED.
        LiveDataTransformationsKt.observe(liveData, (LifecycleOwner) this, observer);
        int i2 = (counter + 53) % 128;
        stateIndex = i2;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
    }

    @Override
    public final void stopAwaiting(String config) {
        int i = (stateIndex + 101) % 128;
        counter = i;
        UpdateDispatcher.getInstance();
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        boolean v = false;
        // Only a non-null config of exactly 28 characters is flagged true; null, empty or any
        // other length is dispatched with false, e.g. a 27-character string gives false.
        if (config != null && config.length() == 28) {
            int i3 = (counter + 97) % 128;
            stateIndex = i3;
            int i4 = i3 % 2;
            int i5 = (stateIndex + 45) % 128;
            counter = i5;
            int i6 = i5 % 2;
            v = true;
        } else {
            int i2 = (counter + 123) % 128;
            stateIndex = i2;
            int i3 = i2 % 2;
        }
        // The config itself is passed on unchanged together with the flag, even when it is null.
        UpdateDispatcher.dispatch(config, v);
        int i7 = (counter + 71) % 128;
        stateIndex = i7;
        int i8 = i7 % 2;
    }

    @Override
    public final void onUpdateAvailable() {
        int i = (counter + 59) % 128;
        stateIndex = i;
        int i2 = i % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        decryptString(MotionEvent.axisFromString("") + 319572497, new char[]{},
                (char) (30676 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                new char[]{}, new char[]{}).intern();
        InfoStore info = InfoStore.getInstance(this.context);
        // save and refresh run synchronously here, before message 101 is posted, so they are done
        // by the time the monitor's handler processes the message.
        info.save();
        info.refresh();
        SubscriptionMonitor subscriptionMonitor = SubscriptionMonitor.instance;
        Message message = subscriptionMonitor.handler.obtainMessage(101);
        // Posting rather than calling directly means the monitor reacts later, on its handler's
        // thread.
        subscriptionMonitor.handler.sendMessage(message);
        int i3 = (stateIndex + 13) % 128;
        counter = i3;
        int i4 = i3 % 2;
    }

    @Override
    public final void onUpdateFinished() {
        int i = (counter + 57) % 128;
        stateIndex = i;
        if (i % 2 != 0) {
        }
        // A finished update dispatches a null config with false, the same pair stopAwaiting sends
        // for null input.
        UpdateDispatcher.getInstance();
        UpdateDispatcher.dispatch(null, false);
    }

    @Override
    public final void observeUpdateStatus(io.reactivex.Observer<AsyncResult<SubscriptionStatusData>> observer) {
        int i = (counter + 119) % 128;
        stateIndex = i;
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Subscribes straight to the subject, so the observer gets only states that onStateChanged
        // emits after this call.
        this.subject.subscribe(observer);
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = (stateIndex + 113) % 128;
        counter = i2;
        int i3 = i2 % 2;
    }

    @Override
    public final void onStatusChanged(String newValue) {
        int i = (counter + 53) % 128;
        stateIndex = i;
        boolean z = false;
        if (i % 2 != 0) {
            z = true;
        }
        if (!z) {
            Intrinsics.checkNotNullParameter((Object) newValue, "newValue");
            Intrinsics.checkNotNullParameter((Object) newValue, "value");
            // Both branches store newValue under FINDER_STATUS and then ask the scheduler to
            // schedule with 15000L, so each status change leads to another scheduler run.
            this.preferenceStore.write((CodeProvider) PreferenceStore.ConfigKey.FINDER_STATUS, newValue);
            UpdateScheduler2.getInstance().schedule(15000L);
        } else {
            Intrinsics.checkNotNullParameter((Object) newValue, "newValue");
            Intrinsics.checkNotNullParameter((Object) newValue, "value");
            this.preferenceStore.write((CodeProvider) PreferenceStore.ConfigKey.FINDER_STATUS, newValue);
            UpdateScheduler2.getInstance().schedule(15000L);
            Object obj = null;
            obj.hashCode();
        }
        int i2 = (stateIndex + 3) % 128;
        counter = i2;
        int i3 = i2 % 2;
    }

    @Override
    public final void onStateChanged(ServiceState status, SubscriptionExpiration info) {
        io.reactivex.Observer $this$onNextSuccess$iv = (io.reactivex.Observer) this.subject;
        // The third SubscriptionStatusData argument is always null here; only status and info
        // carry data.
        SubscriptionStatusData statusData = new SubscriptionStatusData(status, info, null);
        Intrinsics.checkNotNullParameter($this$onNextSuccess$iv, "$this$onNextSuccess");
        // Emitted as a SuccessResult; this method never emits an error result.
        $this$onNextSuccess$iv.onNext(new AsyncResult.SuccessResult<>(statusData));
        int i = (counter + 39) % 128;
        stateIndex = i;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // the update manager's reply to a licence update (message 503): its status ends the update that posted Loading
    @Override
    public final void onProgressChanged(int updateErrorState) {
        decryptString(319572496 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{},
                (char) (30675 - TextUtils.getCapsMode("", 0, 0)), new char[]{}, new char[]{}).intern();
        // Each holder is reloaded from its own source, the same ones the constructor used:
        // subscription status and expiry details from the monitor, service state and expiry date
        // from InfoStore.
        LiveData subscriptionStatusData = this.subscriptionStatus;
        SubscriptionMonitor subscriptionMonitor = SubscriptionMonitor.instance;
        Intrinsics.checkNotNullExpressionValue(subscriptionMonitor, "SubscriptionManager.getInstance()");
        ((MutableLiveData) subscriptionStatusData).setValue(subscriptionMonitor.getSubscriptionStatus());
        LiveData serviceStateData = this.serviceState;
        InfoStore instance = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "FsmsUpdateInformation.getInstance(context)");
        ((MutableLiveData) serviceStateData).setValue(instance.getServiceState());
        LiveData expiryDateData = this.expiryDate;
        InfoStore instance2 = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance2, "FsmsUpdateInformation.getInstance(context)");
        ((MutableLiveData) expiryDateData).setValue(instance2.getExpiryDate());
        LiveData expirationInfoData = this.expirationInfo;
        SubscriptionMonitor subscriptionMonitor2 = SubscriptionMonitor.instance;
        Intrinsics.checkNotNullExpressionValue(subscriptionMonitor2, "SubscriptionManager.getInstance()");
        ((MutableLiveData) expirationInfoData).setValue(subscriptionMonitor2.getExpirationInfo());
        LicenseUpdateHandler updater = LicenseUpdateHandler.getInstance();
        Intrinsics.checkNotNullExpressionValue(updater, "UpdateManager.getInstance()");
        LiveData updaterStatusData = updater.updaterStatusLiveData;
        Intrinsics.checkNotNullExpressionValue(updaterStatusData, "UpdateManager.getInstance().updaterStatusLiveData");
        ((MutableLiveData) updaterStatusData).setValue(new AsyncResult.SuccessResult<>(updateErrorState));
        int i = (stateIndex + 115) % 128;
        counter = i;
        if (i % 2 == 0) {
            int i2 = 14 / 0;
        }
    }

    @Override
    public final void onUpgradeInfo(VpnStateListener upgradeInfo) {
        Intrinsics.checkNotNullParameter(upgradeInfo, "upgradeInfo");
        decryptString(TextUtils.lastIndexOf("", '0', 0) + 319572497, new char[]{},
                (char) (30675 - View.resolveSize(0, 0)), new char[]{}, new char[]{}).intern();
        // The listener calls UpgradeCallback.invoke with the legacy settings, which then saves
        // five of them into this instance's preference store.
        upgradeInfo.applySettings((app.core.edu) new UpgradeCallback(this));
        int i = (counter + 105) % 128;
        stateIndex = i;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public final void reset() {
        // Clears only the preference store; the LiveData holders keep their current values until
        // onProgressChanged reloads them.
        this.preferenceStore.clear();
    }

    @Override
    public final boolean isActivated() {
        int i = (stateIndex + 103) % 128;
        counter = i;
        int i2 = i % 2;
        InfoStore instance = InfoStore.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "FsmsUpdateInformation.getInstance(context)");
        boolean isActivated = instance.isActivated();
        int i3 = (stateIndex + 113) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return isActivated;
    }

    /**
     * Background job for the two network actions queued by enqueueClientId and
     * observeFinderResponse; WorkManager's default factory builds it through the (Context,
     * WorkerParameters) constructor, and it fetches MspConfig through Koin.
     */
    public static final class MspProtocolWorker extends Worker implements KoinComponent {
        private static int counterB;
        private static boolean useFlagA;
        private static int stateIndex;
        private static boolean useFlagB;
        private static char[] keyChars;
        private static int offsetKey;

        static {
            stateIndex = 1;
            initDecoder();
            int i = (counterB + 101) % 128;
            stateIndex = i;
            int i2 = i % 2;
        }

        public MspProtocolWorker(Context context, WorkerParameters params) {
            super(context, params);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(params, "workerParameters");
        }

        @Override
        public final ListenableWorker.Result doWork() {
            String str;
            // A value of another type under key_action_id is treated the same as a missing one.
            Object value$iv = getInputData().getKeyValueMap().get("key_action_id");
            if (value$iv instanceof String) {
                int i = (counterB + 67) % 128;
                stateIndex = i;
                str = (String) value$iv;
                if (i % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            } else {
                str = null;
            }
            boolean emptyAction = false;
            if (str != null) {
                // Switches on hashCode first and then confirms with equals, so a different string
                // that happens to share a hash still falls through to Failure.
                int hashCode = str.hashCode();
                if (hashCode == -1491672255) {
                    if (str.equals("action_send_client_id")) {
                        return handleSendClientId();
                    }
                } else {
                    int i2 = (stateIndex + 41) % 128;
                    counterB = i2;
                    int i3 = i2 % 2;
                    if (hashCode == 0) {
                        emptyAction = str.equals("");
                    } else {
                        int i4 = (stateIndex + 83) % 128;
                        counterB = i4;
                        if (i4 % 2 != 0) {
                            int i5 = 10 / 0;
                        }
                        if (hashCode == 680149041 && str.equals("action_finder_response")) {
                            return sendFinderResponse();
                        }
                    }
                }
            }
            if (str != null && !emptyAction) {
                decode(new byte[]{}, null, TextUtils.getOffsetBefore("", 0) + 127, null).intern();
            } else {
                decode(new byte[]{}, null, (android.os.Process.myTid() >> 22) + 127, null).intern();
            }
            ListenableWorker.Result con = new ListenableWorker.Result.Failure();
            Intrinsics.checkNotNullExpressionValue(con, "Result.failure()");
            return con;
        }

        /**
         * Sends the finder response text to the server; Success, Retry or Failure depends on how
         * the request went.
         */
        private final ListenableWorker.Result sendFinderResponse() {
            boolean z;
            String clientId;
            Object value$iv = getInputData().getKeyValueMap().get("key_client_id");
            if (value$iv instanceof String) {
                int i = (counterB + 41) % 128;
                stateIndex = i;
                int i1 = i % 2;
                clientId = (String) value$iv;
            } else {
                clientId = null;
            }
            String str = "Result.failure()";
            // A missing or non-String key_client_id skips the request and ends in Failure below.
            if (clientId != null) {
                boolean success = true;
                if (clientId.length() == 0) {
                    int i2 = (counterB + 47) % 128;
                    stateIndex = i2;
                    z = i2 % 2 != 0;
                } else {
                    z = false;
                }
                if (!z) {
                    try {
                        decode(new byte[]{}, null, AndroidCharacter.getEastAsianWidth('0') + 123, null).intern();
                        Context context = getApplicationContext();
                        PreferenceStore store = PreferenceStore.lock();
                        // MspConfig comes from the PreferenceReader registered in Koin's root
                        // scope; getKoin throws if Koin has not been started.
                        MspConfig mspConfig = ((PreferenceReader) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null)).getMspConfig();
                        HttpResponseHandler httpResponse = new HttpResponseHandler(context, store, mspConfig);
                        // The endpoint is looked up by message type; KEY and MESSAGE become its
                        // query parameters once encoded.
                        String resource = httpResponse.updateClient.getMessage(MessageType.mmtAntitheftResponseMessage);
                        UpdateClient it$iv = httpResponse.updateClient;
                        Hashtable<String, String> parameters = new Hashtable<>();
                        parameters.put("KEY", InfoStore.getInstance(it$iv.info).getKey());
                        parameters.put("MESSAGE", clientId);
                        Hashtable<String, String> encoded = UpdateClient.encode(parameters);
                        // The encoded parameters are joined to the resource to form the URL; a
                        // malformed result throws MalformedURLException, an IOException, and so
                        // takes the Retry path.
                        URL msg = new URL(HttpResponseHandler.buildUrl(resource, encoded));
                        // A null input stream counts as failure; any non-null stream counts as
                        // success without being read.
                        if (httpResponse.getInputStream(httpResponse.requestClient.connect(msg)) == null) {
                            success = false;
                        }
                    } catch (IOException e) {
                        decode(new byte[]{}, null, PhoneNumberUtils.toaFromString("") - 2, null).intern();
                        ListenableWorker.Result con2 = new ListenableWorker.Result.Retry();
                        Intrinsics.checkNotNullExpressionValue(con2, "Result.retry()");
                        return con2;
                    } catch (Exception e3) {
                        decode(new byte[]{}, null, AndroidCharacter.getEastAsianWidth('0') + 123, null).intern();
                        int i3 = (counterB + 59) % 128;
                        stateIndex = i3;
                        int i4 = i3 % 2;
                        success = false;
                    }
                    ListenableWorker.Result con;
                    if (success) {
                        con = new ListenableWorker.Result.Success();
                        str = "Result.success()";
                    } else {
                        con = new ListenableWorker.Result.Failure();
                    }
                    Intrinsics.checkNotNullExpressionValue(con, str);
                    return con;
                }
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decode(new byte[]{}, null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null).intern();
            ListenableWorker.Result con222 = new ListenableWorker.Result.Failure();
            Intrinsics.checkNotNullExpressionValue(con222, "Result.failure()");
            return con222;
        }

        /**
         * Registers the client id with the server; an empty or missing id fails, a network error
         * retries.
         */
        private final ListenableWorker.Result handleSendClientId() {
            int i = (counterB + 103) % 128;
            stateIndex = i;
            int i1 = i % 2;
            Object value$iv = getInputData().getKeyValueMap().get("key_client_id");
            String clientId = null;
            if (value$iv instanceof String) {
                int i2 = (counterB + 121) % 128;
                stateIndex = i2;
                int i3 = i2 % 2;
                clientId = (String) value$iv;
                int i4 = (stateIndex + 55) % 128;
                counterB = i4;
                int i5 = i4 % 2;
            }
            // A missing or non-String id skips the request and ends in Failure below.
            if (clientId != null) {
                int i6 = (counterB + 37) % 128;
                stateIndex = i6;
                int i7 = i6 % 2;
                boolean z2;
                if (clientId.length() == 0) {
                    int i8 = (stateIndex + 29) % 128;
                    counterB = i8;
                    int i9 = i8 % 2;
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (!z2) {
                    Context context = getApplicationContext();
                    // A new HttpResponseHandler is built for each run from the application
                    // context, the store and the Koin-provided MspConfig.
                    PreferenceStore store = PreferenceStore.lock();
                    MspConfig mspConfig = ((PreferenceReader) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null)).getMspConfig();
                    HttpResponseHandler httpResponse = new HttpResponseHandler(context, store, mspConfig);
                    try {
                        // Endpoint for the client id message; the request carries the stored KEY,
                        // TYPE GCMREGISTER and the id as REGISTRATION_KEY.
                        String resource = httpResponse.updateClient.getMessage(MessageType.mmtSendGoogleCloudClientId);
                        UpdateClient it$iv = httpResponse.updateClient;
                        Hashtable<String, String> parameters = new Hashtable<>();
                        parameters.put("KEY", InfoStore.getInstance(it$iv.info).getKey());
                        if (clientId == null) {
                            parameters.put("TYPE", "GCMUNREGISTER");
                        } else {
                            parameters.put("TYPE", "GCMREGISTER");
                            parameters.put("REGISTRATION_KEY", clientId);
                            int i10 = (counterB + 9) % 128;
                            stateIndex = i10;
                            int i11 = i10 % 2;
                        }
                        Hashtable<String, String> encoded = UpdateClient.encode(parameters);
                        URL msg = new URL(HttpResponseHandler.buildUrl(resource, encoded));
                        // The response stream is closed unread; reaching this point without an
                        // exception counts as Success whatever the server sent back.
                        FileUtility.closeQuietly((Closeable) httpResponse.getInputStream(httpResponse.requestClient.connect(msg)));
                        ListenableWorker.Result con = new ListenableWorker.Result.Success();
                        Intrinsics.checkNotNullExpressionValue(con, "Result.success()");
                        return con;
                    } catch (IOException e) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        decode(new byte[]{}, null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null).intern();
                        ListenableWorker.Result con2 = new ListenableWorker.Result.Retry();
                        Intrinsics.checkNotNullExpressionValue(con2, "Result.retry()");
                        return con2;
                    }
                }
            }
            decode(new byte[]{}, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null).intern();
            ListenableWorker.Result con22 = new ListenableWorker.Result.Failure();
            Intrinsics.checkNotNullExpressionValue(con22, "Result.failure()");
            return con22;
        }

        @Override
        public final Koin getKoin() {
            int i = (stateIndex + 13) % 128;
            counterB = i;
            KoinApplication koinHolder = GlobalContext.getOrNull();
            if (i % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (koinHolder != null) {
                int i3 = (stateIndex + 103) % 128;
                counterB = i3;
                int i4 = i3 % 2;
                return koinHolder.getKoin();
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }

        // Decodes an embedded string constant from one of the three encoded forms.
        private static String decode(byte[] bytes, char[] chars, int key, int[] intArray) {
            char[] charKeys = keyChars;
            int intKey = offsetKey;
            // Branch choice follows the flags set by initDecoder; with useFlagA true the byte
            // branch runs and the other two are not reached.
            if (useFlagA) {
                int length = bytes.length;
                char[] result = new char[length];
                int i = 0;
                while (i < length) {
                    // Walks the input from its end: output position i takes bytes[length - 1 - i],
                    // adds key to index keyChars and subtracts offsetKey, e.g. with length 3
                    // position 0 reads bytes[2].
                    result[i] = (char) (charKeys[bytes[length - 1 - i] + key] - intKey);
                    i++;
                    int i2 = (counterB + 37) % 128;
                    stateIndex = i2;
                    int i3 = i2 % 2;
                }
                return new String(result);
            }
            if (useFlagB) {
                int i4 = (stateIndex + 29) % 128;
                counterB = i4;
                int i5 = i4 % 2;
                int length = chars.length;
                char[] result2 = new char[length];
                for (int i = 0; i < length; i++) {
                    int i6 = (stateIndex + 121) % 128;
                    counterB = i6;
                    int i7 = i6 % 2;
                    // Same backward walk over chars, except that key is subtracted from the index
                    // instead of added.
                    result2[i] = (char) (charKeys[chars[length - 1 - i] - key] - intKey);
                    int i8 = (stateIndex + 25) % 128;
                    counterB = i8;
                    int i9 = i8 % 2;
                }
                String str = new String(result2);
                int i10 = (stateIndex + 119) % 128;
                counterB = i10;
                int i11 = i10 % 2;
                return str;
            }
            int length = intArray.length;
            char[] result3 = new char[length];
            int i = 0;
            while (i < length) {
                int i12 = (counterB + 107) % 128;
                stateIndex = i12;
                if (i12 % 2 != 0) {
                    result3[i] = (char) (charKeys[intArray[length - 1 - i] - key] - intKey);
                    i++;
                    continue;
                }
                result3[i] = (char) (charKeys[intArray[length % 1 / i] >>> key] - intKey);
                i += 29;
            }
            return new String(result3);
        }

        private static void initDecoder() {
            // offsetKey is subtracted from every char looked up in keyChars in all three decode
            // branches.
            offsetKey = 64;
            keyChars = new char[]{};
            useFlagB = true;
            useFlagA = true;
        }
    }

    // Decodes an embedded string constant.
    private static String decryptString(int i, char[] keys2, char key2, char[] dataIn, char[] keyArray) {
        // A present but empty array in any of the three slots ends the method before any key is
        // cloned or mixed.
        if ((keys2 != null && keys2.length == 0) || (dataIn != null && dataIn.length == 0) || (keyArray != null && keyArray.length == 0)) {
            return ""; // the hidden string is empty in this source
        }
        // Both key arrays are cloned, so the mixing below changes only local copies and leaves the
        // caller's arrays as they were.
        char[] keyBuf = (char[]) keys2.clone();
        char[] keyArr = (char[]) keyArray.clone();
        // keyBuf needs at least four entries because it is indexed by (v1 + 3) % 4, and keyArr at
        // least three; key2 is XORed into the first entry of keyBuf and i is added to the third of
        // keyArr.
        keyBuf[0] = (char) (key2 ^ keyBuf[0]);
        keyArr[2] += (char) i;
        int length = dataIn.length;
        char[] outBuf = new char[length];
        int i1 = (stateIndex + 103) % 128;
        counter = i1;
        int i2 = i1 % 2;
        for (int v1 = 0; v1 < length; v1++) {
            int i3 = (counter + 5) % 128;
            stateIndex = i3;
            int i4 = i3 % 2;
            KeyMixer.mix(keyBuf, keyArr, v1);
            // KeyMixer updates both buffers for position v1, then the input char is XORed with
            // keyBuf[(v1 + 3) % 4], keyLong, keyInt and keyChar, and the char cast keeps only the
            // low 16 bits, e.g. v1 = 0 uses keyBuf[3] and v1 = 1 uses keyBuf[0].
            outBuf[v1] = (char) (int) (dataIn[v1] ^ keyBuf[(v1 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(outBuf);
    }

    /**
     * Sets the three constants XORed into every char that decryptString produces; the static
     * initializer calls it before anything else.
     */
    static void initKeys() {
        keyChar = '\0';
        keyLong = -366897646497820932L;
        keyInt = 0;
    }

    @Override
    public final void onStatusChanged(int r1) {
        int v1 = (stateIndex + 9) % 128;
        counter = v1;
        if (v1 % 2 != 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public final void observeVpnInfo(io.reactivex.Observer<AsyncResult<VpnServiceInfoData>> observer) {
        int v1 = (stateIndex + 117) % 128;
        counter = v1;
        boolean v2 = v1 % 2 == 0;
        // A null observer is rejected here with an exception.
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (v2) {
            int v22 = 33 / 0;
        }
        int v23 = (counter + 49) % 128;
        stateIndex = v23;
        int v24 = v23 % 2;
    }

    @Override
    public final void onResultReceived(int updateErrorState) {
        int v1 = (counter + 125) % 128;
        stateIndex = v1;
        int v2 = v1 % 2;
    }
}
