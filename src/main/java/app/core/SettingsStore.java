package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.MutableLiveData;

public interface SettingsStore {
    void addPushMessage(PushNotificationMessage pushNotificationMessage);

    void clear();

    void clearNeutralButton();

    String getAccountName();

    boolean hasContext();

    String getIconAttribute();

    boolean hasIcon();

    boolean isInverseBackgroundForced();

    boolean hasItems();

    String getLocale();

    boolean hasMessage();

    boolean hasMultiChoiceItems();

    boolean hasNegativeButton();

    MutableLiveData<String> observeCursor();

    MutableLiveData<String> observeCustomTitle();

    LiveData<Boolean> observeHasDecor();

    String getRegion();

    void setActive(boolean active);

    void setCountry(String country);

    void setName(String name);

    void setPage(int page);

    int getMaxRetries();

    ArrayList<PushNotificationMessage> getPushMessages();

    int getPriority();

    boolean isCreated();

    DisPsbStatusUpstream.MobileActivation getMobileActivation();

    Date getExpiryDate();

    int getSubscriptionType();

    void setEnabled(boolean enabled);

    int getVersion();

    long getLastScan();

    boolean isConsentGiven();

    void setDirty(boolean dirty);

    void setScanFlag(boolean scanFlag);

    LiveData<Boolean> observeConnected();

    void setToken(String token);

    void setUserId(String userId);

    boolean isFirstLaunch();

    boolean isOptedIn();

    void setVersionName(String versionName);

    void setMode(int mode);

    LiveData<Boolean> observePushEnabled();

    void setReportEnabled(boolean reportEnabled);

    void setFirstRun(boolean firstRun);

    void setTimestamp(long timestamp);

    void setRetryCount(int retryCount);

    boolean isPushPending();

    void setStatusCode(int statusCode);

    boolean isActivated();

    void setMobileActivationAccepted(boolean accepted);

    void setExpiryChecked(boolean checked);

    void setSubscriptionChecked(boolean checked);

    void setAutoUpdate(boolean autoUpdate);

    void setScanPending(boolean scanPending);

    boolean isAutoUpdate();

    void setMobileActivation(DisPsbStatusUpstream.MobileActivation mobileActivation);

    void setExpiry(Date date);

    boolean isScanPending();

    LiveData<Boolean> observeLoaded();

    void setLimit(int limit);

    void setUpdated(boolean updated);

    int getErrorCount();

    void setLabel(String label);

    boolean isReportEnabled();

    void setFlag(boolean flag);
}
