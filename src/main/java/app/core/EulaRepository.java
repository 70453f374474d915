/*
 * Keeps the accepted and latest EULA versions in EulaSettings, fetches the latest version through
 * a unique WorkManager job, and publishes whether an update is available through LiveData. The
 * repository is its own LifecycleOwner, held in STARTED, so it can observe the job's WorkInfo
 * LiveData without any screen. A successful fetch stores the version, reports it to the caller's
 * observer, and can accept it at once when the initial-acceptance flag is set and nothing has been
 * accepted yet. init sets that flag and then starts a refresh whose first result triggers
 * acceptance.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.ucf.services.eula.EulaWorker;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EulaRepository implements EulaService, LifecycleOwner {
    private static final String TAG = EulaRepository.class.getSimpleName();

    final EulaSettings eulaSettings;
    private final MutableLiveData<Boolean> eulaAcceptedLiveData;
    private final String eulaUrl;
    private final String userAgent;

    private LifecycleRegistry lifecycleRegistry;

    public EulaRepository(@NonNull final Context context, @NonNull final String eulaUrl, @NonNull final UserAgentBuilder userAgentBuilder) {
        this.eulaUrl = eulaUrl;
        this.eulaSettings = new EulaSettings(context);
        this.eulaAcceptedLiveData = new MutableLiveData<>();
        // postValue is asynchronous, so observers get this initial value only after the main
        // thread dispatches it, not during construction.
        eulaAcceptedLiveData.postValue(isEulaUpdateAvailable());
        // The registry is set to STARTED here and nowhere else, so observers bound to this owner
        // stay active for as long as the repository exists.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // The user agent is built once and then sent to the worker as input for every refresh.
        userAgent = userAgentBuilder.build(null, null);
    }

    @Override
    public void refreshLatestEulaVersion(@NonNull Observer<AsyncResult<String>> disposable) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputData = new Data.Builder()
                .putString("key_action_name", "get_latest_eula_version")
                .putString("key_eula_url", eulaUrl)
                .putString("key_user_agent", userAgent)
                .build();
        // The network constraint holds the worker until a connection exists, and a retry waits 1
        // second, then 2, then 4, and so on.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EulaWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.SECONDS)
                .setInputData(inputData)
                .build();
        // With KEEP, a request made while work under this unique name is still pending or running
        // is dropped, so concurrent calls share one fetch and all observe the same WorkInfo.
        WorkManager.getInstance().beginUniqueWork("key_action_name", ExistingWorkPolicy.KEEP, Collections.singletonList(request)).enqueue();
        final LiveData<List<WorkInfo>> workInfosLiveData = WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("key_action_name");
        LiveDataUtils.observe(workInfosLiveData, this, new androidx.lifecycle.Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                // The unique chain holds this single request, so only the first WorkInfo is read.
                final WorkInfo workInfo = workInfos == null || workInfos.isEmpty() ? null : workInfos.get(0);
                if (workInfo != null) {
                    // Work under this name that starts after this one has finished belongs to later
                    // calls, so the observer goes then.
                    if (workInfo.getState().isFinished()) workInfosLiveData.removeObserver(this);
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        final Object latestEulaVersion = workInfo.getOutputData().getKeyValueMap().get("key_eula_version");
                        // A missing value or a value that is not a String becomes null and leads
                        // to the error result below.
                        final String latestEula = latestEulaVersion instanceof String ? ((String) latestEulaVersion) : null;
                        if (latestEula != null && !latestEula.isEmpty()) {
                            eulaSettings.putValue(EulaSettings.EulaKey.LATEST_EULA_VERSION, latestEula);
                            disposable.onNext(new AsyncResult.SuccessResult<>(latestEula));
                            // Auto-acceptance happens only when a latest version is now known and
                            // nothing has been accepted yet. For example, with accepted "" and
                            // latest "2.1" and the initial flag true, accepted becomes "2.1" and
                            // no update is reported.
                            if (!TextUtils.isEmpty(getLatestEulaVersion()) && TextUtils.isEmpty(getAcceptedEulaVersion())) {
                                final Boolean initialEulaAccepted = eulaSettings.getBooleanValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED);
                                // This relies on the default of false set in EulaSettings. A
                                // stored null would throw NullPointerException here.
                                if (Objects.requireNonNull(initialEulaAccepted)) acceptLatestEula();
                            }
                            // Recomputed after the new latest version and any auto-acceptance have
                            // been written.
                            eulaAcceptedLiveData.postValue(isEulaUpdateAvailable());
                        } else {
                            disposable.onNext(new AsyncResult.ErrorResult(new Exception("Worked Successful, but version missing")));
                        }
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        disposable.onNext(new AsyncResult.ErrorResult(new Exception("refreshLatestEulaVersion() worker failed")));
                    }
                }
            }
        });
    }

    /**
     * Returns "" rather than null when unset, which isEulaUpdateAvailable treats as nothing
     * accepted.
     */
    public String getAcceptedEulaVersion() {
        return eulaSettings.getStringValue(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION) == null
                ? ""
                : eulaSettings.getStringValue(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION);
    }

    @Override
    public String getLatestEulaVersion() {
        return eulaSettings.getLatestEulaVersion();
    }

    @Override
    public void acceptLatestEula() {
        // When no latest version is stored, getLatestEulaVersion gives "", so "" is stored as
        // accepted and still counts as unaccepted.
        eulaSettings.putValue(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, eulaSettings.getLatestEulaVersion());
        eulaAcceptedLiveData.postValue(isEulaUpdateAvailable());
    }

    @Override
    public boolean isInitialEulaAccepted() {
        // Throws NullPointerException if the stored flag reads as null.
        return Objects.requireNonNull(eulaSettings.getBooleanValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED));
    }

    @Override
    public void init() {
        // The flag is set before the refresh so that the refresh's auto-accept branch applies.
        eulaSettings.putValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED,
                eulaSettings.valueSerializer.serialize(Boolean.TRUE, boolean.class));
        refreshLatestEulaVersion(new DisposableObserver<AsyncResult<String>>() {
            @Override
            public void onNext(@NonNull AsyncResult<String> result) {
                // This runs on the first result of either kind; on an ErrorResult it accepts
                // whatever latest version is already stored, possibly "".
                acceptLatestEula();
                dispose();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // refreshLatestEulaVersion delivers failures as ErrorResult through onNext, not
                // through this method.
                FileLogger.log("E", TAG, "Eula version worker failed", true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * An update is reported only when both versions are non-empty and differ. For example, "1.0"
     * accepted with "1.1" latest gives true, while "" accepted or equal versions give false.
     */
    boolean isEulaUpdateAvailable() {
        final String acceptedEulaVersion = getAcceptedEulaVersion();
        final String latestEulaVersion = eulaSettings.getLatestEulaVersion();
        return !(TextUtils.isEmpty(acceptedEulaVersion) || TextUtils.isEmpty(latestEulaVersion)) && !acceptedEulaVersion.equals(latestEulaVersion);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void setCustomTermAcceptance(boolean isAccepted) {
        // EulaSettings republishes this key through customTermAcceptanceLiveData from its
        // key-change callback.
        this.eulaSettings.putValue(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE,
                this.eulaSettings.valueSerializer.serialize(Boolean.valueOf(isAccepted), boolean.class));
    }

    @NonNull
    @Override
    public LiveData<Boolean> getCustomTermAcceptanceLiveData() {
        return this.eulaSettings.customTermAcceptanceLiveData;
    }

    @NonNull
    @Override
    public LiveData<Boolean> getEulaAcceptedLiveData() {
        return this.eulaAcceptedLiveData;
    }

    @Override
    public void migrateLegacySettings(@NonNull VpnStateListener vpnStateListener) {
        // Migration runs only when it is pending and legacy data exists. Null legacy versions are
        // skipped so stored values survive, while both booleans are always copied in a single
        // putValues batch.
        final LegacySettingsData legacySettings = vpnStateListener.getLegacySettings();
        if (vpnStateListener.isMigrationPending() && legacySettings != null) {
            final Map<EulaSettings.EulaKey, Object> migratedValues = new HashMap<>();
            if (legacySettings.acceptedEulaVersion != null)
                migratedValues.put(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, legacySettings.acceptedEulaVersion);
            if (legacySettings.latestEulaVersion != null)
                migratedValues.put(EulaSettings.EulaKey.LATEST_EULA_VERSION, legacySettings.latestEulaVersion);
            migratedValues.put(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, legacySettings.isInitialEulaAccepted);
            migratedValues.put(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE, legacySettings.customTermAcceptance);
            eulaSettings.putValues(migratedValues);
        }
    }
}
