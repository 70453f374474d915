package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import io.reactivex.disposables.Disposable;

public interface ServiceStateHolder extends SettingsCallback {
    /** The subscription's expiration info (SubscriptionExpiration values). */
    LiveData getExpirationInfoLiveData();

    /** The subscription number of the provisioned subscription. */
    String getSubscriptionNumber();

    /** The state of the subscription service. */
    LiveData getServiceStateLiveData();

    /** getServiceStateLiveData under the name ServiceStateObserver calls. */
    default LiveData getState() {
        return getServiceStateLiveData();
    }

    /** Stores the finder's new status text for the next report to the server. */
    void onStatusChanged(String newValue);

    /** The subscription's expiry date. */
    LiveData getExpiryDateLiveData();

    /** The subscription status (SubscriptionStatus values). */
    LiveData getSubscriptionStatusLiveData();

    /** The update manager's status: AsyncResult of its update error state. */
    LiveData getUpdaterStatusLiveData();

    boolean isServiceStateKnown();

    String getAntitheftResponseKeyword();

    /** The licence key of the provisioned subscription. */
    String getKey();

    String getGoogleCloudSenderId();

    void enqueueClientId(String clientId);

    void observeFinderResponse(Observer<WorkInfo> observer, String response);

    /** Hands the activation config to the update manager, which then checks the licence. */
    void stopAwaiting(String config);

    void onUpdateAvailable();

    void onUpdateFinished();

    void observeUpdateStatus(io.reactivex.Observer<AsyncResult<SubscriptionStatusData>> observer);

    void onUpgradeInfo(VpnStateListener upgradeInfo);

    boolean isActivated();

    /** Forgets the stored provisioning data. */
    void reset();

    void observeVpnInfo(io.reactivex.Observer<AsyncResult<VpnServiceInfoData>> observer);

    /** Asks the update manager for a licence check now. */
    default void refresh() {
        UpdateDispatcher.requestWrite(null, false);
    }

    /** Observes the subscription status changes. */
    default void subscribe(io.reactivex.Observer<AsyncResult<SubscriptionStatusData>> observer) {
        observeUpdateStatus(observer);
    }

    /** Stops an observer given to observeVpnInfo or subscribe. */
    default void unsubscribe(Disposable observer) {
        observer.dispose();
    }

    /** Registers the push client id with the MSP server. */
    default void register(String clientId) {
        enqueueClientId(clientId);
    }

    default LiveData serviceState() {
        return getServiceStateLiveData();
    }

    default LiveData currentState() {
        return getServiceStateLiveData();
    }

    default LiveData lastSeenDate() {
        return getExpiryDateLiveData();
    }

    default boolean isActive() {
        return isActivated();
    }

    default boolean isRegistered() {
        return isActivated();
    }

    /** The campaign given with the licence key; the upgrade login sends it when there is no CCR code. */
    default String getCampaign() {
        return getKey();
    }
}
