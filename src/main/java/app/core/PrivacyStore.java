package app.core;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.Date;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * Privacy site store. fetch* methods hand their outcome to a Callback wrapped in Result. get* and
 * is* return the current value directly. observe* expose LiveData.
 */
public interface PrivacyStore extends BaseScanner {
    void clearCache();

    void create();

    void fetchActivationResult(Callback<Result<ActivationResult>> result);

    void fetchConnectionStatus(Callback<Result<VpnConnectionState>> result);

    void fetchErrorType(Callback<Result<VpnErrorType>> result);

    void fetchLastUpdate(Callback<Result<Long>> result);

    void fetchSite(Callback<Result<PrivacySite>> result);

    void fetchSubscriptionStatus(Callback<Result<SubscriptionStatus>> result);

    TrackingStatisticsStatus getStatisticsStatus();

    long getLastUpdated();

    LiveData<Date> observeStartDate();

    LiveData<Date> observeEndDate();

    VpnConnectionState getConnectionStatus();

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
    void loadSites(Callback<Result<Unit>> callback);

    void loadSites(boolean first, boolean second);

    LiveData<Boolean> observeActive();

    LiveData<Boolean> observeEnabled();

    LiveData<Boolean> observeLoading();

    LiveData<PrivacyStatisticsData> observeStatistics();

    LiveData<TrustedWifiState> observeTrustedWifiState();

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

    void updateSites(Callback<Result<Unit>> callback);

    void updateSites(boolean first, boolean second);

    PrivacySite getCurrentSite();

    PrivacySite getSelectedSite();

    PrivacySite getSite(String siteId);

    List<PrivacySite> getSites();

    void reload();

}
