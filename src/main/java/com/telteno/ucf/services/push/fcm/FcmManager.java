/*
 * Registers the device for Firebase Cloud Messaging only when Google Play services are available
 * and a sender id is stored. It keeps the issued token, together with the app version it was
 * issued for, in PushClientIdStore, and forwards messages and results to a SessionHandler.
 * register chooses between clearing the stored ids, reusing the stored token, and enqueuing a
 * one-time FcmRegistrationWorker that needs a network connection. enqueueWorker watches that work
 * through LiveData, using this object as an always-STARTED lifecycle owner. Success saves the
 * token or clears the ids after an unregister, and failure goes to reportError. Building a manager
 * also sets it as FcmService's callback and sets FcmService's sender id, under a lock on
 * FcmService.class.
 */
package com.telteno.ucf.services.push.fcm;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.core.AnalyticsTracker;
import androidx.work.BackoffPolicy;
import app.core.PreferenceReader;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Constraints;
import androidx.work.Data;
import app.core.FileLogger;
import app.core.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.KoinComponent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.ListenableWorker;
import app.core.LiveDataTransformationsKt;
import app.core.NetworkType;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import app.core.PushClientIdStore;
import app.core.ResultCallback;
import app.core.SessionHandler;
import app.core.SettingsStore2;
import kotlin.text.StringsKt;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmManager implements LifecycleOwner, ResultCallback {

    private static char[] decodeTable;
    private static int decodeShift;
    private static boolean useByteInput;
    private static boolean useCharInput;

    /**
     * Created in the static block after initStrings has run.
     */
    public static final ErrorData errors;

    private final Context context;
    private final String appVersion;
    /**
     * Receives incoming message bundles, registration outcomes and new client ids.
     */
    private final SessionHandler pushManager;
    private final PushClientIdStore pushSettings;
    private final AnalyticsTracker tracking;
    private final LifecycleRegistry lifecycleRegistry;
    /**
     * Set true just before work is enqueued and reset only when the observed work reaches
     * SUCCEEDED or FAILED, so cancelled work leaves it true.
     */
    private boolean registering;

    static {
        initStrings();
        errors = new ErrorData((byte) 0);
    }

    public FcmManager(Context context,
               PreferenceReader buildConfiguration,
               String currentAppVersion,
               SessionHandler pushManager,
               PushClientIdStore pushSettings,
               AnalyticsTracker tracking)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        Intrinsics.checkNotNullParameter((Object) currentAppVersion, "currentAppVersion");
        Intrinsics.checkNotNullParameter(pushManager, "pushManager");
        Intrinsics.checkNotNullParameter(pushSettings, "pushSettings");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.context = context;
        this.appVersion = currentAppVersion;
        this.pushManager = pushManager;
        this.pushSettings = pushSettings;
        this.tracking = tracking;
        // The registry is held STARTED so the observers added in enqueueWorker stay active and
        // receive every state change; nothing here moves it to DESTROYED, so those observers are
        // never removed automatically.
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

        // Uses the same class lock as setSenderId, so writes to FcmService's shared static fields
        // do not interleave.
        synchronized (FcmService.class) {
            FcmService.callback = this;
        }
        String senderId = pushSettings.get(PushClientIdStore.ClientIdKey.FCM_SENDER_ID);
        // A missing sender id is stored as "", so setSenderId's non-null check passes.
        if (senderId == null) {
            senderId = "";
        }
        setSenderId(senderId);
    }

    /**
     * Static accessor the work observer uses to reach this manager's settings store.
     */
    public static final PushClientIdStore getPushSettings(FcmManager manager) {
        return manager.pushSettings;
    }

    // True when Google Play services report success (0).
    public final boolean needsRegistration() {
        int googleApiAvailability =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        byte[] bytes = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        decodeString(bytes, null, 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null).intern();
        return (googleApiAvailability == 0);
    }

    /** Whether FCM can be used: Google Play services are available. */
    public final boolean isEnabled() {
        return needsRegistration();
    }

    /** Whether a registration worker was enqueued and has not finished yet. */
    public final boolean isRegistering() {
        return registering;
    }

    /**
     * Reads the store on each call, so a sender id saved after construction still counts; both
     * null and "" give false.
     */
    public final boolean hasSenderId() {
        String senderId = this.pushSettings.get(PushClientIdStore.ClientIdKey.FCM_SENDER_ID);
        if (senderId == null) {
            senderId = "";
        }

        return senderId.length() != 0;
    }

    @Override
    public final void onMessage(Bundle bundle) {
        // The bundle goes to pushManager unchanged.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        decodeString(new byte[]{}, null, 126 - TextUtils.indexOf("", '0'), null).intern();
        pushManager.publishBundle(bundle);
    }

    @Override
    public final void onUpdate() {
        if (hasSenderId()) {
            register(true);
        }
    }

    /**
     * Static, so it changes the sender id seen by FcmService for every manager instance.
     */
    public static void setSenderId(String senderId) {
        Intrinsics.checkNotNullParameter((Object) senderId, "senderId");
        synchronized (FcmService.class) {
            FcmService.sender = senderId;
        }
    }

    /**
     * Chooses one of four outcomes. Without Play services or a sender id, it clears the ids and
     * reports failure. With forceUpdate, it clears the ids and fetches a new token. When the
     * stored token is stale, it fetches a new one. Otherwise it reports the stored token. For
     * example, with stored id "t1", stored version "5.1" and current version "5.1", the last
     * branch reports "t1"; once the current version is "5.2", a worker is enqueued instead.
     */
    public final void register(boolean forceUpdate) {
        if (!needsRegistration() || !hasSenderId()) {
            pushSettings.put(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID, (String) null);
            pushSettings.put(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION, (String) null);
            decodeString(new byte[]{}, null, 126 - TextUtils.lastIndexOf("", '0', 0), null).intern();
            // Reports an empty token with the success flag false and enqueues no work, so
            // registering is not changed.
            pushManager.onFcmRegistrationResult("", forceUpdate, false);
        } else if (forceUpdate) {
            // Clearing before enqueueing makes isRegistered false until the worker's token is
            // saved, so a non-forced register call in between would also enqueue work.
            pushSettings.put(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID, (String) null);
            pushSettings.put(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION, (String) null);
            enqueueWorker("fcmRegister");
        } else if (!isRegistered()) {
            enqueueWorker("fcmRegister");
        } else {
            decodeString(new byte[]{}, null, View.combineMeasuredStates(0, 0) + 127, null).intern();
            // isRegistered has just confirmed a non-empty client id, so the null guard below only
            // matters if the store changes in between.
            String clientId = pushSettings.get(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID);
            if (clientId == null) {
                Intrinsics.throwNpe();
            }
            pushManager.onFcmRegistrationResult(clientId, true, true);
        }
    }

    /** Deletes the FCM token (FcmRegistrationWorker's unregisterPush); the stored FCM ids are cleared when it is done. */
    public final void unregister() {
        // If the deletion work ends FAILED, the stored ids are kept and the error goes to
        // reportError.
        enqueueWorker("unregisterPush");
    }

    /**
     * Builds a one-time request for FcmRegistrationWorker that runs only with a connected network
     * and carries the action under key_worker_action. It uses exponential backoff starting at 10
     * seconds, which WorkManager doubles on each retry (10 s, 20 s, 40 s and so on). It then
     * enqueues the request and observes its status by id.
     */
    private void enqueueWorker(String action) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints constraints =
            constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_worker_action", action);
        Data data = dataBuilder.build();
        Data.toByteArrayInternal(data);
        Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026ion)\n            .build()");
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class);
        requestBuilder.setConstraints(constraints);
        WorkRequest.Builder inputBuilder = (OneTimeWorkRequest.Builder) requestBuilder;
        inputBuilder.setInputData(data);
        WorkRequest.Builder workBuilder = ((OneTimeWorkRequest.Builder) inputBuilder)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(workBuilder, "OneTimeWorkRequest.Build\u2026AL, 10, TimeUnit.SECONDS)");
        WorkRequest request = ((OneTimeWorkRequest.Builder) workBuilder).build();
        Intrinsics.checkNotNullExpressionValue(request, "workBuilder.build()");
        WorkRequest work =
            (OneTimeWorkRequest) request;
        // A null instance means WorkManager was never initialised; this throws before registering
        // is set, so the flag stays unchanged.
        WorkManager workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        } else {
            // Set before enqueueing so isRegistering reports true as soon as the work exists.
            registering = true;
            workManager.enqueue(Collections.singletonList((WorkRequest) work));
            workManager = WorkManagerImpl.getInstance();
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            } else {
                // Each call adds its own observer tied to its own request id, so several pending
                // requests each report their own outcome.
                LiveData liveData = workManager.getWorkInfoByIdLiveData(work.getId());
                Intrinsics.checkNotNullExpressionValue(liveData, "WorkManager.getInstance(\u2026InfoByIdLiveData(work.getId())");
                LiveDataTransformationsKt.observe(liveData, (LifecycleOwner) this, (Observer) (new Observer() {
                    @Override
                    public final void onChanged(Object value) {
                        WorkInfo status = (WorkInfo) value;
                        // A null WorkInfo, or a null state, is ignored.
                        if (status != null) {
                            WorkInfo.State state = status.getState();
                            if (state != null) {
                                switch (state) {
                                    case SUCCEEDED:
                                        registering = false;
                                        // The action comes from this call's input data captured by
                                        // the observer rather than from WorkInfo, so the branch
                                        // matches what was enqueued; StringsKt.equals also accepts
                                        // a null left side.
                                        Object workerAction = data.getKeyValueMap().get("key_worker_action");
                                        boolean isUnregister = StringsKt.equals(
                                                workerAction instanceof String ? (String) workerAction : null,
                                                "unregisterPush", false);
                                        // A successful unregister carries no output data, so this
                                        // branch must return before the token lookup below.
                                        if (isUnregister) {
                                            SettingsStore2 settings = FcmManager.getPushSettings(FcmManager.this);
                                            settings.put(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID, (String) null);
                                            settings.put(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION, (String) null);
                                            return;
                                        }

                                        FcmManager manager = FcmManager.this;
                                        // A registration success comes from TokenListener, which
                                        // succeeds only with a non-empty token under key_reg_id; a
                                        // Success without a String there makes this throw.
                                        Object regIdValue = status.getOutputData().getKeyValueMap().get("key_reg_id");
                                        String regId = null;
                                        if (regIdValue instanceof String) {
                                            regId = (String) regIdValue;
                                        }
                                        if (regId == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        Intrinsics.checkNotNullExpressionValue(regId, "workStatus.outputData.getString(KEY_REG_ID)!!");
                                        FcmManager.saveRegistration(manager, regId);
                                        break;
                                    // Failure data here always comes from ErrorData.build. Retry
                                    // results never reach FAILED: WorkManager reschedules the work
                                    // with backoff, and those states fall to default.
                                    case FAILED:
                                        registering = false;
                                        Data outputData = status.getOutputData();
                                        Intrinsics.checkNotNullExpressionValue(outputData, "workStatus.outputData");
                                        FcmManager.reportError(FcmManager.this, outputData);
                                        break;
                                    // ENQUEUED, RUNNING, BLOCKED and CANCELLED leave registering
                                    // unchanged.
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                }));
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return (Lifecycle) this.lifecycleRegistry;
    }

    /**
     * True only when the stored client id is non-empty and the stored registration version equals
     * the current appVersion; for example, id "t1" stored for version "5.1" while running "5.2"
     * gives false and makes register fetch a new token.
     */
    private boolean isRegistered() {
        String clientId = this.pushSettings.get(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID);
        String fcmAppVersion = this.pushSettings.get(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION);
        Object[] args = new Object[3];
        args[0] = clientId;
        args[1] = fcmAppVersion;
        args[2] = this.appVersion;
        String message = String.format("isRegistered, clientId(%s), fcmAppVersion(%s), currentAppVersion(%s)", Arrays.copyOf(args, 3));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        decodeString(new byte[]{}, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null).intern();
        return clientId != null && clientId.length() > 0 && Intrinsics.areEqual((Object) this.appVersion, (Object) fcmAppVersion);
    }

    /**
     * Reads the error code from key_error, falling back to the UNKNOWN_ERROR ordinal when it is
     * absent or not an Integer, plus an optional message. It then logs the code and tracks an
     * fcm_worker_error event whose payload holds the current registration state and, if present,
     * the message. For example, an ACTION_MISSING failure stores ordinal 3, which maps back to
     * that constant and its value "action_missing".
     */
    public static final void reportError(FcmManager manager, Data data) {
        int errorCode = ErrorCode.UNKNOWN_ERROR.ordinal();
        Object obj = data.getKeyValueMap().get("key_error");
        if (obj instanceof Integer) {
            errorCode = (Integer) obj;
        }

        obj = data.getKeyValueMap().get("key_error_message");
        if (!(obj instanceof String)) {
            obj = null;
        }

        String errorMessage = (String) obj;
        // The stored code must be a valid ordinal (0 to 5); any other value makes this array
        // lookup throw.
        ErrorCode code = ErrorCode.values()[errorCode];
        // Every ErrorCode constant is listed, so each decoded code is logged and tracked.
        switch (code) {
            case REGISTER_FAILURE:
            case UNREGISTER_FAILURE:
            case UNKNOWN_ERROR:
            case ACTION_MISSING:
            case UNKNOWN_ACTION:
            case INVALID_PARAMETERS: {
                FileLogger.log("",
                        decodeString(new byte[]{}, null, Color.blue(0) + 127, null).intern(),
                        "Worker error: " + errorCode, true);
                app.core.ErrorData.ErrorCategory category = app.core.ErrorData.ErrorCategory.NORMAL;
                String codeValue = code.value;
                // The numeric code is passed as text next to the constant's lowercase value.
                app.core.ErrorData report = new app.core.ErrorData("", String.valueOf(errorCode), category, codeValue, null);
                JSONObject properties = manager.tracking.createPayload("fcm_status",
                        Integer.valueOf(manager.pushManager.getRegistrationState()));
                if (errorMessage != null) {
                    try {
                        properties.put("message", errorMessage);
                    } catch (JSONException e) {
                        // Rethrows the JSONException unchecked, so reportError declares no checked
                        // exception.
                        throw sneakyThrow(e);
                    }
                }

                manager.tracking.trackEvent("fcm_worker_error", properties, report, true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads the store first so the two puts and the save apply to its current contents. Saving the
     * token with the current app version keeps isRegistered true until the app version changes.
     * The SessionHandler is told about the new client id only after the save.
     */
    public static final void saveRegistration(FcmManager manager, String regId) {
        manager.pushSettings.load();
        manager.pushSettings.put(PushClientIdStore.ClientIdKey.FCM_CLIENT_ID, regId);
        SettingsStore2 settings = manager.pushSettings;
        settings.put(PushClientIdStore.ClientIdKey.FCM_REGISTRATION_APP_VERSION, manager.appVersion);
        manager.pushSettings.save();

        Object[] args = new Object[]{regId, manager.appVersion};
        String message = String.format("saveAndInform, regid(%s), appVersion(%s)", Arrays.copyOf(args, 2));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        decodeString(new byte[]{}, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null).intern();
        manager.pushManager.onPushClientIdReceived(regId);
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
        char[] table = decodeTable;
        int shift = decodeShift;
        if (useByteInput) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        }
        if (useCharInput) {
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    /**
     * Runs from the static block before errors is created, so decodeString has its table, shift
     * and flags before any instance exists.
     */
    static void initStrings() {
        decodeShift = 103;
        decodeTable = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ErrorData {
        private ErrorData() {}

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public ErrorData(byte marker) {
            this();
        }

        /**
         * Puts the error code as an int under key_error and the text, which may be null, under
         * key_error_message. Serialising the data makes it fail when the result exceeds
         * WorkManager's Data size limit, which a very long exception text could reach.
         */
        static Data build(int errorCode, String errorText) {
            Data.Builder builder = new Data.Builder();
            builder.put("key_error", errorCode);
            Intrinsics.checkNotNullExpressionValue(builder, "Data.Builder().putInt(KEY_ERROR, errorCode)");
            builder.put("key_error_message", errorText);
            Data data = builder.build();
            Data.toByteArrayInternal(data);
            Intrinsics.checkNotNullExpressionValue(data, "data.build()");
            return data;
        }
    }

    /**
     * Codes travel between worker and observer as ordinals and are read back with values(), so
     * reordering or inserting constants changes the meaning of codes in work data that is already
     * stored.
     */
    public enum ErrorCode {
        REGISTER_FAILURE("register_failure"),
        UNREGISTER_FAILURE("unregister_failure"),
        UNKNOWN_ERROR("unknown_error"),
        ACTION_MISSING("action_missing"),
        UNKNOWN_ACTION("unknown_action"),
        INVALID_PARAMETERS("invalid_parameters");

        final String value;

        private ErrorCode(String value) {
            this.value = value;
        }
    }

    /**
     * A WorkManager worker whose static fetchToken and startRegistration are called by
     * ActionResolver. It keeps its own decode table and shift, separate from the outer class.
     */
    public static final class FcmRegistrationWorker extends ListenableWorker implements KoinComponent {
        private static boolean useByteInput;
        private static boolean useCharInput;
        private static int decodeShift;
        private static char[] decodeTable;

        static {
            initStrings();
        }

        public FcmRegistrationWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        }

        @Override
        public final ListenableFuture<ListenableWorker.Result> startWork() {
            // A missing or non-String action becomes null, which ActionResolver turns into
            // ACTION_MISSING.
            Object value = getInputData().getKeyValueMap().get("key_worker_action");
            String action = null;
            if (value instanceof String) {
                action = (String) value;
            }

            ActionResolver resolver = new ActionResolver<>(this, action);
            // getFuture calls resolver.attachCompleter at once; the returned future completes when
            // the completer is set, either right away or later from a Firebase callback.
            ListenableFuture future = CallbackToFutureAdapter.getFuture((CallbackToFutureAdapter.Resolver) resolver);
            Intrinsics.checkNotNullExpressionValue(future, "CallbackToFutureAdapter.\u2026          }\n            }");
            return future;
        }

        /**
         * Starts an asynchronous token request; TokenListener completes the work with Success or
         * Retry. An IOException thrown at once becomes Retry, and any other exception becomes a
         * REGISTER_FAILURE carrying the exception text.
         */
        public static final void fetchToken(CallbackToFutureAdapter.Completer completer) {
            try {
                // Lets the compiler accept the IOException handler below.
                if (false) {
                    throw (IOException) null;
                }
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
                messaging.getToken()
                        .addOnCompleteListener((OnCompleteListener) new TokenListener(completer));
            } catch (IOException exception) {
                decodeString(new byte[]{}, null,
                        127 - ExpandableListView.getPackedPositionGroup(0L), null).intern();
                completer.set(new ListenableWorker.Result.Retry());
                return;
            } catch (Exception exception) {
                Data errorData = ErrorData.build(ErrorCode.REGISTER_FAILURE.ordinal(), exception.toString());
                completer.set(new ListenableWorker.Result.Failure(errorData));
                return;
            }

        }

        /**
         * Deletes the Firebase token asynchronously. A successful task gives Success with no
         * output data. A task failing with an IOException gives Retry so WorkManager backs off and
         * retries. Any other task failure gives UNREGISTER_FAILURE, and a null exception yields
         * the text "null". Exceptions thrown before the task starts map to the same outcomes in
         * the handlers below.
         */
        public static final void startRegistration(CallbackToFutureAdapter.Completer completer) {
            try {
                // Lets the compiler accept the IOException handler below.
                if (false) {
                    throw (IOException) null;
                }
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                TaskCompletionSource taskSource = new TaskCompletionSource<>();
                messaging.deleteToken().addOnCompleteListener(task -> completer.set(task.isSuccessful() ? new ListenableWorker.Result.Success()
                        : task.getException() instanceof IOException ? new ListenableWorker.Result.Retry()
                        : new ListenableWorker.Result.Failure(ErrorData.build(ErrorCode.UNREGISTER_FAILURE.ordinal(), String.valueOf(task.getException())))));
            } catch (IOException exception) {
                byte[] bytes = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                decodeString(bytes, null,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null).intern();
                completer.set(new ListenableWorker.Result.Retry());
                return;
            } catch (Exception exception) {
                byte[] bytes = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decodeString(bytes, null,
                        127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null).intern();
                Data errorData = ErrorData.build(ErrorCode.UNREGISTER_FAILURE.ordinal(), exception.toString());
                completer.set(new ListenableWorker.Result.Failure(errorData));
                return;
            }

        }

        @Override
        public final Koin getKoin() {
            KoinApplication koinApplication = GlobalContext.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            return koinApplication.getKoin();
        }

        // Decodes an obfuscated string from the lookup table.
        private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
            char[] table = decodeTable;
            int shift = decodeShift;
            if (useByteInput) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (useCharInput) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = ints.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }

        /**
         * Runs from this class's static initialiser and sets the worker's table, a shift of 64,
         * and both input flags, so the byte path is taken.
         */
        static void initStrings() {
            decodeShift = 64;
            decodeTable = new char[]{};
            useCharInput = true;
            useByteInput = true;
        }
    }
}
