/*
 * Registers and unregisters this device with a push registrar by handing the work to a WorkManager
 * job and watching the job's outcome. registerClientId and unregisterClientId build a
 * OneTimeWorkRequest whose input Data names an action, and PushWorker.doWork dispatches on that
 * action to an HTTP register or unregister call whose callback releases a latch. The observers
 * then store or clear the push client id in PushClientIdStore, publish results on the optional
 * BehaviorSubject, and pass failures to handleWorkerError. handleWorkerError logs and tracks most
 * errors, while expired credentials set jwtExpired and ask the DoormanClient to reconnect.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.services.push.fcm.FcmManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.AnalyticsTracker;
import app.core.AuthProvider;
import app.core.AsyncResult;
import app.core.CharCodec;
import app.core.ClassReflection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core.ControlStatusProvider;
import kotlin.jvm.internal.StringCompanionObject;
import app.core.DoormanClient;
import app.core.ErrorData;
import app.core.FileLogger;
import app.core.HttpRequest;
import app.core.InjectionComponent;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import androidx.work.ListenableWorker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import app.core.KeyMixer;
import app.core.LiveDataTransformationsKt;

import app.core.NullChecks;
import androidx.work.OneTimeWorkRequest;
import app.core.ParameterSupplier;
import app.core.PushCallback;
import app.core.PushClientIdStore;
import app.core.PushErrorCodeMap;
import app.core.PushRegistration;
import app.core.PushRegistration$4;
import app.core.RequestUtils;
import app.core.RetryBackoff;
import app.core.CodeProvider;
import app.core.StringUtils;
import app.core.UserAgentBuilder;
import io.reactivex.Observer;
import kotlin.jvm.internal.Ref;
import io.reactivex.subjects.BehaviorSubject;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import org.json.JSONObject;

/**
 * Acts as its own LifecycleOwner so that the WorkInfo LiveData observers it registers stay active
 * for as long as this object's registry is STARTED. The instance holds the registration settings
 * that each request copies into the worker's input Data.
 */
public final class PushHelper implements LifecycleOwner {
    private static long decodeKey;
    private static int branchSeed = 1;
    /**
     * Shared instance kept for the static ErrorFactory.createErrorData calls that both the helper
     * and PushWorker make when they build error Data.
     */
    public static final ErrorFactory errorFactory;
    private static int branchState;
    private final Context context;
    private final PushClientIdStore pushSettings;
    private final String pushClientEndpointUrl;
    private final String pushClientAppName;
    /**
     * May be null, since the constructor does not check it. When it is present, each successful
     * registration emits a SuccessResult carrying the new client id, and each handled worker error
     * emits an ErrorResult.
     */
    private final BehaviorSubject<AsyncResult<String>> clientIdSubject;
    private final AnalyticsTracker tracking;
    /**
     * Copied into every register request as key_should_write_pns_id_to_file. PushWorker reads it
     * to decide whether the id it receives is written to a file in external storage.
     */
    private final boolean shouldWritePnsIdToFile;
    private final String tenantId;
    /**
     * Optional. When it is non-null, registration uses the fcmRegisterDoormanAuth action instead
     * of fcmRegister, and handleWorkerError calls its retryConnection when credentials have
     * expired.
     */
    private final DoormanClient doormanClient;
    /**
     * Set to true by handleWorkerError when a worker reports expired credentials. Each
     * registerClientId call resets it to false before any work is scheduled.
     */
    public boolean jwtExpired;
    /**
     * Backs getLifecycle. The constructor moves it to STARTED and no code here changes that state,
     * so observers registered through this owner receive updates right away.
     */
    private final LifecycleRegistry lifecycleRegistry;

    static {
        try {
            initDecodeKey();
            errorFactory = new ErrorFactory((byte) 0);
        } catch (Exception e) {
            throw e;
        }
        int step = branchSeed + 27;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Checks that the non-nullable arguments are not null and stores them. fcmManager is checked
     * but not kept. clientIdSubject and doormanClient are not checked, and later code treats a
     * null value for either one as "feature absent".
     */
    public PushHelper(Context context, PushClientIdStore pushSettings, String pushClientEndpointUrl,
            String pushClientAppName, FcmManager fcmManager, BehaviorSubject<AsyncResult<String>> clientIdSubject,
            AnalyticsTracker tracking, boolean shouldWritePnsIdToFile, String tenantId, DoormanClient doormanClient) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(pushSettings, "pushSettings");
        NullChecks.checkNotNullParameter(pushClientEndpointUrl, "pushClientEndpointUrl");
        NullChecks.checkNotNullParameter(pushClientAppName, "pushClientAppName");
        NullChecks.checkNotNullParameter(fcmManager, "fcmManager");
        NullChecks.checkNotNullParameter(tracking, "tracking");
        NullChecks.checkNotNullParameter(tenantId, "tenantId");
        this.context = context;
        this.pushSettings = pushSettings;
        this.pushClientEndpointUrl = pushClientEndpointUrl;
        this.pushClientAppName = pushClientAppName;
        this.clientIdSubject = clientIdSubject;
        this.tracking = tracking;
        this.shouldWritePnsIdToFile = shouldWritePnsIdToFile;
        this.tenantId = tenantId;
        this.doormanClient = doormanClient;
        jwtExpired = false;
        lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        // LiveData delivers updates only to owners that are at least STARTED, so without this line
        // the WorkInfo observers would never fire.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        jwtExpired = false;
    }

    /**
     * Static accessor that the anonymous WorkInfo observer uses to reach this helper's
     * PushClientIdStore when it saves a newly returned client id.
     */
    public static final PushClientIdStore getPushSettings(PushHelper helper) {
        try {
            int step = branchState + 35;
            branchSeed = step % 128;
            PushClientIdStore settings;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                settings = helper.pushSettings;
                try {
                    int trap = 85 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    settings = helper.pushSettings;
                } catch (Exception e) {
                    throw e;
                }
            }
            int base;
            Exception error;
            try {
                base = branchState;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int next = base + 97;
            int wrapped = next % 128;
            try {
                branchSeed = wrapped;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int parity = next % 2;
            return settings;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static accessor for the optional client-id subject. The caller must handle a null return, as
     * the success observer does, because the constructor allows a null subject.
     */
    public static final BehaviorSubject getClientIdSubject(PushHelper helper) {
        int step = branchSeed + 39;
        branchState = step % 128;
        int parity = step % 2;
        int zero = 0;
        int flag = parity != 0 ? 0 : 1;
        BehaviorSubject<AsyncResult<String>> subject = helper.clientIdSubject;
        if (flag != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = branchState + 91;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            return subject;
        }
        try {
            int length = ((Object[]) null).length;
            return subject;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the registry created in the constructor, which is already STARTED, so every LiveData
     * observe call made with this owner starts delivering right away.
     */
    @Override
    public final Lifecycle getLifecycle() {
        int step = branchState + 99;
        branchSeed = step % 128;
        int parity = step % 2;
        Lifecycle lifecycle = (Lifecycle) lifecycleRegistry;
        int next = branchState + 19;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return lifecycle;
    }

    /**
     * Schedules a background registration of the FCM token clientId with the push registrar,
     * unless nothing has changed and forced is false. headers and params are sent as JSON strings
     * for the doorman flow. On success the returned push client id is stored and published. On
     * failure the worker's output goes to handleWorkerError.
     */
    public final void registerClientId(String clientId, HashMap<String, String> headers,
            HashMap<String, String> params, boolean forced) {
        NullChecks.checkNotNullParameter(clientId, "clientId");
        // The push client id stored by a previous successful registration. It may be empty or null
        // if the device has never registered.
        String pushId = pushSettings.getString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID);
        // Built here only to read its prefs, whose deviceToken entry holds the FCM token last sent
        // to the registrar. The worker builds its own instance.
        PushRegistration registration = new PushRegistration(this.context, pushClientEndpointUrl, pushClientAppName);
        int zero = 0;
        jwtExpired = false;
        int shouldRegister;
        // When not forced, registration can be skipped if the incoming token equals the stored
        // deviceToken and a push client id is already stored. For example, a repeated token "abc"
        // with a saved push id does no work. A forced call always registers.
        if (!forced) {
            int step = branchSeed + 17;
            branchState = step % 128;
            if ((step % 2 != 0
                    ? !(NullChecks.areEqual(clientId, registration.prefs.getString("deviceToken", "")) | true)
                    : !!NullChecks.areEqual(clientId, registration.prefs.getString("deviceToken", "")))
                    && !TextUtils.isEmpty((CharSequence) pushId)) {
                shouldRegister = 0;
            } else {
                shouldRegister = 1;
            }
        } else {
            shouldRegister = 1;
        }
        StringCompanionObject logger = StringCompanionObject.INSTANCE;
        String oldToken = registration.prefs.getString("deviceToken", "");
        NullChecks.checkExpressionValueIsNotNull(String.format("forced(%b), fcm id(%s) old fcm id(%s) push id(%s)",
                Arrays.copyOf(new Object[]{Boolean.valueOf(forced), clientId, oldToken, pushId}, 4)),
                "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        if (shouldRegister != 0) {
            // The job runs only while a network connection is available. Until then it stays
            // enqueued, and the observer sees no terminal state.
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            NullChecks.checkNotNullExpressionValue(constraints,
                    "Constraints.Builder()\n  \u2026\n                .build()");
            Gson codec = new GsonBuilder().create();
            String headersJson;
            // A null map becomes the JSON null literal rather than an absent key, so the worker
            // always finds a String under key_headers.
            if ((headers == null ? 0 : 1) != 1) {
                int step = branchSeed + 1;
                branchState = step % 128;
                if ((step % 2 != 0 ? 96 : 95) != 95) {
                    headersJson = codec.toJson(JsonNull.INSTANCE);
                    try {
                        int trap = 67 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    headersJson = codec.toJson(JsonNull.INSTANCE);
                }
            } else {
                headersJson = codec.toJson(headers, headers.getClass());
            }
            // The same null handling as for headers: a null params map is sent as JSON null.
            // Otherwise the map is serialized using its runtime class.
            String paramsJson = (params == null ? 1 : 0) != 0 ? codec.toJson(JsonNull.INSTANCE)
                    : codec.toJson(params, params.getClass());
            Data.Builder dataBuilder = new Data.Builder();
            // The action string picks the code path in PushWorker.doWork. The doorman variant
            // sends headers and params but no CCR token, and its callback can write the id to a
            // file.
            String actionName = doormanClient != null ? "fcmRegisterDoormanAuth" : "fcmRegister";
            dataBuilder.put("key_action_name", actionName);
            String endpointUrl = pushClientEndpointUrl;
            dataBuilder.put("key_endpoint_url", endpointUrl);
            String appName = pushClientAppName;
            dataBuilder.put("key_app_name", appName);
            // Sent as push_client_id. The worker treats this input as the device (FCM) token, and
            // it returns the registrar's push client id under the same key in its output.
            dataBuilder.put("push_client_id", clientId);
            boolean writeToFile = shouldWritePnsIdToFile;
            dataBuilder.put("key_should_write_pns_id_to_file", writeToFile);
            String tenant = tenantId;
            dataBuilder.put("key_tenant_id", tenant);
            dataBuilder.put("key_headers", headersJson);
            dataBuilder.put("key_params", paramsJson);
            Data inputData = dataBuilder.build();
            Data.toByteArrayInternal(inputData);
            NullChecks.checkNotNullExpressionValue(inputData,
                    "Data.Builder()\n         \u2026\n                .build()");
            // The request is one-shot. If the worker returns Result.retry, WorkManager re-runs it
            // with exponential backoff starting at 10 seconds (10 s, 20 s, 40 s and so on).
            // Meanwhile the observer sees ENQUEUED or RUNNING and does nothing.
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PushWorker.class);
            builder.setConstraints(constraints);
            WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) builder)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS);
            backoffBuilder.setInputData(inputData);
            WorkRequest.Builder inputBuilder = backoffBuilder;
            NullChecks.checkNotNullExpressionValue(inputBuilder,
                    "OneTimeWorkRequest.Build\u2026      .setInputData(data)");
            WorkRequest builtJob = ((OneTimeWorkRequest.Builder) inputBuilder).build();
            NullChecks.checkNotNullExpressionValue(builtJob, "workBuilder.build()");
            WorkRequest work = (OneTimeWorkRequest) builtJob;
            // Fails fast with WorkManager's own guidance when no instance has been initialized,
            // before anything is enqueued.
            WorkManager scheduler = WorkManagerImpl.getInstance();
            if ((scheduler == null ? 1 : zero) != 0) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            int step = branchState + 99;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The job is enqueued before its LiveData is observed. That order is harmless because
            // LiveData replays the latest WorkInfo to a new active observer.
            scheduler.enqueue(Collections.singletonList((WorkRequest) work));
            // Watches this one job by id. Updates go to the observer below as long as this
            // helper's lifecycle stays STARTED.
            LiveData data = WorkManagerImpl.getInstance(this.context).getWorkInfoByIdLiveData(work.getId());
            NullChecks.checkNotNullExpressionValue(data,
                    "WorkManager.getInstance(\u2026InfoByIdLiveData(work.getId())");
            PushHelper helper = this;
            // Handles only the SUCCEEDED and FAILED states and ignores the intermediate ones. The
            // observer is never removed in the code shown, so it keeps listening for later updates
            // to the same id.
            LiveDataTransformationsKt.observe(data, (LifecycleOwner) this, (androidx.lifecycle.Observer) new androidx.lifecycle.Observer() {
                @Override
                public final void onChanged(Object value) {
                    WorkInfo workStatus = (WorkInfo) value;
                    NullChecks.checkNotNullExpressionValue(workStatus, "workStatus");
                    if (workStatus.getState() == WorkInfo.State.SUCCEEDED) {
                        // The worker stores the registrar's client id in its success output. A
                        // missing value, or one that is not a String, is treated as absent.
                        Object rawClientId = workStatus.getOutputData().getKeyValueMap().get("push_client_id");
                        String newClientId;
                        if (rawClientId instanceof String) {
                            newClientId = (String) rawClientId;
                        } else {
                            newClientId = null;
                        }
                        // A success without an id is reported through handleWorkerError as
                        // CLIENT_ID_MISSING (ordinal 6), built with a null throwable text.
                        if (newClientId == null) {
                            PushHelper owner = helper;
                            ErrorFactory factory = PushHelper.errorFactory;
                            PushHelper.handleWorkerError(owner,
                                    ErrorFactory.createErrorData(PushErrorCode.CLIENT_ID_MISSING.ordinal(), (String) null));
                            return;
                        }
                        // The new id is persisted first, so that later registerClientId calls can
                        // compare against it, and only then is it emitted as a SuccessResult on
                        // the subject when a subject exists.
                        PushClientIdStore store = PushHelper.getPushSettings(helper);
                        NullChecks.checkNotNullParameter(newClientId, "clientId");
                        store.putString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID, newClientId);
                        BehaviorSubject subject = PushHelper.getClientIdSubject(helper);
                        if (subject != null) {
                            Observer emitter = (Observer) subject;
                            NullChecks.checkNotNullParameter(emitter, "$this$onNextSuccess");
                            emitter.onNext(new AsyncResult.SuccessResult<>(newClientId));
                            return;
                        }
                    } else if (workStatus.getState() == WorkInfo.State.FAILED) {
                        PushHelper owner = helper;
                        Data outputData = workStatus.getOutputData();
                        NullChecks.checkNotNullExpressionValue(outputData, "workStatus.getOutputData()");
                        PushHelper.handleWorkerError(owner, outputData);
                    }
                }
            });
        }
    }

    /**
     * Removes this device's registration from the push registrar (PushWorker's unregisterPush);
     * once it is gone the stored push client id is cleared, failures go to handleWorkerError.
     */
    public final void unregisterClientId() {
        // Like registration, unregistering waits for connectivity and uses the same 10-second
        // exponential backoff for retries.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build();
        // No push_client_id is sent. The worker reads the device token from its own stored
        // preferences instead.
        Data inputData = new Data.Builder()
                .putString("key_action_name", "unregisterPush")
                .putString("key_endpoint_url", pushClientEndpointUrl)
                .putString("key_app_name", pushClientAppName)
                .putString("key_tenant_id", tenantId)
                .build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PushWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInputData(inputData)
                .build();
        WorkManager scheduler = WorkManager.getInstance(this.context);
        scheduler.enqueue(work);
        LiveDataTransformationsKt.observe(scheduler.getWorkInfoByIdLiveData(work.getId()), (LifecycleOwner) this,
                (androidx.lifecycle.Observer) new androidx.lifecycle.Observer() {
                    @Override
                    public final void onChanged(Object value) {
                        WorkInfo workStatus = (WorkInfo) value;
                        // Returns early when the LiveData delivers no WorkInfo, which can happen
                        // for an id that WorkManager no longer knows.
                        if (workStatus == null) {
                            return;
                        }
                        if (workStatus.getState() == WorkInfo.State.SUCCEEDED) {
                            // Writing null clears the stored push client id, so the next
                            // non-forced registerClientId no longer finds an existing id and
                            // registers again.
                            pushSettings.putString((CodeProvider) PushClientIdStore.ClientIdKey.PUSH_CLIENT_ID, null);
                        } else if (workStatus.getState() == WorkInfo.State.FAILED) {
                            PushHelper.handleWorkerError(PushHelper.this, workStatus.getOutputData());
                        }
                    }
                });
    }

    /**
     * Turns a failed job's output Data into logging, analytics and subject notifications. The
     * key_error integer must be a valid PushErrorCode ordinal from 0 to 9. Any other value makes
     * the values() lookup throw ArrayIndexOutOfBoundsException.
     */
    public static final void handleWorkerError(PushHelper helper, Data data) {
        // Default used when key_error is missing or is not an Integer. That is the case for a
        // Result.failure() with no data, which becomes ordinal 3, UNKNOWN_ERROR.
        int errorCode = PushErrorCode.UNKNOWN_ERROR.ordinal();
        Object rawError = data.getKeyValueMap().get("key_error");
        int marker = rawError instanceof Integer ? 82 : 98;
        JSONObject payload = null;
        if (marker == 82) {
            int step = branchSeed + 17;
            branchState = step % 128;
            if (step % 2 != 0) {
                errorCode = ((Integer) rawError).intValue();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                errorCode = ((Integer) rawError).intValue();
            }
        }
        // Optional detail text, usually String.valueOf of the callback's Throwable. When it is
        // present it is attached to the analytics event as a "message" payload.
        Object rawThrowable = data.getKeyValueMap().get("key_error_throwable");
        String throwableText;
        if ((rawThrowable instanceof String ? 4 : 86) != 86) {
            throwableText = (String) rawThrowable;
        } else {
            throwableText = null;
        }
        PushErrorCode pushError = PushErrorCode.values()[errorCode];
        // The enum ordinal is translated through PushErrorCodeMap.ORDINAL_MAP, and the switch
        // below acts on the mapped number rather than on the ordinal directly. Mapped values
        // outside 1 to 10 fall to the default case and do nothing.
        int mapped = PushErrorCodeMap.ORDINAL_MAP[pushError.ordinal()];
        int zero = 0;
        switch (mapped) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                {
                    // Logs the raw numeric code. For a REGISTER_FAILURE this is "Worker error: 0".
                    StringBuilder builder = new StringBuilder().append("Worker error: ").append(errorCode);
                    FileLogger.log("", decode(new char[]{}).intern(), builder.toString(), true);
                    ErrorData.ErrorCategory category = ErrorData.ErrorCategory.NORMAL;
                    String errorValue = pushError.value;
                    // Builds an ErrorData with category NORMAL, source "push", the numeric code as
                    // a string and the enum's lowercase value. For example, ordinal 6 yields code
                    // "6" and value "client_id_missing".
                    ErrorData errorData = new ErrorData("push", String.valueOf(errorCode), category, errorValue, null);
                    // The payload stays null when the worker supplied no throwable text, and
                    // trackError is then called without extra data.
                    if (throwableText != null) {
                        int step = branchSeed + 81;
                        branchState = step % 128;
                        if (step % 2 != 0) {
                            AnalyticsTracker tracker = helper.tracking;
                            Object[] entries = new Object[2];
                            entries[1] = "message";
                            entries[1] = throwableText;
                            payload = tracker.buildPayload(entries);
                        } else {
                            payload = helper.tracking.buildPayload("message", throwableText);
                        }
                    } else {
                        int step = branchSeed + 115;
                        branchState = step % 128;
                        int parity = step % 2;
                    }
                    helper.tracking.trackError("push_worker_error", payload, errorData, true);
                    // Subscribers receive an ErrorResult wrapping an Exception such as "Push
                    // Worker failed: register_failure". Nothing is emitted when no subject was
                    // supplied.
                    BehaviorSubject<AsyncResult<String>> subject = helper.clientIdSubject;
                    if (subject != null) {
                        Observer emitter = (Observer) subject;
                        StringBuilder messageBuilder = new StringBuilder().append("Push Worker failed: ")
                                .append(pushError.value);
                        Exception failure = new Exception(messageBuilder.toString());
                        NullChecks.checkNotNullParameter(emitter, "$this$onNextError");
                        NullChecks.checkNotNullParameter(failure, "");
                        emitter.onNext(new AsyncResult.ErrorResult(failure));
                    }
                    break;
                }
            // Handles expired credentials separately. Nothing is tracked or emitted for this case:
            // it logs, asks the doorman client (if any) to reconnect, and flags the helper.
            case 10:
                {
                    FileLogger.log("", decode(new char[]{}).intern(), "JWT credentials expired.", true);
                    DoormanClient client = helper.doormanClient;
                    if ((client != null ? 1 : zero) == 1) {
                        client.retryConnection();
                    }
                    // Callers can check this flag to notice that the last registration failed
                    // because of expired JWT credentials. The next registerClientId call clears
                    // it.
                    helper.jwtExpired = true;
                    return;
                }
            default:
                break;
        }
    }

    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return "";
        }
        int step = branchSeed + 73;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 25 : 44;
        int index = 1;
        char seed;
        int length;
        if (marker != 25) {
            seed = encoded[0];
            length = encoded.length - 1;
        } else {
            seed = encoded[0];
            length = encoded.length / 1;
        }
        char[] decoded = new char[length];
        while (index < encoded.length) {
            int next = branchSeed + 25;
            branchState = next % 128;
            if ((next % 2 != 0 ? 64 : 26) != 64) {
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
                index++;
            } else {
                decoded[index - 1] = (char) (int) ((encoded[index] ^ index / seed) * decodeKey);
                index += 34;
            }
            int after = branchState + 51;
            branchSeed = after % 128;
            int parity = after % 2;
        }
        return new String(decoded);
    }

    static void initDecodeKey() {
        decodeKey = 6583958309567541093L;
    }

    /**
     * Throws any Throwable without declaring it, using the unchecked generic cast. The
     * RuntimeException return type lets callers write throw rethrow$(e) so that the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the static helper that packs an error code and optional detail text into WorkManager
     * Data. The worker returns that Data in Result.failure, and handleWorkerError reads it.
     */
    public static final class ErrorFactory {
        private ErrorFactory() {}

        public ErrorFactory(byte marker) {
            this();
        }

        /**
         * Writes errorCode under key_error and the text under key_error_throwable. Passing null
         * text leaves that key without a String value, which handleWorkerError reads as no detail.
         */
        static Data createErrorData(int errorCode, String throwable) {
            Data.Builder builder = new Data.Builder();
            builder.put("key_error", errorCode);
            NullChecks.checkNotNullExpressionValue(builder,
                    "Data.Builder().putInt(Pu\u2026ger.KEY_ERROR, errorCode)");
            builder.put("key_error_throwable", throwable);
            Data data = builder.build();
            Data.toByteArrayInternal(data);
            NullChecks.checkNotNullExpressionValue(data, "data.build()");
            return data;
        }
    }

    /**
     * Ordinals travel as integers through Data between the worker and handleWorkerError, and they
     * are also indexed into PushErrorCodeMap. Reordering or inserting constants changes the
     * meaning of codes that have already been stored or are in flight.
     */
    public enum PushErrorCode {
        REGISTER_FAILURE("register_failure"),
        UNREGISTER_FAILURE("unregister_failure"),
        JWT_CREDENTIALS_EXPIRED("jwt_credentials_expired"),
        UNKNOWN_ERROR("unknown_error"),
        REGISTER_CANCELLED("register_cancelled"),
        UNREGISTER_CANCELLED("unregister_cancelled"),
        CLIENT_ID_MISSING("client_id_missing"),
        ACTION_MISSING("action_missing"),
        UNKNOWN_ACTION("unknown_action"),
        INVALID_PARAMETERS("invalid_parameters");

        /**
         * Lists every constant in declaration order, matching what values() returns.
         */
        private static final PushErrorCode[] ALL_CODES = {PushErrorCode.REGISTER_FAILURE,
                PushErrorCode.UNREGISTER_FAILURE, PushErrorCode.JWT_CREDENTIALS_EXPIRED, PushErrorCode.UNKNOWN_ERROR,
                PushErrorCode.REGISTER_CANCELLED, PushErrorCode.UNREGISTER_CANCELLED, PushErrorCode.CLIENT_ID_MISSING,
                PushErrorCode.ACTION_MISSING, PushErrorCode.UNKNOWN_ACTION, PushErrorCode.INVALID_PARAMETERS};
        /**
         * Lowercase identifier used in ErrorData and in the "Push Worker failed" message text.
         */
        final String value;

        PushErrorCode(String value) {
            this.value = value;
        }
    }

    /**
     * WorkManager worker that performs the actual HTTP registration or unregistration. It blocks
     * its background thread on a CountDownLatch until the asynchronous callback delivers a result,
     * and then turns that result into Success, Failure or Retry. Its dependencies come from the
     * global Koin container through getInjector.
     */
    public static final class PushWorker extends Worker implements InjectionComponent {
        private static long decodeKey;
        private static int decodeMask;
        private static char decodeChar;
        private static int branchSeed = 1;
        private static int branchState;
        /**
         * Set by markRetry when a callback sees an IOException. After the latch opens it takes
         * priority over any stored result and makes the run return Result.retry.
         */
        private boolean retry;
        /**
         * Loaded in doWork from key_should_write_pns_id_to_file, with false as the default. It
         * must be set before a doorman callback calls writePnsIdToFile.
         */
        private boolean writePnsId;

        static {
            try {
                initDecodeKeys();
            } catch (Exception e) {
                throw e;
            }
            int step = branchSeed + 29;
            branchState = step % 128;
            int parity = step % 2;
        }

        /**
         * Lets the static and anonymous callbacks flag this worker for a WorkManager retry. It is
         * usually called for network (IOException) failures.
         */
        public static final void markRetry(PushWorker worker) {
            int step = branchSeed + 45;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                worker.retry = true;
            } else {
                try {
                    worker.retry = true;
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        public PushWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            NullChecks.checkNotNullParameter(context, "context");
            NullChecks.checkNotNullParameter(workerParameters, "workerParameters");
        }

        /**
         * Validates the input, then dispatches on key_action_name. A missing or blank endpoint or
         * app name gives INVALID_PARAMETERS. A null or empty action gives ACTION_MISSING. An
         * unrecognized action gives UNKNOWN_ACTION. The three known actions each return the
         * outcome of their own blocking call.
         */
        @Override
        public final ListenableWorker.Result doWork() {
            try {
                // The endpoint is checked first: it must be a non-blank String. Otherwise control
                // drops to the INVALID_PARAMETERS failure at the end of the method.
                Object rawEndpoint = getInputData().getKeyValueMap().get("key_endpoint_url");
                CharSequence endpoint = (CharSequence) (rawEndpoint instanceof String ? (String) rawEndpoint : null);
                if (((endpoint != null ? 95 : 25) != 95 || StringUtils.isBlank(endpoint) ? 1 : 0) == 0) {
                    Object rawAppName = getInputData().getKeyValueMap().get("key_app_name");
                    String appName;
                    if (rawAppName instanceof String) {
                        int step = branchSeed + 15;
                        branchState = step % 128;
                        int parity = step % 2;
                        appName = (String) rawAppName;
                    } else {
                        appName = null;
                    }
                    // The app name must also be a non-blank String. A null or blank value goes to
                    // the same INVALID_PARAMETERS failure.
                    CharSequence appNameText = (CharSequence) appName;
                    int invalid;
                    if (appNameText != null) {
                        int step = branchState + 33;
                        branchSeed = step % 128;
                        int parity = step % 2;
                        if (!StringUtils.isBlank(appNameText)) {
                            invalid = 0;
                        } else {
                            invalid = 1;
                        }
                    } else {
                        invalid = 1;
                    }
                    if (invalid == 0) {
                        int step = branchSeed + 67;
                        branchState = step % 128;
                        int parity = step % 2;
                        // Read here, before dispatch, so that the doorman success callback can
                        // decide whether to persist the id.
                        Object rawWriteFlag = getInputData().getKeyValueMap().get("key_should_write_pns_id_to_file");
                        writePnsId = rawWriteFlag instanceof Boolean ? ((Boolean) rawWriteFlag).booleanValue() : false;
                        // The FCM device token passed by registerClientId. It may be null, for
                        // example for unregisterPush, which never sends it.
                        Object rawClientId = getInputData().getKeyValueMap().get("push_client_id");
                        String clientId;
                        if (rawClientId instanceof String) {
                            int clientStep = branchSeed + 125;
                            branchState = clientStep % 128;
                            if (clientStep % 2 != 0) {
                                clientId = (String) rawClientId;
                                try {
                                    int trap = 19 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                clientId = (String) rawClientId;
                            }
                        } else {
                            clientId = null;
                        }
                        Object rawAction = getInputData().getKeyValueMap().get("key_action_name");
                        String action;
                        if ((rawAction instanceof String ? 0 : 1) != 0) {
                            action = null;
                        } else {
                            int actionStep = branchState + 55;
                            branchSeed = actionStep % 128;
                            int actionParity = actionStep % 2;
                            action = (String) rawAction;
                        }
                        ListenableWorker.Result.Failure failure;
                        actionCheck: {
                            if (action != null) {
                                // Dispatches the way a Java string switch does: the hash narrows
                                // the candidates and equals confirms the match. A hash collision
                                // without an equals match therefore ends in UNKNOWN_ACTION, not in
                                // a wrong handler.
                                int hashCode = action.hashCode();
                                knownAction: {
                                    if ((hashCode != -950022637 ? 1 : 0) != 0) {
                                        int hashStep = branchSeed + 37;
                                        branchState = hashStep % 128;
                                        doormanCheck: {
                                            if (hashStep % 2 != 0) {
                                                try {
                                                    int length = ((Object[]) null).length;
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                                if (hashCode != -221833567) {
                                                    break doormanCheck;
                                                }
                                            } else if ((hashCode != -221833567 ? 0 : 1) == 0) {
                                                break doormanCheck;
                                            }
                                            if ((action.equals("fcmRegisterDoormanAuth") ? 1 : 0) != 1) {
                                                break knownAction;
                                            }
                                            // Doorman-authenticated registration, which sends
                                            // headers and params instead of a CCR token.
                                            return registerWithDoorman(clientId);
                                        }
                                        if (hashCode != 0) {
                                            // Unregistration runs inline here. It posts the stored
                                            // device token to endpoint/unregister and waits on the
                                            // latch for UnregisterCallback.
                                            if (hashCode == 1356740982 && (action.equals("unregisterPush") ? 0 : 1) != 1) {
                                                Qualifier qualifier = (Qualifier) null;
                                                ParameterSupplier parameters = (ParameterSupplier) null;
                                                UserAgentBuilder userAgentBuilder = (UserAgentBuilder) getInjector().getRootScope()
                                                        .get(ClassReflection.kotlinClassOf(UserAgentBuilder.class),
                                                        qualifier, parameters);
                                                Context appContext = getApplicationContext();
                                                Object rawUnregisterEndpoint = getInputData().getKeyValueMap().get("key_endpoint_url");
                                                String unregisterEndpoint = rawUnregisterEndpoint instanceof String
                                                        ? (String) rawUnregisterEndpoint : null;
                                                Object rawUnregisterApp = getInputData().getKeyValueMap().get("key_app_name");
                                                String unregisterApp = (rawUnregisterApp instanceof String ? 0 : 1) != 0
                                                        ? null : (String) rawUnregisterApp;
                                                String userAgent = userAgentBuilder.build(
                                                        "PUSH/na", null);
                                                PushRegistration registration = new PushRegistration(appContext,
                                                        unregisterEndpoint, unregisterApp, userAgent);
                                                // The callback receives the latch and the result
                                                // holder. This thread blocks until the callback
                                                // counts the latch down, and then reads whatever
                                                // Data the callback left in resultRef.
                                                CountDownLatch latch = new CountDownLatch(1);
                                                Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
                                                resultRef.element = (Data) null;
                                                ControlStatusProvider controlStatus = ((AuthProvider) getInjector().getRootScope()
                                                        .get(ClassReflection.kotlinClassOf(AuthProvider.class),
                                                        qualifier, parameters)).controlStatus();
                                                // The CCR token from the auth provider's control
                                                // status is required for the unregister request. A
                                                // null token aborts the run with
                                                // NullPointerException("ccrToken").
                                                String ccrToken = controlStatus.getCcrToken();
                                                PushCallback<Void> callback = (PushCallback) new UnregisterCallback(
                                                        this, latch, resultRef, controlStatus);
                                                if ((ccrToken != null ? 21 : 67) != 21) {
                                                    throw new NullPointerException("ccrToken");
                                                }
                                                // The token that the last registration saved in the
                                                // registration prefs. Without it there is nothing to
                                                // unregister.
                                                String deviceToken = registration.prefs.getString("deviceToken", "");
                                                if (deviceToken != null && !deviceToken.isEmpty()) {
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("device_token", deviceToken);
                                                    map.put("platform", "GCM");
                                                    okhttp3.Request request = RequestUtils.buildPostRequest(
                                                            RequestUtils.appendPathSegment(registration.endpointUrl, "unregister"),
                                                            map, registration.userAgent, ccrToken, null, null);
                                                    registration.httpClient.enqueue(request, new PushRegistration$4(callback));
                                                } else {
                                                    // An unregistered device is reported through the
                                                    // callback's onFailure, so the normal result
                                                    // handling below still applies.
                                                    callback.onFailure(new RuntimeException("This device is not registered"));
                                                }
                                                latch.await();
                                                ListenableWorker.Result outcome;
                                                // A retry flagged by the callback wins over any
                                                // stored result, and WorkManager re-runs the job
                                                // with backoff.
                                                if (retry) {
                                                    outcome = new ListenableWorker.Result.Retry();
                                                    NullChecks.checkNotNullExpressionValue(outcome, "Result.retry()");
                                                } else {
                                                    Data resultData = (Data) resultRef.element;
                                                    if (resultData != null) {
                                                        Object rawCode = resultData.getKeyValueMap().get("key_error");
                                                        // Success means key_error is absent or equal to -1.
                                                        // For example, result Data with key_error 1
                                                        // (UNREGISTER_FAILURE) becomes a Failure carrying
                                                        // that Data. When there is no Data at all, the
                                                        // result is a bare Failure.
                                                        outcome = (rawCode instanceof Integer ? ((Integer) rawCode).intValue() : -1)
                                                                == -1 ? new ListenableWorker.Result.Success(resultData)
                                                                : new ListenableWorker.Result.Failure(resultData);
                                                    } else {
                                                        outcome = new ListenableWorker.Result.Failure();
                                                        NullChecks.checkNotNullExpressionValue(outcome, "Result.failure()");
                                                    }
                                                }
                                                return outcome;
                                            }
                                        } else if (action.equals("")) {
                                            break actionCheck;
                                        }
                                    } else if (action.equals("fcmRegister")) {
                                        // Standard registration, authenticated with the CCR token.
                                        return register(clientId);
                                    }
                                }
                                decode(ExpandableListView.getPackedPositionType(0L),
                                        new char[]{},
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        new char[]{}, new char[]{}).intern();
                                // Reached for a non-null action that matches none of the known
                                // names, such as "foo".
                                ErrorFactory factory = PushHelper.errorFactory;
                                Data errorData = ErrorFactory.createErrorData(PushErrorCode.UNKNOWN_ACTION.ordinal(),
                                        (String) null);
                                failure = new ListenableWorker.Result.Failure(errorData);
                                NullChecks.checkNotNullExpressionValue(failure,
                                        "Result.failure(createErr\u2026.UNKNOWN_ACTION.ordinal))");
                                return failure;
                            }
                        }
                        decode(KeyEvent.getMaxKeyCode() >> 16, new char[]{},
                                (char) (KeyEvent.getMaxKeyCode() >> 16),
                                new char[]{}, new char[]{}).intern();
                        // Reached when the action is null or equals the empty string.
                        ErrorFactory factory = PushHelper.errorFactory;
                        Data errorData = ErrorFactory.createErrorData(PushErrorCode.ACTION_MISSING.ordinal(),
                                (String) null);
                        failure = new ListenableWorker.Result.Failure(errorData);
                        NullChecks.checkNotNullExpressionValue(failure,
                                "Result.failure(createErr\u2026.ACTION_MISSING.ordinal))");
                        return failure;
                    }
                }
                decode(ExpandableListView.getPackedPositionGroup(0L), new char[]{},
                        (char) (android.os.Process.getGidForName("") + 1),
                        new char[]{}, new char[]{}).intern();
                // Reached when the endpoint or app name is missing or blank.
                ErrorFactory factory = PushHelper.errorFactory;
                Data errorData = ErrorFactory.createErrorData(PushErrorCode.INVALID_PARAMETERS.ordinal(),
                        (String) null);
                ListenableWorker.Result.Failure invalidFailure = new ListenableWorker.Result.Failure(errorData);
                NullChecks.checkNotNullExpressionValue(invalidFailure,
                        "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                return invalidFailure;
            } catch (InterruptedException undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Posts a register request to endpoint/register with the CCR token and waits for
         * RegisterCallback. A blank or null deviceToken gives INVALID_PARAMETERS. A null tenant id
         * or CCR token throws NullPointerException. Otherwise the latched result is turned into
         * Retry, Success with a non-blank push_client_id, CLIENT_ID_MISSING, or Failure.
         */
        private final ListenableWorker.Result register(String deviceToken) throws InterruptedException {
            int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
            char[] keyChars = {};
            int zeroIndex = TextUtils.indexOf("", '0');
            int blank = 1;
            decode(pressedShift, keyChars, (char) (zeroIndex + 1),
                    new char[]{}, new char[]{}).intern();
            Qualifier qualifier = (Qualifier) null;
            ParameterSupplier parameters = (ParameterSupplier) null;
            UserAgentBuilder userAgentBuilder = (UserAgentBuilder) getInjector().getRootScope()
                    .get(ClassReflection.kotlinClassOf(UserAgentBuilder.class), qualifier, parameters);
            Context appContext = getApplicationContext();
            Object rawEndpoint = getInputData().getKeyValueMap().get("key_endpoint_url");
            String endpointUrl;
            if (rawEndpoint instanceof String) {
                int step = branchState + 41;
                branchSeed = step % 128;
                int parity = step % 2;
                endpointUrl = (String) rawEndpoint;
            } else {
                endpointUrl = null;
            }
            Object rawAppName = getInputData().getKeyValueMap().get("key_app_name");
            String appName;
            if (rawAppName instanceof String) {
                int step = branchState + 7;
                branchSeed = step % 128;
                int parity = step % 2;
                appName = (String) rawAppName;
            } else {
                appName = null;
            }
            String userAgent = userAgentBuilder.build("PUSH/na", null);
            // A registration instance built inside the worker with the injected user agent. Its
            // prefs supply the previously registered token.
            PushRegistration registration = new PushRegistration(appContext, endpointUrl, appName, userAgent);
            CharSequence token = (CharSequence) deviceToken;
            // A null or blank token, for example "  ", is rejected before any dependency is
            // resolved or any request is sent.
            if ((token != null && (!StringUtils.isBlank(token) ? 0 : 1) != 1 ? 0 : 1) != 0) {
                decode(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                        new char[]{},
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        new char[]{}, new char[]{}).intern();
                ErrorFactory factory = PushHelper.errorFactory;
                Data errorData = ErrorFactory.createErrorData(PushErrorCode.INVALID_PARAMETERS.ordinal(),
                        (String) null);
                ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure(errorData);
                NullChecks.checkNotNullExpressionValue(failure,
                        "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                return failure;
            }
            Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
            resultRef.element = (Data) null;
            ControlStatusProvider controlStatus = ((AuthProvider) getInjector().getRootScope()
                    .get(ClassReflection.kotlinClassOf(AuthProvider.class), qualifier, parameters)).controlStatus();
            String ccrToken = controlStatus.getCcrToken();
            CountDownLatch latch = new CountDownLatch(1);
            Object rawTenant = getInputData().getKeyValueMap().get("key_tenant_id");
            String tenantId;
            if ((rawTenant instanceof String ? 82 : 50) != 50) {
                tenantId = (String) rawTenant;
            } else {
                tenantId = null;
            }
            // The callback receives the result holder and the latch. After the latch opens,
            // whatever Data it stored decides the outcome below.
            PushCallback<String> callback = (PushCallback) new RegisterCallback(this, resultRef, latch,
                    controlStatus);
            // A missing key_tenant_id aborts the run with NullPointerException instead of sending
            // a request without a tenant.
            if ((tenantId != null ? 32 : 28) != 32) {
                throw new NullPointerException("tenantId");
            }
            if (ccrToken == null) {
                throw new NullPointerException("ccrToken");
            }
            int step = branchSeed + 95;
            branchState = step % 128;
            int parity = step % 2;
            if (deviceToken == null) {
                throw new NullPointerException("deviceToken");
            }
            Map<String, String> map = new HashMap<>();
            map.put("product", registration.appName);
            map.put("tenant_id", tenantId);
            map.put("device_token", deviceToken);
            // Sends the previously registered token (empty if none) together with the new one, so
            // the registrar can replace the old registration.
            map.put("old_device_token", registration.prefs.getString("deviceToken", ""));
            map.put("platform", "GCM");
            // The two null arguments fill the header and parameter slots that registerWithDoorman
            // uses. This path authenticates with ccrToken instead.
            registration.register(deviceToken,
                    RequestUtils.appendPathSegment(registration.endpointUrl, "register"),
                    map, registration.userAgent, ccrToken, null, null, callback);
            // Blocks the worker thread until the callback counts the latch down. If the callback
            // never counts down, the run waits indefinitely.
            latch.await();
            if (retry) {
                ListenableWorker.Result.Retry retryOutcome = new ListenableWorker.Result.Retry();
                NullChecks.checkNotNullExpressionValue(retryOutcome, "Result.retry()");
                return retryOutcome;
            }
            Data resultData = (Data) resultRef.element;
            ListenableWorker.Result outcome;
            // key_error that is absent or equal to -1 counts as a registrar success. A success
            // must also carry a non-blank push_client_id, or it becomes CLIENT_ID_MISSING. For
            // example, {push_client_id:"p1"} gives Success, {} gives CLIENT_ID_MISSING, and
            // {key_error:0} gives Failure.
            if ((resultData != null ? 1 : 0) != 0) {
                Object rawCode = resultData.getKeyValueMap().get("key_error");
                if ((rawCode instanceof Integer ? ((Integer) rawCode).intValue() : -1) == -1) {
                    Object rawNewId = resultData.getKeyValueMap().get("push_client_id");
                    CharSequence newId = (CharSequence) (rawNewId instanceof String ? (String) rawNewId : null);
                    if ((newId != null ? 1 : 0) != 0) {
                        int idStep = branchSeed + 99;
                        branchState = idStep % 128;
                        if (idStep % 2 != 0 ? !StringUtils.isBlank(newId) : !StringUtils.isBlank(newId)) {
                            blank = 0;
                        }
                    }
                    // blank starts at 1 and is cleared only when a non-blank id was found.
                    if (blank != 0) {
                        ErrorFactory factory = PushHelper.errorFactory;
                        Data errorData = ErrorFactory.createErrorData(PushErrorCode.CLIENT_ID_MISSING.ordinal(),
                                (String) null);
                        outcome = new ListenableWorker.Result.Failure(errorData);
                    } else {
                        outcome = new ListenableWorker.Result.Success(resultData);
                    }
                } else {
                    outcome = new ListenableWorker.Result.Failure(resultData);
                }
            } else {
                outcome = new ListenableWorker.Result.Failure();
                NullChecks.checkNotNullExpressionValue(outcome, "Result.failure()");
            }
            return outcome;
        }

        /**
         * Registers the device token through endpoint/register using the serialized headers and
         * params from the input, with no CCR token. An inline callback records the result and may
         * write the id to a file. The result is then mapped exactly as in register: Retry,
         * Success, CLIENT_ID_MISSING, or Failure.
         */
        private final ListenableWorker.Result registerWithDoorman(String deviceToken) throws InterruptedException {
            decode(-1 - TextUtils.indexOf("", '0'), new char[]{},
                    (char) (Color.rgb(0, 0, 0) + 16777216),
                    new char[]{}, new char[]{}).intern();
            Qualifier qualifier = (Qualifier) null;
            ParameterSupplier parameters = (ParameterSupplier) null;
            UserAgentBuilder userAgentBuilder = (UserAgentBuilder) getInjector().getRootScope()
                    .get(ClassReflection.kotlinClassOf(UserAgentBuilder.class), qualifier, parameters);
            Context appContext = getApplicationContext();
            Object rawEndpoint = getInputData().getKeyValueMap().get("key_endpoint_url");
            String endpointUrl = rawEndpoint instanceof String ? (String) rawEndpoint : null;
            Object rawAppName = getInputData().getKeyValueMap().get("key_app_name");
            String appName = rawAppName instanceof String ? (String) rawAppName : null;
            String userAgent = userAgentBuilder.build("PUSH/na", null);
            PushRegistration registration = new PushRegistration(appContext, endpointUrl, appName, userAgent);
            CharSequence token = (CharSequence) deviceToken;
            int invalid;
            tokenCheck: {
                if ((token != null ? 45 : 35) != 35) {
                    int step = branchState + 69;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        boolean isBlank = StringUtils.isBlank(token);
                        try {
                            int trap = 47 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (isBlank) {
                            invalid = 1;
                            break tokenCheck;
                        }
                    } else if (StringUtils.isBlank(token)) {
                        invalid = 1;
                        break tokenCheck;
                    }
                    int next = branchSeed + 9;
                    branchState = next % 128;
                    int parity = next % 2;
                    invalid = 0;
                } else {
                    invalid = 1;
                }
            }
            // A null or blank token fails with INVALID_PARAMETERS before any request is made.
            if (invalid != 0) {
                decode(-1 - MotionEvent.axisFromString(""), new char[]{},
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        new char[]{}, new char[]{}).intern();
                ErrorFactory factory = PushHelper.errorFactory;
                Data errorData = ErrorFactory.createErrorData(PushErrorCode.INVALID_PARAMETERS.ordinal(),
                        (String) null);
                ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure(errorData);
                NullChecks.checkNotNullExpressionValue(failure,
                        "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                return failure;
            }
            Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
            resultRef.element = (Data) null;
            // The JSON text that registerClientId produced, which may be the literal "null". It is
            // passed on to the registration call as is.
            Object rawHeaders = getInputData().getKeyValueMap().get("key_headers");
            String headers;
            if (rawHeaders instanceof String) {
                int step = branchSeed + 9;
                branchState = step % 128;
                if (step % 2 != 0) {
                    headers = (String) rawHeaders;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    headers = (String) rawHeaders;
                }
            } else {
                headers = null;
            }
            Object rawParams = getInputData().getKeyValueMap().get("key_params");
            String params = rawParams instanceof String ? (String) rawParams : null;
            CountDownLatch latch = new CountDownLatch(1);
            Object rawTenant = getInputData().getKeyValueMap().get("key_tenant_id");
            String tenantId;
            if (rawTenant instanceof String) {
                tenantId = (String) rawTenant;
            } else {
                tenantId = null;
            }
            PushWorker thisWorker = this;
            // Records the outcome for the waiting worker thread. Each callback method stores a
            // result, or leaves none, and then counts the latch down once.
            PushCallback<String> callback = (PushCallback) new PushCallback() {
                private static int branchState;
                private static int branchSeed = 1;
                private static long decodeKey = -4828348572832320132L;

                // On success, optionally writes the new id to a file, then stores it under
                // push_client_id so that doWork returns it as the job's output.
                @Override
                public final void onSuccess(Object value) {
                    String newClientId = (String) value;
                    StringCompanionObject logger = StringCompanionObject.INSTANCE;
                    NullChecks.checkExpressionValueIsNotNull(String.format("registered to push, %s",
                            Arrays.copyOf(new Object[]{newClientId}, 1)),
                            "java.lang.String.format(format, *args)");
                    decode(new char[]{}).intern();
                    PushWorker worker = thisWorker;
                    Context workerContext = worker.getApplicationContext();
                    NullChecks.checkNotNullExpressionValue(workerContext, "applicationContext");
                    PushWorker.writePnsIdToFile(worker, workerContext, newClientId);
                    Ref.ObjectRef holder = resultRef;
                    Data.Builder builder = new Data.Builder();
                    builder.put("push_client_id", newClientId);
                    Data output = builder.build();
                    Data.toByteArrayInternal(output);
                    // The Data is placed in the holder before countDown, so the waiting thread
                    // sees it as soon as await returns.
                    holder.element = output;
                    latch.countDown();
                    int step = branchSeed + 75;
                    branchState = step % 128;
                    int parity = step % 2;
                }

                // Extracts the error message for logging, flags a retry for I/O errors and records
                // a REGISTER_FAILURE with the Throwable's string form. A null Throwable is
                // recorded as the text "null".
                @Override
                public final void onFailure(Throwable error) {
                    int step = branchState + 53;
                    branchSeed = step % 128;
                    int even = step % 2 == 0 ? 1 : 0;
                    String message = null;
                    messageCheck: {
                        if (even != 1) {
                            StringCompanionObject logger = StringCompanionObject.INSTANCE;
                            if ((error != null ? 0 : 1) != 0) {
                                break messageCheck;
                            }
                        } else {
                            StringCompanionObject logger = StringCompanionObject.INSTANCE;
                            int missing;
                            try {
                                int length = ((Object[]) null).length;
                                missing = error != null ? 0 : 1;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (missing == 1) {
                                break messageCheck;
                            }
                        }
                        int next = branchState + 113;
                        branchSeed = next % 128;
                        if ((next % 2 == 0 ? 75 : 78) != 78) {
                            message = error.getMessage();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            message = error.getMessage();
                        }
                    }
                    NullChecks.checkExpressionValueIsNotNull(String.format("registration to push failed, %s",
                            Arrays.copyOf(new Object[]{message}, 1)),
                            "java.lang.String.format(format, *args)");
                    decode(new char[]{}).intern();
                    // Network failures are treated as temporary. The retry flag makes the worker
                    // return Result.retry even though failure Data is also stored.
                    if (error instanceof IOException) {
                        PushWorker.markRetry(thisWorker);
                    }
                    Ref.ObjectRef holder = resultRef;
                    ErrorFactory factory = PushHelper.errorFactory;
                    holder.element = ErrorFactory.createErrorData(PushErrorCode.REGISTER_FAILURE.ordinal(),
                            String.valueOf(error));
                    latch.countDown();
                }

                // HTTP error responses. Recognized status codes, among them 403 and 401, record
                // JWT_CREDENTIALS_EXPIRED with text such as "statusCode: 401, message: ...". Any
                // other code leaves the holder null, so the worker returns a bare Failure and
                // handleWorkerError falls back to UNKNOWN_ERROR.
                @Override
                public final void onError(int statusCode, String message) {
                    int step = branchState + 103;
                    branchSeed = step % 128;
                    done: {
                        expired: {
                            if ((step % 2 == 0 ? 87 : 42) != 87) {
                                decode(new char[]{}).intern();
                                if ((statusCode != 403 ? 0 : 1) != 0) {
                                    break expired;
                                }
                            } else {
                                decode(new char[]{}).intern();
                                if (statusCode == 525) {
                                    break expired;
                                }
                            }
                            int next = branchSeed + 115;
                            branchState = next % 128;
                            if ((next % 2 != 0 ? 18 : 79) != 18 ? statusCode != 401 : statusCode != 24725) {
                                break done;
                            }
                        }
                        Ref.ObjectRef holder = resultRef;
                        ErrorFactory factory = PushHelper.errorFactory;
                        holder.element = ErrorFactory.createErrorData(PushErrorCode.JWT_CREDENTIALS_EXPIRED.ordinal(),
                                new StringBuilder().append("statusCode: ").append(statusCode).append(", message: ")
                                .append(message).toString());
                    }
                    // The count-down happens whether or not a result was recorded. Without it the
                    // worker thread would block on await indefinitely.
                    latch.countDown();
                    int after = branchState + 71;
                    branchSeed = after % 128;
                    int parity = after % 2;
                }

                private static String decode(char[] encoded) {
                    if (encoded.length == 0) {
                        return "";
                    }
                    int step = branchSeed + 17;
                    branchState = step % 128;
                    char[] chars;
                    if ((step % 2 != 0 ? 47 : 41) != 47) {
                        chars = CharCodec.decode(decodeKey, encoded);
                    } else {
                        try {
                            chars = CharCodec.decode(decodeKey, encoded);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    int index = 4;
                    while (index < chars.length) {
                        int next = branchSeed + 31;
                        branchState = next % 128;
                        if ((next % 2 != 0 ? 12 : 98) != 12) {
                            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * decodeKey);
                            index++;
                        } else {
                            int quarter = index / 4;
                            chars[index] = (char) (int) ((chars[index] | chars[index / 2]) & (quarter | decodeKey));
                            index += 51;
                        }
                        int after = branchState + 41;
                        branchSeed = after % 128;
                        int parity = after % 2;
                    }
                    return new String(chars, 4, chars.length - 4);
                }
            };
            if ((tenantId != null ? 17 : 13) == 13) {
                throw new NullPointerException("tenantId");
            }
            if (deviceToken == null) {
                throw new NullPointerException("deviceToken");
            }
            Map<String, String> map = new HashMap<>();
            map.put("product", registration.appName);
            map.put("tenant_id", tenantId);
            map.put("device_token", deviceToken);
            map.put("old_device_token", registration.prefs.getString("deviceToken", ""));
            map.put("platform", "GCM");
            String registerUrl = RequestUtils.appendPathSegment(registration.endpointUrl, "register");
            String registrationUserAgent = registration.userAgent;
            Ref.ObjectRef resultHolder = resultRef;
            // Passes null where register supplies ccrToken. Authentication instead relies on the
            // forwarded headers and params.
            registration.register(deviceToken, registerUrl, map, registrationUserAgent, null, headers, params, callback);
            int step = branchSeed + 19;
            branchState = step % 128;
            int parity = step % 2;
            latch.await();
            if (retry) {
                ListenableWorker.Result.Retry retryOutcome = new ListenableWorker.Result.Retry();
                NullChecks.checkNotNullExpressionValue(retryOutcome, "Result.retry()");
                return retryOutcome;
            }
            Data resultData = (Data) resultHolder.element;
            ListenableWorker.Result outcome;
            // When no Data was recorded, the result is a bare Failure. Otherwise the Data is
            // interpreted through its key_error code, with -1 standing in for absent.
            if ((resultData != null ? 67 : 10) != 67) {
                outcome = new ListenableWorker.Result.Failure();
                NullChecks.checkNotNullExpressionValue(outcome, "Result.failure()");
            } else {
                int codeStep = branchSeed + 113;
                branchState = codeStep % 128;
                int errorCode;
                codeCheck: {
                    Object rawCode;
                    if (codeStep % 2 != 0) {
                        rawCode = resultData.getKeyValueMap().get("key_error");
                        boolean isInteger = rawCode instanceof Integer;
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (isInteger) {
                            errorCode = ((Integer) rawCode).intValue();
                            break codeCheck;
                        }
                    } else {
                        rawCode = resultData.getKeyValueMap().get("key_error");
                        if (rawCode instanceof Integer) {
                            errorCode = ((Integer) rawCode).intValue();
                            break codeCheck;
                        }
                    }
                    int fallbackStep = branchSeed + 101;
                    branchState = fallbackStep % 128;
                    int fallbackParity = fallbackStep % 2;
                    errorCode = -1;
                }
                // A -1 code means the callback reported success. The id must still be a non-blank
                // String, or the outcome is CLIENT_ID_MISSING.
                if (errorCode == -1) {
                    Object rawNewId = resultData.getKeyValueMap().get("push_client_id");
                    CharSequence newId = (CharSequence) (rawNewId instanceof String ? (String) rawNewId : null);
                    int blank;
                    if ((newId != null ? 0 : 1) != 1) {
                        int idStep = branchState + 35;
                        branchSeed = idStep % 128;
                        int idParity = idStep % 2;
                        if (!StringUtils.isBlank(newId)) {
                            blank = 0;
                        } else {
                            blank = 1;
                        }
                    } else {
                        blank = 1;
                    }
                    if (blank != 0) {
                        ErrorFactory factory = PushHelper.errorFactory;
                        Data errorData = ErrorFactory.createErrorData(PushErrorCode.CLIENT_ID_MISSING.ordinal(),
                                (String) null);
                        outcome = new ListenableWorker.Result.Failure(errorData);
                    } else {
                        outcome = new ListenableWorker.Result.Success(resultData);
                    }
                } else {
                    outcome = new ListenableWorker.Result.Failure(resultData);
                }
            }
            return outcome;
        }

        /**
         * Does nothing unless the job's write flag is set. With the flag set, a non-empty id
         * replaces the file's contents. A null or empty id deletes the file if it exists. Write
         * errors are caught and only formatted into a message, so they never fail the
         * registration.
         */
        public static final void writePnsIdToFile(PushWorker worker, Context context, String pnsId) {
            if ((worker.writePnsId ? 45 : 82) != 82) {
                int step = branchSeed + 93;
                branchState = step % 128;
                int parity = step % 2;
                String dirPath = null;
                File externalFilesDir;
                if (parity != 0) {
                    externalFilesDir = context.getExternalFilesDir(null);
                    int missing;
                    try {
                        ((PushWorker) null).super$hashCode();
                        missing = externalFilesDir != null ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (missing != 1) {
                        dirPath = externalFilesDir.getAbsolutePath();
                    }
                } else {
                    externalFilesDir = context.getExternalFilesDir(null);
                    if (externalFilesDir != null) {
                        dirPath = externalFilesDir.getAbsolutePath();
                    }
                }
                // The path is the app's external files directory plus "/fsmsdat.txt".
                // getExternalFilesDir can return null, for example when storage is unavailable,
                // and then the directory part is null.
                String filePath = NullChecks.stringPlus(dirPath, "/fsmsdat.txt");
                CharSequence text = (CharSequence) pnsId;
                if (((text != null ? 1 : 0) != 1 || text.length() == 0 ? 1 : 0) == 0) {
                    try {
                        // Opened with append false, so each registration overwrites the previous
                        // id rather than adding to it.
                        Writer writer = new BufferedWriter((Writer) new FileWriter(filePath, false));
                        writer.write(pnsId);
                        writer.close();
                        return;
                    } catch (IOException e) {
                        StringCompanionObject logger = StringCompanionObject.INSTANCE;
                        NullChecks.checkExpressionValueIsNotNull(String.format("exception while writing to file, %s",
                                Arrays.copyOf(new Object[]{e.toString()}, 1)),
                                "java.lang.String.format(format, *args)");
                        int emptyIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        char[] keyChars = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        decode(emptyIndex, keyChars, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                new char[]{}, new char[]{}).intern();
                        return;
                    }
                }
                // Reached only for a null or empty id. It removes a stale file so that an old id
                // is not left behind.
                File file = new File(filePath);
                if ((file.exists() ? 58 : 70) == 58) {
                    file.delete();
                    int next = branchSeed + 51;
                    branchState = next % 128;
                    int nextParity = next % 2;
                }
            }
        }

        /**
         * Resolves the global Koin instance that supplies UserAgentBuilder and AuthProvider. If
         * Koin has not been started, it throws IllegalStateException("KoinApplication has not been
         * started").
         */
        @Override
        public final Koin getInjector() {
            try {
                int step = branchSeed + 123;
                branchState = step % 128;
                int marker = step % 2 != 0 ? 71 : 59;
                int zero = 0;
                started: {
                    KoinApplication application;
                    if (marker != 71) {
                        int missing;
                        try {
                            application = GlobalContext.getOrNull();
                            missing = application != null ? 0 : 1;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (missing == 1) {
                            break started;
                        }
                    } else {
                        application = GlobalContext.getOrNull();
                        int missing;
                        try {
                            ((PushWorker) null).super$hashCode();
                            missing = application != null ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (missing != 0) {
                            break started;
                        }
                    }
                    int base;
                    Exception error;
                    try {
                        base = branchSeed;
                    } catch (Exception e) {
                        error = e;
                        throw error;
                    }
                    int next = base + 37;
                    int wrapped = next % 128;
                    try {
                        branchState = wrapped;
                    } catch (Exception e) {
                        error = e;
                        throw error;
                    }
                    if ((next % 2 == 0 ? 1 : zero) == 0) {
                        try {
                            ((PushWorker) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    try {
                        int after = branchSeed + 77;
                        branchState = after % 128;
                        int parity = after % 2;
                    } catch (Exception e) {
                        error = e;
                        throw error;
                    }
                    // Returns the container of the running KoinApplication. Each call resolves it
                    // again instead of caching it.
                    return application.getKoin();
                }
                throw (Throwable) new IllegalStateException("KoinApplication has not been started".toString());
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static String decode(int offset, char[] keyChars, char seed, char[] encoded, char[] mixChars) {
            if (encoded.length == 0) {
                return "";
            }
            char[] key;
            char[] mix;
            int length;
            char[] decoded;
            int index;
            try {
                key = (char[]) keyChars.clone();
                mix = (char[]) mixChars.clone();
                key[0] = (char) (seed ^ key[0]);
                mix[2] += (char) offset;
                length = encoded.length;
                decoded = new char[length];
                index = 0;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                int one = 1;
                if ((index < length ? 0 : 1) != 0) {
                    String result = new String(decoded);
                    int step = branchState + 121;
                    branchSeed = step % 128;
                    if ((step % 2 != 0 ? 0 : one) != 0) {
                        try {
                            int trap = 91 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return result;
                }
                int step = branchSeed + 97;
                branchState = step % 128;
                if ((step % 2 != 0 ? 72 : 73) != 73) {
                    KeyMixer.mix(key, mix, index);
                    decoded[index] = (char) (int) ((encoded[index] & key[index / 2 % 2] & decodeKey
                            | decodeMask) ^ decodeChar);
                    index += 30;
                    continue;
                }
                KeyMixer.mix(key, mix, index);
                decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ decodeKey
                        ^ decodeMask ^ decodeChar);
                index++;
            }
        }

        static void initDecodeKeys() {
            decodeChar = '\0';
            decodeKey = 0L;
            decodeMask = -1926861814;
        }

        /**
         * The same undeclared rethrow as the outer class's helper. doWork and getInjector use it
         * to let checked exceptions escape methods that do not declare them.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
