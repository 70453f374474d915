package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import java.util.Date;
import java.util.List;
import java.util.Set;

import io.reactivex.Observer;

/**
 * The privacy (VPN) facade that the screens and use cases share. One VpnManager is registered under
 * this key. LiveData members carry the current value for the screens; observe* and subscribe* hand
 * an Rx observer the stream of results.
 */
public interface ProvisioningViewModel extends PrivacyStore, SettingsCallback {

    /** Provisioning state of the VPN subscription: AsyncResult of the activation result code. */
    LiveData<AsyncResult<Integer>> getState();

    /** Whether the user has turned privacy protection on. */
    LiveData<Boolean> getPrivacyState();

    /** Whether privacy protection is active, as the settings report lists it: observeActive. */
    default LiveData<Boolean> getLiveData2() {
        return observeActive();
    }

    /** Whether the VPN's browsing protection is turned on (PrivacyStatusViewModel, the privacy settings' observer). */
    LiveData<Boolean> privacyStatus();

    /** Whether the VPN is active. */
    LiveData<Boolean> startActivity();

    /** Whether the VPN subscription is provisioned; changes with each provisioning. */
    LiveData<Boolean> startService();

    /** Whether browsing protection blocks over HTTPS (ConsentObserverViewModel, the privacy settings' observer). */
    LiveData<Boolean> consentState();

    LiveData<Boolean> getConsentState();

    /** Whether the consent must be asked again. */
    LiveData<Boolean> getConsentChanges();

    /** When the consent was last given. */
    LiveData<Date> getExpiryDate();

    LiveData<PrivacyStatisticsStatus> getStatistics();

    LiveData<PrivacyTrustedWifiStatus> getTrustedWifiStatus();

    ConnectionStatus getConnectionStatus();

    TrackingStatisticsStatus getTrackingStatus();

    /** Ids of the VPN sites used last, most recent first. */
    List<String> getPages();

    boolean isPrivacyEnabled();

    boolean isSupported();

    boolean isProvisioned();

    /** Makes the given site the VPN's current site (PrivacyChecker, the site selection's setCurrentSiteUseCase); true when the VPN holds the site. */
    Boolean provision(String siteId);

    void setPrivacyEnabled(boolean enabled);

    void setPrivacyEnforced(boolean enforced);

    void setFeatureEnabled(boolean enabled);

    void setVpnProtectionReadOnly(boolean readOnly);

    /** Sets tracking protection on or off. */
    void apply(boolean active, boolean userEnabled);

    /** Saves the trusted Wi-Fi networks (SSIDs). */
    void applySettings(Set<String> trustedSsids);

    /** Turns the VPN on or off as the user asked. */
    void update(boolean enabled);

    /** Stops the countdown of the protection log's remaining time (PrivacyViewDecorUseCase, ProtectionLogViewModel's stopCountdownTimerUseCase). */
    void update();

    /** Loads the flag image of a site into the view. */
    void update(String flagId, android.widget.ImageView imageView);

    /** Stops the protection log (PrivacyKeepAliveUseCase, ProtectionLogViewModel's stopProtectionLogUseCase). */
    void keepAlive();

    /** Starts the protection log. */
    void startProtectionLog();

    /** Requests the protection log's data; true when the request was sent. */
    boolean requestProtectionLogData();

    /** Starts the countdown of the protection log's remaining time. */
    void startCountdownTimer();

    void observeConnectionStatus(Observer<AsyncResult<ConnectionStatus>> observer);

    /** observeConnectionStatus for the status listeners of the view models. */
    default void subscribe(StatusListener listener) {
        observeConnectionStatus(listener);
    }

    /** Remaining protection log time in seconds (the log's end time is in seconds). */
    void observeLongResult(Observer<AsyncResult<Long>> observer);

    void addErrorObserver(Observer<AsyncResult<ErrorCode>> observer);

    void subscribeSubscriptionStatus(Observer<AsyncResult<PrivacySubscriptionStatus>> observer);

    /** Nothing of this feature changes on an app upgrade (it is one of ConsentController's updatables). */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
    }
}
