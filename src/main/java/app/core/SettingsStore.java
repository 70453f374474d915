package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.MutableLiveData;

public interface SettingsStore {
    void addInAppPushMessage(PushNotificationMessage pushNotificationMessage);

    void reset();

    void markDeviceComplianceNoteShown();

    String getSafeUserUuid();

    boolean hasSignedInToSafeDigiParenting();

    String getSafeProfileName();

    boolean isVpnTutorialSeen();

    boolean isChromeLiteModeInstructionsSeen();

    boolean isSafeUserProfileTypeChild();

    String getTenantId();

    boolean isDeprecatedBlockNewApps();

    boolean isShouldClearBrowsingHistory();

    boolean isDeviceComplianceNoteShown();

    MutableLiveData<String> tenantIdLiveData();

    MutableLiveData<String> tenantNameLiveData();

    LiveData<Boolean> isSafeUserProfileTypeChildLiveData();

    String getTenantName();

    /** The build type and flavor the settings were saved by. */
    String getBuildType();

    void setBuildType(String buildType);

    String getFlavor();

    void setFlavor(String flavor);

    void setVpnTutorialSeen(boolean active);

    void setSafeUserUuid(String country);

    void setSafeLicenseUuid(String name);

    void setLastKnownOsApiVersion(int page);

    int getLastKnownOsApiVersion();

    ArrayList<PushNotificationMessage> getInAppPushMessages();

    int getAppVersion();

    boolean isSafeUpdateNeeded();

    DisPsbStatusUpstream.MobileActivation getCorporateActivationDetailsInfo();

    Date getActivationDoneDate();

    int getCorporateRegistrationMethod();

    void setChromeLiteModeInstructionsSeen(boolean enabled);

    void setLegacySettingsImported(boolean imported);

    int getBuildEnvironment();

    long getHuaweiUltraPowerShownTime();

    boolean isShouldShowPrivacyProtectionUnlockedDialog();

    void setSafeUserProfileTypeChild(boolean dirty);

    void setShouldClearBrowsingHistory(boolean scanFlag);

    LiveData<Boolean> shouldClearBrowsingHistoryLiveData();

    void setSafeProfileName(String token);

    void setSafeDeviceName(String userId);

    boolean isShouldPromotePrivacyProtectionInMainView();

    boolean isCriticalPermissionsGranted();

    void setTenantId(String versionName);

    void setAppVersion(int mode);

    LiveData<Boolean> vpnTutorialSeenLiveData();

    void setSafeUpdateNeeded(boolean reportEnabled);

    void setShouldShowPrivacyProtectionUnlockedDialog(boolean firstRun);

    void setHuaweiUltraPowerShownTime(long timestamp);

    void setCorporateRegistrationMethod(int retryCount);

    boolean isXiaomiGenericInstructionsShownToUser();

    void setBuildEnvironment(int statusCode);

    boolean isXiaomiFamilyRulesOrFinderInstructionsShownToUser();

    void setShouldPromotePrivacyProtectionInMainView(boolean accepted);

    void setCriticalPermissionsGranted(boolean checked);

    void setXiaomiGenericInstructionsShownToUser(boolean checked);

    void setXiaomiFamilyRulesOrFinderInstructionsShownToUser(boolean autoUpdate);

    void setHuaweiUltraPowerIntroductionShowToUser(boolean scanPending);

    boolean isHuaweiUltraPowerIntroductionShowToUser();

    void setCorporateActivationDetailsInfo(DisPsbStatusUpstream.MobileActivation mobileActivation);

    void setActivationDoneDate(Date date);

    boolean isHuaweiUltraPowerFollowUpShowToUser();

    LiveData<Boolean> shouldPromotePrivacyProtectionLiveData();

    void removeInAppPushMessage(int limit);

    void setHuaweiUltraPowerFollowUpShowToUser(boolean updated);

    int nextInAppPushNotificationId();

    void setTenantName(String label);

    boolean isShouldShowInAppPushMessages();

    void setShouldShowInAppPushMessages(boolean flag);

    default void clear() {
        reset();
    }

    default boolean isChromeIntroShown() {
        return isChromeLiteModeInstructionsSeen();
    }

    default boolean isDigiparentingEnabled() {
        return hasSignedInToSafeDigiParenting();
    }

    default int getBuildEnv() {
        return getBuildEnvironment();
    }

    default boolean isSubUser() {
        return isSafeUserProfileTypeChild();
    }

    default LiveData<Boolean> getSubProfile() {
        return isSafeUserProfileTypeChildLiveData();
    }

    default String getProfileName() {
        return getSafeProfileName();
    }

    default String getUserId() {
        return getSafeProfileName();
    }

    default int getSavedVersion() {
        return getAppVersion();
    }

    default void setPermissionsGranted(boolean granted) {
        setCriticalPermissionsGranted(granted);
    }

    default boolean isXiaomiInstructionsShown() {
        return isXiaomiFamilyRulesOrFinderInstructionsShownToUser();
    }

    default boolean isAlreadyHandled() {
        return isXiaomiFamilyRulesOrFinderInstructionsShownToUser();
    }

    default boolean isXiaomiPromptDismissed() {
        return isXiaomiGenericInstructionsShownToUser();
    }

    default boolean isIntroductionDisabled() {
        return isHuaweiUltraPowerIntroductionShowToUser();
    }

    default boolean isIntroductionCompleted() {
        return isHuaweiUltraPowerFollowUpShowToUser();
    }

    default long getLastActivityTime() {
        return getHuaweiUltraPowerShownTime();
    }

    default void execute(long shownTime) {
        setHuaweiUltraPowerShownTime(shownTime);
    }

    default void setEnabled(boolean enabled) {
        setShouldShowPrivacyProtectionUnlockedDialog(enabled);
    }

    default void setFlag(boolean flag) {
        setXiaomiGenericInstructionsShownToUser(flag);
    }

    default String getIconAttribute() {
        return getTenantId();
    }

    default boolean create() {
        return isShouldShowInAppPushMessages();
    }

    default boolean isEnabled() {
        return isSafeUpdateNeeded();
    }

    default boolean isTransactionEnabled() {
        return isVpnTutorialSeen();
    }

    default void setList(boolean shown) {
        setHuaweiUltraPowerIntroductionShowToUser(shown);
    }

    default void setToggle(boolean shown) {
        setHuaweiUltraPowerFollowUpShowToUser(shown);
    }

    default void setTracking(boolean promote) {
        setShouldPromotePrivacyProtectionInMainView(promote);
    }

    default boolean isAutoStartEnabled() {
        return isShouldPromotePrivacyProtectionInMainView();
    }

    /** The promotion setting under the name the consent reminder reads. */
    default boolean isConsentReminderEnabled() {
        return isShouldPromotePrivacyProtectionInMainView();
    }

    /** The promotion setting's LiveData, which the consent reminder follows. */
    default LiveData<Boolean> getConsentEvent() {
        return shouldPromotePrivacyProtectionLiveData();
    }

    /** The OS API level the app ran on last, saved by the app upgrade. */
    default void setVersionName(int apiVersion) {
        setLastKnownOsApiVersion(apiVersion);
    }

    /** The app version the app ran as last, saved by the app upgrade. */
    default void setVersionCode(int versionCode) {
        setAppVersion(versionCode);
    }

    /** The privacy protection unlocked dialog, shown once the privacy onboarding has started. */
    default void setPrivacyOnboardingStarted(boolean started) {
        setShouldShowPrivacyProtectionUnlockedDialog(started);
    }

    /** The promotion of privacy protection in the main view. */
    default void setPrivacyOnboardingDismissed(boolean promote) {
        setShouldPromotePrivacyProtectionInMainView(promote);
    }

    default boolean isContextEnabled() {
        return isShouldShowPrivacyProtectionUnlockedDialog();
    }

    default boolean isHuaweiPromptDismissed() {
        return isHuaweiUltraPowerIntroductionShowToUser();
    }

    default void update(boolean shouldShow) {
        setShouldShowInAppPushMessages(shouldShow);
    }

    default void update(int messageId) {
        removeInAppPushMessage(messageId);
    }

    /** The user's id at the service, which the family client and in-app purchases are keyed by. */
    default String getClientId() {
        return getSafeUserUuid();
    }

    /** The user UUID that in-app purchases are made for. */
    default String getAppName() {
        return getSafeUserUuid();
    }

    /** The tenant that the service endpoints are addressed by (host prefix and tenant path). */
    default String getServiceKey() {
        return getTenantId();
    }

    /** Whether the critical permissions were found granted, under the name the permission notifications ask. */
    default boolean enabled() {
        return isCriticalPermissionsGranted();
    }

    /**
     * When the app was activated, under the name the finder reminder reads; the epoch (Date(0))
     * when it has not been.
     */
    default Date lastCheckDate() {
        Date date = getActivationDoneDate();
        return date != null ? date : new Date(0);
    }
}
