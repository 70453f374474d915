/*
 * Queues WorkManager jobs that run DisWorker to send install, uninstall and PSB status messages to
 * the dis URL, and reacts to their outcome. A status send needs a URL. If disUrl is empty, the
 * list is kept and waitingForUrl is set; when DoormanResponseObserver later fills disUrl, headers
 * and params, it calls notifyIfNeeded, which resends. Each status request is watched by a
 * WorkStatusObserver tied to this object's lifecycle. Success clears the held state through
 * resetState. A 401 or 403 failure sets reauthRequired and asks the doorman client to retry, which
 * leads back to notifyIfNeeded. Every job carries the "dis_worker" tag, so cancelDisWorker stops
 * them together.
 */
package app.core;

import androidx.work.Constraints;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Data;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.services.dis.DisWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class PsbStatusReporter implements DisPsbHandler, LifecycleOwner {
    /**
     * WorkStatusObserver uses this client to call retryConnection after a 401 or 403 failure.
     */
    final DoormanClient doormanClient;
    private final String safeOperator;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Context context;
    // counterA always stays even and counterB odd, so the guarded branches that throw are never taken.
    static int counterA;
    static int counterB = 1;
    private String userAgent;
    /**
     * Set to TRUE by WorkStatusObserver on a 401 or 403 failure, read by notifyIfNeeded, and
     * cleared by resetState.
     */
    Boolean reauthRequired = Boolean.FALSE;
    /**
     * Set when a status list arrives while disUrl is empty, so the next doorman response triggers
     * a resend.
     */
    Boolean waitingForUrl = Boolean.FALSE;

    /**
     * The last list given to notifyPsbStatus. It is kept so notifyIfNeeded can resend it, and
     * resetState sets it to null.
     */
    List<DisPsbStatusUpstream> upstreamStatus;
    /**
     * Starts as the constructor value and is replaced by DoormanResponseObserver with the service
     * URL from a doorman response.
     */
    String disUrl;
    /**
     * headers and params stay null until a doorman response supplies them, and are then sent as
     * the JSON literal null.
     */
    HashMap<String, String> headers;
    HashMap<String, String> params;

    public PsbStatusReporter(Context context, String disUrl, String safeOperator,
                      DoormanClient doormanClient, UserAgentBuilder userAgentBuilder) {
        // The state is set to STARTED before anything else, because LiveData delivers updates only
        // to owners that are at least STARTED, and notifyPsbStatus observes its work request with
        // this object as owner.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.context = context;
        this.disUrl = disUrl;
        this.safeOperator = safeOperator;
        this.doormanClient = doormanClient;
        // The user agent is built once here and reused in every status request.
        this.userAgent = userAgentBuilder.build("", null);

        // Without a doorman client, disUrl, headers and params never change after construction.
        if (doormanClient != null) {
            doormanClient.observe(new DoormanResponseObserver(this));
            counterA = (counterB + 73) % 128;
        }
        counterB = (counterA + 67) % 128;
    }

    @Override
    public final Lifecycle getLifecycle() {
        counterB = (counterA + 15) % 128;
        Lifecycle lifecycle = this.lifecycleRegistry;
        if (counterB % 2 == 0) {
            int quotient = 66 / 0;
        }
        counterB = (counterA + 31) % 128;
        if (counterB % 2 == 0) {
            ((PsbStatusReporter) null).hashCode();
        }
        return lifecycle;
    }

    private static char[] charTable = {};
    private static boolean useCharInput = true;
    private static int shift = 90;
    private static boolean useByteInput = true;

    // Decodes an obfuscated string from the character table.
    private static String decodeString(byte[] byteInput, char[] charInput, int a, int[] ints) {
        String result;

        if (useByteInput) {
            counterB = (counterA + 3) % 128;
            byte[] data = byteInput;
            char[] out = new char[data.length];

            for (int i = 0; i < out.length; i++) {
                out[i] = (char) ((((int) charTable[data[(out.length - 1) - i] + a]) - shift));
            }

            result = new String(out);
        } else if (useCharInput) {
            char[] data = charInput;
            char[] out = new char[charInput.length];

            for (int i = 0; i < out.length; i++) {
                counterB = (counterA + 31) % 128;

                out[i] = (char) ((((int) charTable[data[(out.length - 1) - i] - a]) - shift));
            }

            result = new String(out);
            counterB = (counterA + 67) % 128;
        } else {
            int[] data = ints;
            char[] out = new char[ints.length];

            for (int i = 0; i < out.length; i++) {
                out[i] = (char) ((((int) charTable[data[(out.length - 1) - i] - a]) - shift));
            }

            result = new String(out);
        }

        return result;
    }

    @Override
    public final void sendInstall(String packageName, boolean uninstallEnabled) {
        counterA = (counterB + 11) % 128;
        decodeString(new byte[]{}, null, 127 + (ViewConfiguration.getDoubleTapTimeout() >> 16), null).intern();
        // sendInstall passes its boolean as the auto-block flag; sendUninstall always passes
        // false.
        enqueueWork(packageName, uninstallEnabled, "action_install");
        counterA = (counterB + 93) % 128;
    }

    @Override
    public final void sendUninstall(String packageName) {
        counterB = (counterA + 119) % 128;
        decodeString(new byte[]{}, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null).intern();
        enqueueWork(packageName, false, "action_uninstall");
        counterB = (counterA + 89) % 128;
        if (counterB % 2 == 0) {
            ((PsbStatusReporter) null).hashCode();
        }
    }

    @Override
    public final void notifyPsbStatus(List<DisPsbStatusUpstream> statusList) {
        float maxVolume = AudioTrack.getMaxVolume();
        FileLogger.log("", decodeString(new byte[]{}, null, 126 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), null).intern(), "notifyPsbStatus()", true);
        // The list is stored before the URL check, so a send that has to wait can later be
        // replayed by notifyIfNeeded.
        upstreamStatus = statusList;

        // TextUtils.isEmpty is true for both null and "", so either one defers the send.
        if (TextUtils.isEmpty(disUrl)) {
            FileLogger.log("", decodeString(new byte[]{}, null, 126 - TextUtils.indexOf("", '0'), null).intern(), "notifyPsbStatus(), Dis URL, not set, need to wait.", true);
            waitingForUrl = Boolean.TRUE;

            counterB = (counterA + 29) % 128;
            if (counterB % 2 == 0) {
                int length = ((Object[]) null).length;
            }

            return;
        }

        Gson gson = new GsonBuilder().create();
        String status;
        // A null list, headers map or params map is sent as the JSON literal null rather than
        // being left out.
        if (statusList == null) {
            status = gson.toJson(JsonNull.INSTANCE);
        } else {
            // The runtime class is passed so Gson serialises the actual list and map types.
            status = gson.toJson(statusList, statusList.getClass());
        }

        String headers;
        if (this.headers == null) {
            headers = gson.toJson(JsonNull.INSTANCE);
        } else {
            headers = gson.toJson(this.headers, this.headers.getClass());

            counterA = (counterB + 97) % 128;
        }

        String params;
        if (this.params == null) {
            counterB = (counterA + 69) % 128;
            if (counterB % 2 != 0) {
                params = gson.toJson(JsonNull.INSTANCE);
            } else {
                params = gson.toJson(JsonNull.INSTANCE);
                ((PsbStatusReporter) null).hashCode();
            }
        } else {
            params = gson.toJson(this.params, this.params.getClass());
        }

        decodeString(new byte[]{}, null, 127 - Color.green(0), null).intern();
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The job runs only while a network connection is available.
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_action_name", "action_send_psb_status_upstream");
        dataBuilder.put("key_dis_url", this.disUrl);
        dataBuilder.put("key_headers", headers);
        dataBuilder.put("key_params", params);
        dataBuilder.put("key_psb_status_message", status);
        dataBuilder.put("key_user_agent", this.userAgent);

        Data inputData = dataBuilder.build();
        Data.toByteArrayInternal(inputData);

        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DisWorker.class);
        requestBuilder.setConstraints(constraints);

        // A retried job waits one minute at first, and the delay doubles on each later retry.
        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder).
                setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES);
        backoffBuilder.setInputData(inputData);

        WorkRequest.Builder taggedBuilder = (OneTimeWorkRequest.Builder) backoffBuilder;
        taggedBuilder.addTag("dis_worker");

        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) taggedBuilder).build();
        WorkManager workManager = WorkManagerImpl.getInstance(this.context);
        // Status sends share one unique work name. APPEND_OR_REPLACE queues a new send after an
        // unfinished one, and starts a new chain if the earlier one failed or was cancelled.
        workManager.beginUniqueWork("action_send_psb_status_upstream",
                ExistingWorkPolicy.APPEND_OR_REPLACE, Collections.singletonList(request)).enqueue();

        // WorkStatusObserver receives this request's WorkInfo updates while this owner is STARTED
        // and turns its final state into the flags above.
        LiveDataTransformationsKt.observe(
                WorkManagerImpl.getInstance(this.context).getWorkInfoByIdLiveData(request.getId()), this, new WorkStatusObserver(this));
    }

    @Override
    public final void cancelDisWorker() {
        // The no-argument getInstance can return null when WorkManager has not been initialised,
        // which this check turns into an IllegalStateException with the standard message.
        WorkManager manager = WorkManagerImpl.getInstance();
        String str = "WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.";
        if (manager == null) {
            throw new IllegalStateException(str);
        }

        counterA = (counterB + 25) % 128;
        if (counterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        counterB = (counterA + 15) % 128;

        // Cancels status, install and uninstall jobs alike, since all of them carry this tag.
        manager.cancelAllWorkByTag("dis_worker");
    }

    /**
     * Install and uninstall jobs go through plain enqueue rather than unique work, so each call
     * adds an independent job, and no observer watches its result.
     */
    private void enqueueWork(String packageName, boolean autoBlockEnabled, String dataType) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_action_name", dataType);
        dataBuilder.put("key_dis_url", this.disUrl);
        dataBuilder.put("key_safe_operator", this.safeOperator);
        dataBuilder.put("key_packagename", packageName);
        // Stored as a boolean, unlike the string values around it.
        dataBuilder.put("key_auto_block", autoBlockEnabled);
        Data inputData = dataBuilder.build();
        Data.toByteArrayInternal(inputData);

        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DisWorker.class);
        requestBuilder.setConstraints(constraints);

        WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder).
                setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES);
        backoffBuilder.setInputData(inputData);

        WorkRequest.Builder taggedBuilder = (OneTimeWorkRequest.Builder) backoffBuilder;
        taggedBuilder.addTag("dis_worker");

        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) taggedBuilder).build();

        // Same initialisation check as in cancelDisWorker, made after the request is already
        // built.
        WorkManager manager = WorkManagerImpl.getInstance();
        String str = "WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.";
        if (manager == null) {
            throw new IllegalStateException(str);
        }

        counterA = (counterB + 1) % 128;
        manager.enqueue(Collections.singletonList(request));
        counterB = (counterA + 33) % 128;
        if (counterB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void setSubscribed(String id, boolean subscribed) {
        sendInstall(id, subscribed);
    }

    @Override
    public final void dispatch(String value) {
        sendUninstall(value);
    }

    @Override
    public final void dispatch(List<DisPsbStatusUpstream> list) {
        notifyPsbStatus(list);
    }

    @Override
    public final void register() {
        cancelDisWorker();
    }

    /**
     * Called after the doorman response has set a new URL. It resends only when a send was
     * deferred or reauthentication is pending; the stored list may be null, in which case JSON
     * null is sent.
     */
    void notifyIfNeeded() {
        counterA = (counterB + 53) % 128;
        if (counterA % 2 != 0) {
            int quotient = 86 / 0;
        }
        if (waitingForUrl || reauthRequired) {
            notifyPsbStatus(upstreamStatus);
            counterA = (counterB + 47) % 128;
        }
    }

    /**
     * Clearing the flags and the list stops later doorman responses from resending a message that
     * already succeeded or failed for good.
     */
    void resetState() {
        counterA = (counterB + 89) % 128;
        waitingForUrl = this.reauthRequired = Boolean.FALSE;
        upstreamStatus = null;
        counterA = (counterB + 79) % 128;
        if (counterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
