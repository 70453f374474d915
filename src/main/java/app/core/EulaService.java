package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import io.reactivex.Observer;

/**
 * The EULA: the latest version on the server, the version the user accepted, the initial
 * acceptance and the custom-terms tick. EulaRepository holds it; the use cases reach it under
 * the shorter names below, which hand on to the repository's own members.
 */
public interface EulaService extends SettingsCallback {

    void refreshLatestEulaVersion(@NonNull Observer<AsyncResult<String>> disposable);

    String getLatestEulaVersion();

    void acceptLatestEula();

    boolean isInitialEulaAccepted();

    void init();

    void setCustomTermAcceptance(boolean isAccepted);

    @NonNull
    LiveData<Boolean> getCustomTermAcceptanceLiveData();

    /**
     * True while a newer EULA than the accepted one waits for approval.
     */
    @NonNull
    LiveData<Boolean> getEulaAcceptedLiveData();

    void migrateLegacySettings(@NonNull VpnStateListener vpnStateListener);

    default LiveData<Boolean> accepted() {
        return getEulaAcceptedLiveData();
    }

    default void fetchVersion(Observer<AsyncResult<String>> observer) {
        refreshLatestEulaVersion(observer);
    }

    default void refreshVersion(Observer<AsyncResult<String>> observer) {
        refreshLatestEulaVersion(observer);
    }

    default LiveData<Boolean> verificationState() {
        return getCustomTermAcceptanceLiveData();
    }

    default boolean isAccepted() {
        return isInitialEulaAccepted();
    }

    default void markAccepted() {
        acceptLatestEula();
    }

    default void sign() {
        init();
    }

    default void setAccepted(boolean accepted) {
        setCustomTermAcceptance(accepted);
    }

    default String isSigned() {
        return getLatestEulaVersion();
    }

    /** The app upgrade's state, taken under the name migrateLegacySettings. */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        migrateLegacySettings(upgradeInfo);
    }
}
