/*
 * Keeps the app's persistent settings as a typed layer over SettingsStore2, with each setting
 * named by a constant of the nested SettingKey enum. The constructor gives the base store a fixed
 * identifier string and a map of defaults, registers every key, registers this object as the
 * change callback, and then seeds several LiveData mirrors from the stored values. Each getter and
 * setter forwards to one typed base-store call for one key. In-app push messages are kept as a
 * single stored InAppPushMessageSettingItem, which is read, changed and written back as a whole.
 * onChanged copies the new values of six keys into their LiveData, and because it uses setValue,
 * both it and the constructor must run on the main thread.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.telteno.core.settings.InAppPushMessageSettingItem;
import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import androidx.lifecycle.MutableLiveData;


/**
 * Parameterised by its own SettingKey enum, so the base store's typed reads and writes take these
 * constants. The class also acts as the Callback4 that the base store notifies, which happens in
 * the constructor through registerCallback(this).
 */
public final class AppSettings2
        extends SettingsStore2<AppSettings2.SettingKey>
        implements SettingsStore, Callback4 {

    /**
     * Shared default for the date-valued keys. new Date(0) is 1 January 1970 00:00:00 UTC, so a
     * date key that has never been written reads earlier than any real timestamp.
     */
    private static final Date EPOCH = new Date(0);

    /**
     * This field and the three after it are created in the constructor after the keys are
     * registered, and later only onChanged updates them. Writing a setting through its setter
     * therefore changes the mirror only if the base store reports that key to onChanged.
     */
    private final MutableLiveData<Boolean> isSafeUserProfileTypeChildData;
    private final MutableLiveData<Boolean> shouldClearBrowsingHistoryData;
    private final MutableLiveData<Boolean> vpnTutorialSeenData;

    private final MutableLiveData<Boolean>
            shouldPromotePrivacyProtectionData;

    /**
     * Returns the mirror typed as LiveData, so observers can read the value but cannot set it.
     * Changes must go through setSafeUserProfileTypeChild and the store.
     */
    @Override
    public final LiveData<Boolean> isSafeUserProfileTypeChildLiveData() {
        return isSafeUserProfileTypeChildData;
    }

    @Override
    public final LiveData<Boolean> shouldClearBrowsingHistoryLiveData() {
        return shouldClearBrowsingHistoryData;
    }

    @Override
    public final LiveData<Boolean> vpnTutorialSeenLiveData() {
        return vpnTutorialSeenData;
    }

    @Override
    public final LiveData<Boolean> shouldPromotePrivacyProtectionLiveData() {
        return shouldPromotePrivacyProtectionData;
    }

    // region TENANT_ID LiveData
    private final MutableLiveData<String> tenantIdData;

    /**
     * Unlike the four getters above, this one exposes the MutableLiveData itself. A caller that
     * sets it directly changes only what observers see: nothing passes through putValue, and the
     * next TENANT_ID change reported to onChanged overwrites it.
     */
    @Override
    public final MutableLiveData<String> tenantIdLiveData() {
        return tenantIdData;
    }
    // endregion


    // region TENANT_NAME LiveData
    private final MutableLiveData<String> tenantNameData;

    /**
     * Same exposure as tenantIdLiveData. A direct setValue here is not written to TENANT_NAME, and
     * the next change reported for TENANT_NAME replaces it.
     */
    @Override
    public final MutableLiveData<String> tenantNameLiveData() {
        return tenantNameData;
    }
    // endregion

    public AppSettings2(final Context applicationContext) {
        // The defaults map is an anonymous HashMap subclass filled in its instance initializer
        // (double-brace initialization), so the map is complete before the base constructor
        // receives it. Some keys have no entry at all, for example SHOULD_CLEAR_BROWSING_HISTORY,
        // HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING, IS_DEVICE_COMPLIANCE_NOTE_SHOWN and
        // LEGACY_SETTINGS_IMPORTED. For those keys, what a read returns before the first write is
        // decided by SettingsStore2, not by this map.
        super(applicationContext,
                "1a363135-3b50-43d7-af8a-0b2ded4e6cb9",
                new HashMap<AppSettings2.SettingKey, Object>() {{
                    put(SettingKey.ENABLE_BROWSING_PROTECTION, false);
                    put(SettingKey.PENDING_UPDATE, 0);
                    put(SettingKey.IS_INITIAL_EULA_ACCEPTED, false);
                    put(SettingKey.LAST_UPDATE_DATE, EPOCH);
                    put(SettingKey.SCHEDULED_UPDATE_TIME, EPOCH);
                    put(SettingKey.SCHEDULED_PROMOTION_TIME, EPOCH);
                    put(SettingKey.LONG_SUBSCRIPTION_NUMBER, "");
                    put(SettingKey.SOFTWARE_UPDATE_PACKAGE_PATH, "");
                    put(SettingKey.LAST_FULL_SCAN_DATE, EPOCH);
                    put(SettingKey.VIRUS_SCAN_UPON_INSTALLATION, true);
                    put(SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED, true);
                    put(SettingKey.SDCARD_CONTAINS_INFECTIONS, false);
                    put(SettingKey.PENDING_SMS_REGISTRATION_ACTION, 0);
                    put(SettingKey.PENDING_SMS_REGISTRATION_ACTION_DISMISSAL_COUNT, 0);
                    put(SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED, false);
                    // A null value is a real entry: HashMap keeps the key with no value. That
                    // differs from a key that has no entry in the map at all.
                    put(SettingKey.SHARED_MASTER_PASSWORD, null);
                    put(SettingKey.SCHEDULED_SCAN, false);
                    put(SettingKey.SCAN_FREQUENCY, 2);
                    put(SettingKey.SCAN_DAY, 6);
                    put(SettingKey.SCAN_TIME, "11:11");
                    put(SettingKey.INFECTION_STATUS, false);
                    put(SettingKey.LAST_ANTIVIRUS_DATABASE_UPDATE_DATE, EPOCH);
                    put(SettingKey.ANTI_THEFT_SETUP_SHOWN_AFTER_ACTIVATION, false);
                    put(SettingKey.REMOTE_SETTING_FILE_VERSION, null);
                    put(SettingKey.SHARED_MASTER_PASSWORD_TYPE, 0);
                    put(SettingKey.SHARED_MASTER_PASSWORD_SALT, null);
                    put(SettingKey.FCM_CLIENT_ID, null);
                    put(SettingKey.FCM_REGISTRATION_APP_VERSION, null);
                    put(SettingKey.APP_VERSION, 0);
                    put(SettingKey.BROWSER_PLUGIN, 1);
                    put(SettingKey.SCAN_STARTED, false);
                    put(SettingKey.EMAIL_ADDRESS, null);
                    put(SettingKey.TRACKING_ALLOWED, false);
                    put(SettingKey.RATE_AND_REVIEW_REQUEST_STATUS, 0);
                    put(SettingKey.IS_BOOT_SCAN_ENABLED, false);
                    put(SettingKey.SAFE_ACTIVATION_CODE, null);
                    put(SettingKey.SAFE_USER_UUID, null);
                    put(SettingKey.EXPIRED_DIALOG_LAST_SHOWN_DATE, EPOCH);
                    // Evaluated once, when the map is built, so on a device running API level 33
                    // an unwritten LAST_KNOWN_OS_API_VERSION reads back as 33. After an OS
                    // upgrade, the stored value, once written, keeps the older level.
                    put(SettingKey.LAST_KNOWN_OS_API_VERSION, Build.VERSION.SDK_INT);
                    put(SettingKey.UI_LAUNCHED_ON_EXPIRATION_COUNT, 0);
                    put(SettingKey.AV_DATA_USAGE, 1);
                    put(SettingKey.SAFE_LICENSE_UUID, null);
                    put(SettingKey.DEPRECATED_BLOCK_NEW_APPS, true);
                    put(SettingKey.PUSH_CLIENT_ID, null);
                    put(SettingKey.WIFI_WARN_NOTIFICATION_SHOWN_PER_DAY_COUNT, 0);
                    put(SettingKey.CCR_CLIENT_UUID, null);
                    put(SettingKey.CCR_CLIENT_PASSWORD, null);
                    put(SettingKey.SCHEDULED_SCAN_PENDING, false);
                    put(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD, false);
                    put(SettingKey.SAFE_DEVICE_NAME, null);
                    put(SettingKey.SAFE_PROFILE_NAME, null);
                    put(SettingKey.CUSTOM_TERM_ACCEPTANCE, true);
                    put(SettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE, EPOCH);
                    put(SettingKey.SETTINGS_VERSION, 1);
                    put(SettingKey.TENANT_ID, null);
                    put(SettingKey.TENANT_NAME, null);
                    put(SettingKey.BUILD_TYPE, null);
                    put(SettingKey.FLAVOR, null);
                    put(SettingKey.BACKGROUND_RESTRICTION_NOTIFICATION_SHOWN, EPOCH);
                    // The L suffix boxes the default as a Long rather than an Integer. That
                    // matches getLong and setLong, which are the only accessors this file uses for
                    // this key.
                    put(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME, 0L);
                    put(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER, false);
                    put(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER, false);
                    put(SettingKey.VPN_TUTORIAL_SEEN, false);
                    put(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN, false);
                    // -1 is the default until setCorporateRegistrationMethod stores a value.
                    // BUILD_ENVIRONMENT below uses the same default.
                    put(SettingKey.CORPORATE_REGISTRATION_METHOD, -1);
                    put(SettingKey.SAFE_UPDATE_NEEDED, false);
                    put(SettingKey.ACTIVATION_DONE_DATE, EPOCH);
                    put(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG, false);
                    put(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW, false);
                    put(SettingKey.CRITICAL_PERMISSIONS_GRANTED, false);
                    put(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER, false);
                    put(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER, false);
                    put(SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO, null);
                    put(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES, true);
                    // the in-app push ids count from 2000 (as they wrap back to), clear of the app's own notification ids
                    put(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID, 2000);
                    // Each AppSettings2 instance builds its own default item, which wraps a fresh
                    // empty list. Until the first addInAppPushMessage, getInAppPushMessages works
                    // from this empty item.
                    put(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, new InAppPushMessageSettingItem(new ArrayList<PushNotificationMessage>()));
                    put(SettingKey.BUILD_ENVIRONMENT, -1);
                }});
        // Registers every constant, including the deprecated ones and the ones without defaults.
        // This runs before the LiveData mirrors below read from the store.
        registerKeys(SettingKey.values());
        // The callback is registered before the mirror fields are assigned. Those fields are only
        // set once construction continues past this call.
        registerCallback(this);

        isSafeUserProfileTypeChildData = new MutableLiveData<>();

        // Seeds the mirror with the stored value, or the default false. Without this, observers
        // would see no value until the first change reached onChanged. setValue needs the main
        // thread, so the constructor must run there.
        isSafeUserProfileTypeChildData.setValue(
                getValue(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD));

        shouldClearBrowsingHistoryData = new MutableLiveData<>();
        // SHOULD_CLEAR_BROWSING_HISTORY has no entry in the defaults map, so the seed here is
        // whatever the base store returns for a key that was never written.
        shouldClearBrowsingHistoryData.setValue(
                getValue(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY));

        vpnTutorialSeenData = new MutableLiveData<>();
        vpnTutorialSeenData.setValue(getValue(SettingKey.VPN_TUTORIAL_SEEN));

        shouldPromotePrivacyProtectionData = new MutableLiveData<>();
        shouldPromotePrivacyProtectionData.setValue(
                getValue(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW));

        // The two tenant mirrors are left without a value. LiveData.getValue() on them returns
        // null until a TENANT_ID or TENANT_NAME change reaches onChanged, even when the store
        // already holds a tenant.
        tenantIdData = new MutableLiveData<>();
        tenantNameData = new MutableLiveData<>();
    }

    @Override
    public final boolean hasSignedInToSafeDigiParenting() {
        // No default is registered for HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING, and no setter for it
        // appears in this file. The result is unboxed to a primitive boolean on return.
        return getValue(SettingKey.HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING);
    }

    @Override
    public final boolean isVpnTutorialSeen() {
        return getValue(SettingKey.VPN_TUTORIAL_SEEN);
    }

    @Override
    public final void setVpnTutorialSeen(final boolean vpnTutorialSeen) {
        // Writes through setBoolean. vpnTutorialSeenData follows only through onChanged, not
        // directly from this setter.
        setBoolean(SettingKey.VPN_TUTORIAL_SEEN, vpnTutorialSeen);
    }

    @Override
    public final boolean isChromeLiteModeInstructionsSeen() {
        return getValue(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN);
    }

    @Override
    public final void setChromeLiteModeInstructionsSeen(final boolean chromeInstructionsSeen) {
        setBoolean(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN, chromeInstructionsSeen);
    }

    @Override
    public final void setLegacySettingsImported(final boolean legacySettingsImported) {
        setBoolean(SettingKey.LEGACY_SETTINGS_IMPORTED, legacySettingsImported);
    }

    @Override
    public final int getLastKnownOsApiVersion() {
        // Reads back Build.VERSION.SDK_INT at construction time until setLastKnownOsApiVersion
        // stores a value.
        return getInt(SettingKey.LAST_KNOWN_OS_API_VERSION);
    }

    @Override
    public final void setLastKnownOsApiVersion(final int lastKnownOsApiVersion) {
        setInt(SettingKey.LAST_KNOWN_OS_API_VERSION, lastKnownOsApiVersion);
    }

    @Override
    public final int getAppVersion() {
        return getInt(SettingKey.APP_VERSION);
    }

    @Override
    public final void setAppVersion(final int appVersion) {
        setInt(SettingKey.APP_VERSION, appVersion);
    }

    @Override
    public final String getSafeUserUuid() {
        return getString(SettingKey.SAFE_USER_UUID);
    }

    @Override
    public final void setSafeUserUuid(final String safeUserUuid) {
        // Strings are stored with the untyped putValue, while booleans, ints, longs and dates use
        // their typed setters. Null is accepted and matches this key's default.
        putValue(SettingKey.SAFE_USER_UUID, safeUserUuid);
    }

    @Override
    public final void setSafeLicenseUuid(final String safeLicenseUUID) {
        putValue(SettingKey.SAFE_LICENSE_UUID, safeLicenseUUID);
    }

    @Override
    public final String getSafeProfileName() {
        return getString(SettingKey.SAFE_PROFILE_NAME);
    }

    @Override
    public final void setSafeProfileName(final String safeProfileName) {
        putValue(SettingKey.SAFE_PROFILE_NAME, safeProfileName);
    }

    @Override
    public final boolean isSafeUserProfileTypeChild() {
        return getValue(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD);
    }

    @Override
    public final void setSafeUserProfileTypeChild(final boolean isChild) {
        // Changing this key is what onChanged watches to refresh isSafeUserProfileTypeChildData.
        setBoolean(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD, isChild);
    }

    @Override
    public final void setSafeDeviceName(final String safeDeviceName) {
        putValue(SettingKey.SAFE_DEVICE_NAME, safeDeviceName);
    }

    @Override
    public final boolean isDeprecatedBlockNewApps() {
        return getValue(SettingKey.DEPRECATED_BLOCK_NEW_APPS);
    }

    @Override
    public final boolean isShouldClearBrowsingHistory() {
        // The key is marked @Deprecated but is still read, written and mirrored in LiveData, and
        // it has no entry in the defaults map.
        return getValue(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY);
    }

    @Override
    public final void setShouldClearBrowsingHistory(final boolean shouldClear) {
        setBoolean(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY, shouldClear);
    }

    @Override
    public final boolean isDeviceComplianceNoteShown() {
        return getValue(SettingKey.IS_DEVICE_COMPLIANCE_NOTE_SHOWN);
    }

    @Override
    public final void markDeviceComplianceNoteShown() {
        // One-way: this method only stores true, and no method in this file sets the flag back to
        // false.
        setBoolean(SettingKey.IS_DEVICE_COMPLIANCE_NOTE_SHOWN, true);
    }

    @Override
    public final int getCorporateRegistrationMethod() {
        return getInt(SettingKey.CORPORATE_REGISTRATION_METHOD);
    }

    @Override
    public final void setCorporateRegistrationMethod(final int corporateRegistrationMethod) {
        setInt(SettingKey.CORPORATE_REGISTRATION_METHOD, corporateRegistrationMethod);
    }

    @Override
    public final DisPsbStatusUpstream.MobileActivation getCorporateActivationDetailsInfo() {
        // The class token tells the base store what type to return. The default registered for
        // this key is null, so callers get null until setCorporateActivationDetailsInfo has stored
        // a value.
        return getObject(
                SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO,
                DisPsbStatusUpstream.MobileActivation.class);
    }

    @Override
    public final void setCorporateActivationDetailsInfo(DisPsbStatusUpstream.MobileActivation corporateInfo) {
        // Passes the same class token that getCorporateActivationDetailsInfo reads with, so the
        // reader and the writer agree on the stored type.
        setObject(
                SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO,
                corporateInfo,
                DisPsbStatusUpstream.MobileActivation.class);
    }

    @Override
    public final boolean isSafeUpdateNeeded() {
        return getValue(SettingKey.SAFE_UPDATE_NEEDED);
    }

    @Override
    public final void setSafeUpdateNeeded(final boolean safeUpdateNeeded) {
        setBoolean(SettingKey.SAFE_UPDATE_NEEDED, safeUpdateNeeded);
    }

    @Override
    public final java.util.Date getActivationDoneDate() {
        // Returns the epoch date from EPOCH until setActivationDoneDate stores a date, so code
        // that compares dates sees "before everything" for an activation that has not happened.
        return getDate(SettingKey.ACTIVATION_DONE_DATE);
    }

    @Override
    public final void setActivationDoneDate(final Date date) {
        setDate(SettingKey.ACTIVATION_DONE_DATE, date);
    }

    @Override
    public final boolean isShouldShowPrivacyProtectionUnlockedDialog() {
        return getValue(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG);
    }

    @Override
    public final void setShouldShowPrivacyProtectionUnlockedDialog(final boolean value) {
        setBoolean(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG, value);
    }

    @Override
    public final boolean isShouldPromotePrivacyProtectionInMainView() {
        return getValue(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW);
    }

    @Override
    public final void setShouldPromotePrivacyProtectionInMainView(final boolean value) {
        // onChanged mirrors this key into shouldPromotePrivacyProtectionData, so observers follow
        // it when the store reports the change.
        setBoolean(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW, value);
    }

    @Override
    public final boolean isCriticalPermissionsGranted() {
        return getValue(SettingKey.CRITICAL_PERMISSIONS_GRANTED);
    }

    @Override
    public final void setCriticalPermissionsGranted(final boolean criticalPermissionsGranted) {
        setBoolean(SettingKey.CRITICAL_PERMISSIONS_GRANTED, criticalPermissionsGranted);
    }

    @Override
    public final boolean isXiaomiGenericInstructionsShownToUser() {
        return getValue(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER);
    }

    @Override
    public final void setXiaomiGenericInstructionsShownToUser(boolean xiaomiGenericInstructionsShownToUser) {
        setBoolean(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER, xiaomiGenericInstructionsShownToUser);
    }

    @Override
    public final boolean isXiaomiFamilyRulesOrFinderInstructionsShownToUser() {
        return getValue(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER);
    }

    @Override
    public final void setXiaomiFamilyRulesOrFinderInstructionsShownToUser(boolean xiaomiFamilyRulesOrFinderInstructionsShownToUser) {
        setBoolean(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER, xiaomiFamilyRulesOrFinderInstructionsShownToUser);
    }

    @Override
    public final boolean isHuaweiUltraPowerIntroductionShowToUser() {
        return getValue(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER);
    }

    @Override
    public final void setHuaweiUltraPowerIntroductionShowToUser(boolean huaweiUltraPowerIntroductionShownToUser) {
        // The flag that isHuaweiUltraPowerIntroductionShowToUser reads back. Its default is false.
        setBoolean(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER, huaweiUltraPowerIntroductionShownToUser);
    }

    @Override
    public final boolean isHuaweiUltraPowerFollowUpShowToUser() {
        return getValue(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER);
    }

    @Override
    public final void setHuaweiUltraPowerFollowUpShowToUser(boolean huaweiUltraPowerFollowUpShownToUser) {
        setBoolean(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER, huaweiUltraPowerFollowUpShownToUser);
    }

    @Override
    public final long getHuaweiUltraPowerShownTime() {
        // The long default 0L from the defaults map is what this returns until
        // setHuaweiUltraPowerShownTime stores a value.
        return getLong(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME);
    }

    @Override
    public final void setHuaweiUltraPowerShownTime(final long huaweiUltraPowerShownTime) {
        setLong(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME, huaweiUltraPowerShownTime);
    }

    @Override
    public final boolean isShouldShowInAppPushMessages() {
        return getValue(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES);
    }

    @Override
    public final void setShouldShowInAppPushMessages(boolean shouldShowInAppPushMessages) {
        // The default is true, so in-app push messages are shown until this is set to false.
        setBoolean(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES, shouldShowInAppPushMessages);
    }

    @Override
    public final void addInAppPushMessage(PushNotificationMessage message) {
        // Reads, changes and writes back the whole stored item. The change is stored by the
        // setObject call below. The read and the write are two separate calls, and the type passed
        // to both must stay InAppPushMessageSettingItem.
        InAppPushMessageSettingItem inAppPushMessageSettingItem = getObject(
                SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS,
                InAppPushMessageSettingItem.class
        );

        inAppPushMessageSettingItem.addMessage(message);

        // Stores the changed item under the same key. getInAppPushMessages builds its result from
        // the item stored here.
        setObject(
                SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS,
                inAppPushMessageSettingItem,
                InAppPushMessageSettingItem.class
        );
    }

    @Override
    public final void removeInAppPushMessage(int messageId) {
        // Same read-modify-write as addInAppPushMessage. Messages are removed by the int id passed
        // in, which nextInAppPushNotificationId hands out.
        InAppPushMessageSettingItem inAppPushMessageSettingItem = getObject(
                SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS,
                InAppPushMessageSettingItem.class
        );

        // The item does the matching by message id. The item is written back in the next step
        // regardless of whether any message matched.
        inAppPushMessageSettingItem.removeMessageWithKey(messageId);

        setObject(
                SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS,
                inAppPushMessageSettingItem,
                InAppPushMessageSettingItem.class
        );
    }

    @Override
    public final int nextInAppPushNotificationId() {
        // The stored value is the id to hand out now, not the last one handed out. With the
        // default 2000, the first call returns 2000 and stores 2001, and the next call returns
        // 2001.
        int idGenerator = getInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID);

        // Wraps back to 2000 once the maximum is reached, so ids may be reused
        if (idGenerator >= Integer.MAX_VALUE) {
            // Taken only when the stored value equals Integer.MAX_VALUE, since an int can hold
            // nothing larger. Storing MAX_VALUE + 1 instead would overflow to Integer.MIN_VALUE.
            setInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID, 2000);
        } else {
            // Normal path: for example, a stored 2500 is returned as 2500 and 2501 is stored for
            // the next call.
            setInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID, idGenerator + 1);
        }

        // Returns the value read before the store was advanced, so the id handed out is the one
        // that was stored when the call began.
        return idGenerator;
    }

    @Override
    public final ArrayList<PushNotificationMessage> getInAppPushMessages() {
        InAppPushMessageSettingItem inAppPushMessageSettingItem = getObject(
                SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS,
                InAppPushMessageSettingItem.class
        );

        // Returns the list held by the stored item, which is empty when only the default item has
        // been stored.
        return inAppPushMessageSettingItem.getSettingItemRecoverableMessages();
    }

    @Override
    public final String getTenantId() {
        return getString(SettingKey.TENANT_ID);
    }

    @Override
    public final void setTenantId(final String tenantId) {
        // tenantIdData is refreshed only when this write is reported back through onChanged.
        putValue(SettingKey.TENANT_ID, tenantId);
    }

    @Override
    public final String getTenantName() {
        return getString(SettingKey.TENANT_NAME);
    }

    @Override
    public final void setTenantName(final String tenantName) {
        putValue(SettingKey.TENANT_NAME, tenantName);
    }

    /** The build type the settings were last saved by; the app upgrade fills it in once. */
    @Override
    public final String getBuildType() {
        // Null is the default registered for this key, so a null return means no build type has
        // been stored yet.
        return getString(SettingKey.BUILD_TYPE);
    }

    @Override
    public final void setBuildType(final String buildType) {
        putValue(SettingKey.BUILD_TYPE, buildType);
    }

    /** The flavor the settings were last saved by; the app upgrade fills it in once. */
    @Override
    public final String getFlavor() {
        return getString(SettingKey.FLAVOR);
    }

    @Override
    public final void setFlavor(final String flavor) {
        putValue(SettingKey.FLAVOR, flavor);
    }

    @Override
    public final int getBuildEnvironment() {
        // Defaults to -1 until setBuildEnvironment stores a value.
        return getInt(SettingKey.BUILD_ENVIRONMENT);
    }

    @Override
    public final void setBuildEnvironment(final int buildEnv) {
        setInt(SettingKey.BUILD_ENVIRONMENT, buildEnv);
    }

    /**
     * Change notice from the base store, received because the constructor registered this object.
     * It copies the stored value of a mirrored key into its LiveData, and setValue requires that
     * this runs on the main thread.
     */
    @Override
    public final void onChanged(final Object changedKey) {
        // The cast assumes the base store always passes a SettingKey. Any other object throws
        // ClassCastException here.
        SettingKey settingKey = (SettingKey) changedKey;
        // Only the six cases below have mirrors, and any other key passes through the switch with
        // no action. A null changedKey makes the enum switch throw NullPointerException.
        switch (settingKey) {
            case SHOULD_CLEAR_BROWSING_HISTORY:
                // The value is re-read from the store rather than passed in, so the mirror shows
                // what the store holds after the change.
                shouldClearBrowsingHistoryData.setValue(getValue(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY));
                break;

            case IS_SAFE_USER_PROFILE_TYPE_CHILD:
                isSafeUserProfileTypeChildData.setValue(getValue(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD));
                break;

            case VPN_TUTORIAL_SEEN:
                vpnTutorialSeenData.setValue(getValue(SettingKey.VPN_TUTORIAL_SEEN));
                break;

            case SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW:
                shouldPromotePrivacyProtectionData.setValue(
                        getValue(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW));
                break;

            case TENANT_ID:
                // The tenant mirrors are first given a value here, since the constructor left them
                // empty.
                tenantIdData.setValue(getString(SettingKey.TENANT_ID));
                break;

            case TENANT_NAME:
                tenantNameData.setValue(getString(SettingKey.TENANT_NAME));
                break;
        }
    }

    /** The reads of the legacy settings export, which passes its keys as CodeProvider. */
    public final Date getDateValue(CodeProvider key) {
        // The cast only works for SettingKey constants. Any other CodeProvider implementation
        // passed to this method or to the four methods below throws ClassCastException.
        return getDate((SettingKey) key);
    }

    public final boolean getBooleanValue(CodeProvider key) {
        return getBoolean((SettingKey) key);
    }

    public final String getStringValue(CodeProvider key) {
        return getString((SettingKey) key);
    }

    public final int getIntValue(CodeProvider key) {
        return getInt((SettingKey) key);
    }

    public final long getLongValue(CodeProvider key) {
        return getLong((SettingKey) key);
    }

    /**
     * Each constant carries an explicit code through CodeProvider instead of relying on its
     * ordinal, so reordering or inserting constants does not change any getCode() result. Codes
     * increase down the list and are distinct. Values 2, 4, 25, 35 and 75 to 100 are unassigned,
     * and the highest code in use is 121.
     */
    public enum SettingKey implements CodeProvider {

        /**
         * Deprecated constants stay in the enum, and most keep their defaults in the constructor
         * map. values() passes all of them to registerKeys.
         */
        @Deprecated ENABLE_BROWSING_PROTECTION(0),
        @Deprecated IS_INITIAL_EULA_ACCEPTED(1),
        @Deprecated LAST_UPDATE_DATE(3),
        @Deprecated LAST_ANTIVIRUS_DATABASE_UPDATE_DATE(5),
        @Deprecated SCHEDULED_UPDATE_TIME(6),
        @Deprecated SCHEDULED_PROMOTION_TIME(7),
        @Deprecated LONG_SUBSCRIPTION_NUMBER(8),
        @Deprecated PENDING_UPDATE(9),
        @Deprecated SOFTWARE_UPDATE_PACKAGE_PATH(10),
        @Deprecated LAST_FULL_SCAN_DATE(11),
        @Deprecated VIRUS_SCAN_UPON_INSTALLATION(12),
        @Deprecated VIRUS_SCAN_UPON_STORAGE_MOUNTED(13),
        @Deprecated SDCARD_CONTAINS_INFECTIONS(14),
        @Deprecated SCHEDULED_SCAN(15),
        @Deprecated SCAN_FREQUENCY(16),
        @Deprecated SCAN_DAY(17),
        @Deprecated SCAN_TIME(18),
        @Deprecated PENDING_SMS_REGISTRATION_ACTION(19),
        @Deprecated PENDING_SMS_REGISTRATION_ACTION_DISMISSAL_COUNT(20),
        @Deprecated PROMOTION_MESSAGE_URL_LAUNCHED(21),
        @Deprecated SHARED_MASTER_PASSWORD(22),
        @Deprecated INFECTION_STATUS(23),
        @Deprecated SMS_CONFIRMED_SUBSCRIPTION_PENDING_REQUEST(24),
        @Deprecated ANTI_THEFT_SETUP_SHOWN_AFTER_ACTIVATION(26),
        @Deprecated REMOTE_SETTING_FILE_VERSION(27),
        @Deprecated SHARED_MASTER_PASSWORD_TYPE(28),
        @Deprecated SHARED_MASTER_PASSWORD_SALT(29),
        @Deprecated FCM_CLIENT_ID(30),
        @Deprecated FCM_REGISTRATION_APP_VERSION(31),
        APP_VERSION(32),
        @Deprecated BROWSER_PLUGIN(33),
        @Deprecated SCAN_STARTED(34),
        @Deprecated EMAIL_ADDRESS(36),
        @Deprecated TRACKING_ALLOWED(37),
        RATE_AND_REVIEW_REQUEST_STATUS(38),
        @Deprecated IS_BOOT_SCAN_ENABLED(39),
        @Deprecated SAFE_ACTIVATION_CODE(40),
        SAFE_USER_UUID(41),
        EXPIRED_DIALOG_LAST_SHOWN_DATE(42),
        LAST_KNOWN_OS_API_VERSION(43),
        APP_NOTIFICATIONS(44),
        UI_LAUNCHED_ON_EXPIRATION_COUNT(45),
        @Deprecated AV_DATA_USAGE(46),
        SAFE_LICENSE_UUID(47),
        @Deprecated DEPRECATED_BLOCK_NEW_APPS(48),
        @Deprecated PUSH_CLIENT_ID(49),
        @Deprecated WIFI_WARN_NOTIFICATION_SHOWN_PER_DAY_COUNT(50),
        @Deprecated CCR_CLIENT_UUID(51),
        @Deprecated CCR_CLIENT_PASSWORD(52),
        @Deprecated SCHEDULED_SCAN_PENDING(53),
        IS_SAFE_USER_PROFILE_TYPE_CHILD(54),
        SAFE_DEVICE_NAME(55),
        SAFE_PROFILE_NAME(56),
        @Deprecated CUSTOM_TERM_ACCEPTANCE(57),
        @Deprecated CONFIGURED_WIFI_NETWORKS_COUNT(58),
        @Deprecated USER_ENABLED_ACCESSIBILITY_ONCE(59),
        HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING(60),
        @Deprecated SHOULD_CLEAR_BROWSING_HISTORY(61),
        @Deprecated LAST_COSMOS_SETTINGS_CHECK_DATE(62),
        IS_DEVICE_COMPLIANCE_NOTE_SHOWN(63),
        @Deprecated CONFIGURED_WIFI_NETWORK_SSIDS(64),
        SETTINGS_VERSION(65),
        HAS_SIGNED_IN_TO_SAFE_REMOTE_APP_CONTROL(66),
        TENANT_ID(67),
        @Deprecated IS_TENANT_ID_PROVISIONING_NEEDED(68),
        @Deprecated CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME(69),
        @Deprecated ACCEPTED_EULA_VERSION(70),
        @Deprecated LATEST_EULA_VERSION(71),
        @Deprecated OPEN_SETTINGS_AFTER_OREO_UPDATE(72),
        BACKGROUND_RESTRICTION_NOTIFICATION_SHOWN(73),
        HUAWEI_ULTRA_POWER_SHOWN_TIME(74),

        /**
         * Whether the user has seen the VPN tutorial.
         */
        VPN_TUTORIAL_SEEN(101),

        /**
         * Codes continue at 101 after HUAWEI_ULTRA_POWER_SHOWN_TIME(74), so every constant from
         * here down has a code above 100.
         */
        CHROME_LITE_MODE_INSTRUCTIONS_SEEN(102),

        CORPORATE_REGISTRATION_METHOD(103),

        SAFE_UPDATE_NEEDED(104),
        ACTIVATION_DONE_DATE(105),
        SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG(106),
        SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW(107),

        CRITICAL_PERMISSIONS_GRANTED(108),

        XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER(109),
        XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER(110),

        CORPORATE_ACTIVATION_DETAILS_INFO(111),

        SHOULD_SHOW_IN_APP_PUSH_MESSAGES(112),
        RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS(113),
        INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID(114),
        TENANT_NAME(115),
        BUILD_ENVIRONMENT(116),

        HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER(117),
        HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER(118),

        BUILD_TYPE(119),
        FLAVOR(120),

        /**
         * Only setLegacySettingsImported in this file uses this key, and it has no entry in the
         * defaults map.
         */
        LEGACY_SETTINGS_IMPORTED(121);

        /**
         * The value returned by getCode(). It is fixed per constant by its constructor argument.
         */
        private final int code;

        SettingKey(final int code) {
            this.code = code;
        }

        @Override
        public final int getCode() {
            return code;
        }
    }

    @Override
    public final void reset() {

    }
}
