package app.core;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import com.telteno.vpn.sdk.FSVpn.SubscriptionStatus;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;

import io.reactivex.Observer;

import java.util.Date;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Privacy site store. fetch* methods hand their outcome to a Callback wrapped in Result. get* and
 * is* return the current value directly. observe* expose LiveData.
 */
public interface PrivacyStore extends BaseScanner {
    void clearCache();

    void create();

    void fetchActivationResult(Continuation<AsyncResult<ActivationResult>> result);

    void fetchConnectionStatus(Continuation<AsyncResult<ConnectionStatus>> result);

    void fetchErrorType(Continuation<AsyncResult<VpnErrorType>> result);

    void fetchLastUpdate(Continuation<AsyncResult<Long>> result);

    void fetchSite(Continuation<AsyncResult<PrivacySite>> result);

    void fetchSubscriptionStatus(Continuation<AsyncResult<SubscriptionStatus>> result);

    TrackingStatisticsStatus getStatisticsStatus();

    long getLastUpdated();

    LiveData<Date> observeStartDate();

    LiveData<Date> observeEndDate();

    ConnectionStatus getConnectionStatus();

    List<String> getNames();

    List<PrivacySiteGroup> getSiteGroups();

    boolean isActive();

    boolean isBusy();

    boolean isEnabled(String siteId);

    boolean isReady();

    boolean isSubscribed();

    void loadIcon(String url, ImageView imageView);

    /**
     * Callback form. The overload below takes two flags and reports nothing back.
     */
    void loadSites(Continuation<AsyncResult<Unit>> callback);

    void loadSites(boolean first, boolean second);

    LiveData<Boolean> observeActive();

    LiveData<Boolean> observeEnabled();

    LiveData<Boolean> observeLoading();

    LiveData<PrivacyStatisticsData> observeStatistics();

    LiveData<PrivacyTrustedWifiStatus> observeTrustedWifiState();

    void refresh();

    void setEnabled(boolean enabled);

    void reset();

    void setIgnoredSites(Set<String> siteIds);

    void setLevel(int level);

    void setNotificationsEnabled(boolean enabled);

    /**
     * Two unnamed flags, in the same order as the loadSites and updateSites flag overloads.
     */
    void setOptions(boolean first, boolean second);

    void setServiceInfo(VpnServiceInfoData serviceInfo);

    void setSiteId(String siteId);

    void updateSites(Continuation<AsyncResult<Unit>> callback);

    void updateSites(boolean first, boolean second);

    PrivacySite getCurrentSite();

    PrivacySite getSelectedSite();

    PrivacySite getSite(String siteId);

    List<PrivacySite> getSites();

    void reload();

    /** Whether tracking protection is turned on (ConsentViewModel2, the privacy settings' observer). */
    LiveData<Boolean> consentLiveData();

    LiveData<Boolean> consentData();

    /** Whether privacy protection is turned on. */
    LiveData<Boolean> statusData();

    /** Whether the VPN is the device's always-on VPN and stays on. */
    LiveData<Boolean> getAlwaysOnState();

    /** Whether the VPN feature is enabled. */
    LiveData<Boolean> getVpnState();

    /** Whether the protection log feature is available. */
    Boolean configFlag();

    /** When the protection log ends, in milliseconds. */
    Long getStatus();

    List<PrivacySiteGroup> getItems();

    PrivacySite lookup(String siteId);

    /** Site flag bits to enable. */
    void setProtectionLevel(int level);

    void setVpnInfo(VpnServiceInfoData serviceInfo);

    void setBrowsingProtection(boolean active, boolean userEnabled);

    /** Turns the HTTPS blocking of browsing protection on or off. */
    void setBrowsingProtectionHttpsMode(boolean active, boolean userEnabled);

    /** Observes the protection log's finish: a log that was on is reported off. */
    void write(Observer<AsyncResult<Unit>> observer);

    /** Observes the activation results of the VPN subscription. */
    void subscribe(Observer<AsyncResult<ActivationResult>> observer);

}
