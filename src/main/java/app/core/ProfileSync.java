/*
 * Turns app events and state changes into a background profile sync. Each emitted or reported
 * action, once a non-empty tenant id is set and credentials exist, is scheduled as a one-time
 * UpsWorker job that waits for a network connection. The object is its own lifecycle owner, held
 * in the STARTED state from construction, so the work status it observes reaches a
 * ProfileSyncObserver. That observer stores the returned profile name in this instance's
 * SafeProfileStore. onStateChanged writes the same store key directly from the settings of a ready
 * state.
 */
package app.core;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Data;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.services.ups.UpsWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class ProfileSync implements EventSink, LifecycleOwner {
    /**
     * Static and shared by every instance, updated without synchronization; each update reduces a
     * sum modulo 128, so both stay within 0–127.
     */
    static int ticket = 1;
    static int nextTicket = 0;
    /**
     * Source characters for unscramble. Every call in this class passes empty params, so
     * unscramble returns an empty string before reading this array.
     */
    private static char[] scrambled = {};

    private final String upsUrl;
    private String tenantId;
    private final SessionProvider protection;
    /**
     * Package-visible so profileStoreOf can hand it to the work observer; each instance creates
     * its own from the context.
     */
    final SafeProfileStore profileStore;
    private final Context context;
    /**
     * Backs getLifecycle; because this object is itself the owner, LiveData observers registered
     * in sendAction are active while the state is STARTED.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    // Reads the profile store of the given instance for the work observer.
    static SafeProfileStore profileStoreOf(ProfileSync sync) {
        int t = nextTicket + 49;
        ticket = t % 128;
        SafeProfileStore store = sync.profileStore;
        if (t % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return store;
    }

    public ProfileSync(Context context, String upsUrl, String tenantId, SessionProvider protection) {
        // The registry is moved to STARTED before any observer is attached, so work status updates
        // are delivered as soon as sendAction starts observing.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.upsUrl = upsUrl;
        this.tenantId = tenantId;
        this.protection = protection;
        this.context = context;
        this.profileStore = new SafeProfileStore(this.context);
    }

    @Override
    public final void emit(String type) {
        // emit and report both route to sendAction, so events of either kind schedule the same
        // work.
        sendAction(type);
    }

    @Override
    public final void report(String type) {
        sendAction(type);
    }

    public final void sendAction(String actionName) {
        int t = ticket + 83;
        nextTicket = t % 128;
        boolean flag = t % 2 != 0;
        if (flag) {
            unscramble(new byte[]{}, new int[]{}, true).intern();
        } else {
            unscramble(new byte[]{}, new int[]{}, false).intern();
        }

        // Without a non-empty tenant id, or with no credentials from the SessionProvider, nothing
        // is scheduled and no observer is attached; setTenantId can supply the id later.
        if (tenantId == null) return;
        if (tenantId.isEmpty()) return;
        if (!protection.hasCredentials()) return;

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker only runs while a network connection is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraintObj = constraintsBuilder.build();

        // The action name, tenant id and service URL are passed to the worker as its input data.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("", actionName);
        dataBuilder.putString("key_action_name", "");
        dataBuilder.putString("key_tenant_id", tenantId);
        dataBuilder.putString("key_ups_url", upsUrl);
        Data inputData = dataBuilder.build();

        OneTimeWorkRequest.Builder reqBuilder1 = new OneTimeWorkRequest.Builder(UpsWorker.class);
        reqBuilder1.setConstraints(constraintObj);
        // Retries back off exponentially from WorkManager's default backoff delay, converted from
        // milliseconds to seconds (30000 ms becomes 30 s).
        OneTimeWorkRequest.Builder reqBuilder2 = reqBuilder1
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, TimeUnit.MILLISECONDS.toSeconds(WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS), TimeUnit.SECONDS);
        reqBuilder2.setInputData(inputData);
        OneTimeWorkRequest.Builder reqBuilder3 = reqBuilder2;
        OneTimeWorkRequest workRequest = reqBuilder3.build();

        // Unique work under one fixed name with REPLACE, so a new action replaces any sync still
        // pending or running from an earlier call.
        WorkManagerImpl.getInstance(context)
                .beginUniqueWork("", ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest))
                .enqueue();

        // Observes this request's WorkInfo with this object as lifecycle owner; each call adds a
        // new observer, which writes the profile name only when the work succeeds.
        LiveDataTransformationsKt.observe(WorkManagerImpl.getInstance(context).getWorkInfoByIdLiveData(workRequest.getId()),
                this, new ProfileSyncObserver(this));

        int t2 = ticket + 63;
        nextTicket = t2 % 128;
        int r = t2 % 2;
    }

    @Override
    public final Lifecycle getLifecycle() {
        int t = ticket + 27;
        nextTicket = t % 128;
        boolean condition = t % 2 != 0;
        // The returned registry is the one set to STARTED in the constructor.
        LifecycleRegistry registry = lifecycleRegistry;
        if (condition) {
            ((ProfileSync) null).superHashCode();
        }
        int t2 = nextTicket + 105;
        ticket = t2 % 128;
        int r = t2 % 2;
        return registry;
    }

    @Override
    public final void setTenantId(String tenantId) {
        int t = nextTicket + 69;
        ticket = t % 128;
        int flag = t % 2;
        // The new tenant id takes effect on the next sendAction; work already enqueued keeps the
        // id it was given.
        this.tenantId = tenantId;
        int t2 = nextTicket + 125;
        ticket = t2 % 128;
        int r = t2 % 2;
    }

    @Override
    public final void onStateChanged(VpnStateListener state) {
        int t = ticket + 21;
        nextTicket = t % 128;
        boolean flag = t % 2 != 0;
        if (flag) {
            unscramble(new byte[]{}, new int[]{}, true).intern();
        } else {
            unscramble(new byte[]{}, new int[]{}, false).intern();
        }

        // States that are not ready, states without settings, and settings without a safe profile
        // name are all ignored.
        if (!state.isReady()) return;

        LegacySettingsData settings = state.getSettings();
        boolean nonNull = settings != null;
        if (!nonNull) return;

        int t2 = ticket + 39;
        nextTicket = t2 % 128;
        boolean hasName = settings.safeProfileName != null;
        if (t2 % 2 != 0) {
            ((ProfileSync) null).superHashCode();
            if (!hasName) return;
        } else {
            if (!hasName) return;
        }

        // Stores the safe profile name under the same key the work observer writes, so whichever
        // write comes last wins.
        int t3 = ticket + 61;
        nextTicket = t3 % 128;
        if (t3 % 2 != 0) {
            profileStore.putString(SafeProfileStore.ProfileKey.SAFE_PROFILE_NAME, settings.safeProfileName);
            Object obj = null;
            obj.hashCode();
        } else {
            profileStore.putString(SafeProfileStore.ProfileKey.SAFE_PROFILE_NAME, settings.safeProfileName);
        }
    }

    /**
     * Builds a string from a slice of scrambled chosen by params (start, length, baseline,
     * rotate). It optionally transforms the slice cumulatively using mask, rotates it left,
     * optionally reverses it, and then subtracts baseline from every character. With empty params
     * it returns an empty string before reading anything.
     */
    private static String unscramble(byte[] mask, int[] params, boolean reverse) {
        if (params.length == 0) return ""; // the hidden string is empty in this source
        int start = params[0];
        int length = params[1];
        int baseline = params[2];
        int rotate = params[3];
        char[] buffer = scrambled;
        // progressive cipher
        char[] data = new char[length];
        System.arraycopy(buffer, start, data, 0, length);
        if (mask != null) {
            int t = ticket + 65;
            nextTicket = t % 128;
            boolean isFirst = t % 2 != 0;
            char[] temp = isFirst ? new char[length] : new char[length];
            int idx = isFirst ? 1 : 0;
            char prev = (char) idx;
            // Each output character is twice the input character minus the previous output
            // character, plus one where mask is 1, so every step depends on the one before.
            for (int h = idx; h < length; h++) {
                if (mask[h] == 1) {
                    nextTicket = (ticket + 65) % 128;
                    temp[h] = (char) (1 + (data[h] << 1) - prev);
                } else {
                    temp[h] = (char) ((data[h] << 1) - prev);
                }
                prev = temp[h];
            }
            data = temp;
        }
        // rotate
        if (rotate > 0) {
            char[] temp = new char[length];
            System.arraycopy(data, 0, temp, 0, length);
            System.arraycopy(temp, 0, data, length - rotate, rotate);
            System.arraycopy(temp, rotate, data, 0, length - rotate);
        }
        // reverse
        if (reverse) {
            char[] temp = new char[length];
            for (int h = 0; h < length; h++) {
                temp[h] = data[length - h - 1];
            }
            ticket = (nextTicket + 13) % 128;
            data = temp;
        }
        // subtract baseline
        if (baseline > 0) {
            nextTicket = (ticket + 27) % 128;
            char[] temp = data;
            int h = 0;
            while (h < length) {
                ticket = (nextTicket + 73) % 128;
                temp[h] -= baseline;
                h++;
            }
            data = temp;
        }
        return new String(data);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
