/*
 * Builds one LegacySettingsData snapshot per load call by reading scan, update, tenant, EULA, push
 * and tracking keys from the app store, the category-control flag and category statuses from the
 * parental store, and a commands count from the anti-theft store. The three stores are fixed in
 * the constructor and never replaced; load only reads them and creates a new object each time. The
 * caller's sender id is the only value that does not come from a store.
 */
package app.core;

import com.telteno.core.settings.legacy.ParentalControlSettings;

import java.util.Date;
import java.util.Map;

/**
 * Collects values from the app, parental control and anti-theft settings stores into a single object.
 */
public final class SettingsSnapshotFactory implements SettingsLoader {

    /**
     * Source of every snapshot value except the category flag, the category statuses, the commands
     * flag and the sender id.
     */
    private final AppSettings2 appSettings;
    /**
     * Read only for the category-control flag and the per-category status map.
     */
    private final ParentalControlSettings pcSettings;
    /**
     * Read only for the user-enabled commands count that becomes commandsEnabled.
     */
    private final AntiTheftSettings atSettings;

    /**
     * All three stores are required; each passes the non-null check before it is kept.
     */
    public SettingsSnapshotFactory(AppSettings2 appSettings, ParentalControlSettings pcSettings, AntiTheftSettings atSettings) {
        Intrinsics.checkParameterIsNotNull(appSettings, "appSettings");
        Intrinsics.checkParameterIsNotNull(pcSettings, "pcSettings");
        Intrinsics.checkParameterIsNotNull(atSettings, "atSettings");
        this.appSettings = appSettings;
        this.pcSettings = pcSettings;
        this.atSettings = atSettings;
    }

    @Override
    public final LegacySettingsData load(String googleCloudSenderId) {
        Intrinsics.checkParameterIsNotNull(googleCloudSenderId, "googleCloudSenderId");
        // Declared without a value and assigned only at the end, from the anti-theft store.
        boolean commandsEnabled;
        Date lastFullScanDate = appSettings.getDateValue((CodeProvider) AppSettings2.SettingKey.LAST_FULL_SCAN_DATE);
        Intrinsics.checkExpressionValueIsNotNull(lastFullScanDate, "appSettings.getDateValue\u2026.Key.LAST_FULL_SCAN_DATE)");


        Boolean scanUponStorageMountedBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED);
        Intrinsics.checkExpressionValueIsNotNull(scanUponStorageMountedBoxed, "appSettings.getBooleanVa\u2026CAN_UPON_STORAGE_MOUNTED)");
        // Unboxing into a primitive means a null from getBooleanValue fails load with a
        // NullPointerException instead of becoming false; the same holds for every boolean read
        // below.
        boolean scanUponStorageMounted = scanUponStorageMountedBoxed;

        Boolean scanUponInstallationBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.VIRUS_SCAN_UPON_INSTALLATION);
        Intrinsics.checkExpressionValueIsNotNull(scanUponInstallationBoxed, "appSettings.getBooleanVa\u2026S_SCAN_UPON_INSTALLATION)");
        boolean scanUponInstallation = scanUponInstallationBoxed;

        Boolean bootScanEnabledBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.IS_BOOT_SCAN_ENABLED);
        Intrinsics.checkExpressionValueIsNotNull(bootScanEnabledBoxed, "appSettings.getBooleanVa\u2026Key.IS_BOOT_SCAN_ENABLED)");
        boolean bootScanEnabled = bootScanEnabledBoxed;

        Boolean scheduledScanBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.SCHEDULED_SCAN);
        Intrinsics.checkExpressionValueIsNotNull(scheduledScanBoxed, "appSettings.getBooleanVa\u2026tings.Key.SCHEDULED_SCAN)");
        boolean scheduledScan = scheduledScanBoxed;

        ReportPeriod.ReportPeriodFactory factory = ReportPeriod.factory;
        // The stored scan frequency is an int and fromValue turns it into a ReportPeriod.
        ReportPeriod reportPeriod = ReportPeriod.ReportPeriodFactory.fromValue(appSettings.getIntValue((CodeProvider) AppSettings2.SettingKey.SCAN_FREQUENCY));

        Boolean infectionStatusBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.INFECTION_STATUS);
        Intrinsics.checkExpressionValueIsNotNull(infectionStatusBoxed, "appSettings.getBooleanVa\u2026ngs.Key.INFECTION_STATUS)");
        boolean infectionStatus = infectionStatusBoxed;

        Boolean categoryControlEnabledBoxed = pcSettings.getBooleanValue((CodeProvider) ParentalControlSettings.Key.CATEGORY_CONTROL_ENABLED);
        Intrinsics.checkExpressionValueIsNotNull(categoryControlEnabledBoxed, "pcSettings.getBooleanVal\u2026ROL_ENABLED\n            )");
        boolean categoryControlEnabled = categoryControlEnabledBoxed;

        // Category statuses are stored as an object and read back as CategorySettings; when the
        // lookup gives null, the map passed on stays null rather than empty.
        ParentalControlSettings.CategorySettings settings = pcSettings.getObjectValue((CodeProvider) ParentalControlSettings.Key.DIGI_PARENTING_CATEGORY_SETTINGS, ParentalControlSettings.CategorySettings.class);
        final Map map = settings != null ? settings.CategoryStatuses : null;

        Date lastUpdateDate = appSettings.getDateValue((CodeProvider) AppSettings2.SettingKey.LAST_UPDATE_DATE);
        Intrinsics.checkExpressionValueIsNotNull(lastUpdateDate, "appSettings.getDateValue\u2026ngs.Key.LAST_UPDATE_DATE)");

        Date scheduledUpdateTime = appSettings.getDateValue((CodeProvider) AppSettings2.SettingKey.SCHEDULED_UPDATE_TIME);
        Intrinsics.checkExpressionValueIsNotNull(scheduledUpdateTime, "appSettings.getDateValue\u2026ey.SCHEDULED_UPDATE_TIME)");

        Date scheduledPromotionTime = appSettings.getDateValue((CodeProvider) AppSettings2.SettingKey.SCHEDULED_PROMOTION_TIME);
        Intrinsics.checkExpressionValueIsNotNull(scheduledPromotionTime, "appSettings.getDateValue\u2026SCHEDULED_PROMOTION_TIME)");

        // The tenant id skips the non-null check that the provisioning flag read next goes
        // through, so it may reach the snapshot as null.
        String tenantId2 = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.TENANT_ID);
        Boolean isTenantId = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.IS_TENANT_ID_PROVISIONING_NEEDED);
        Intrinsics.checkExpressionValueIsNotNull(isTenantId, "appSettings.getBooleanVa\u2026T_ID_PROVISIONING_NEEDED)");
        boolean tenantIdProvisioningNeeded = isTenantId;
        // Unlike the tenant id, the launched promotion URL does go through the non-null check.
        String promotionMessageUrlLaunched = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED);
        Intrinsics.checkExpressionValueIsNotNull(promotionMessageUrlLaunched, "appSettings.getStringVal\u2026ION_MESSAGE_URL_LAUNCHED)");
        // A primitive int, so it needs no null check.
        int pendingUpdate = appSettings.getIntValue((CodeProvider) AppSettings2.SettingKey.PENDING_UPDATE);

        Boolean accessibilityOnceBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.USER_ENABLED_ACCESSIBILITY_ONCE);
        Intrinsics.checkExpressionValueIsNotNull(accessibilityOnceBoxed, "appSettings.getBooleanVa\u2026ABLED_ACCESSIBILITY_ONCE)");
        boolean accessibilityOnce = accessibilityOnceBoxed;

        // These client credentials, the settings check date and both EULA versions are passed on
        // without any null check.
        String ccrClientUuid = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.CCR_CLIENT_UUID);
        String ccrClientPassword = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.CCR_CLIENT_PASSWORD);
        Date lastCosmosSettingsCheckDate = appSettings.getDateValue((CodeProvider) AppSettings2.SettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE);
        String acceptedEulaVersion = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.ACCEPTED_EULA_VERSION);
        String latestEulaVersion = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.LATEST_EULA_VERSION);

        Boolean isInitialEulaAcceptedBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.IS_INITIAL_EULA_ACCEPTED);
        Intrinsics.checkExpressionValueIsNotNull(isInitialEulaAcceptedBoxed, "appSettings.getBooleanVa\u2026IS_INITIAL_EULA_ACCEPTED)");
        boolean initialEulaAccepted = isInitialEulaAcceptedBoxed;

        Boolean customTermAcceptanceBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.CUSTOM_TERM_ACCEPTANCE);
        Intrinsics.checkExpressionValueIsNotNull(customTermAcceptanceBoxed, "appSettings.getBooleanVa\u2026y.CUSTOM_TERM_ACCEPTANCE)");
        boolean customTermAcceptance = customTermAcceptanceBoxed;

        // A primitive long offset between system and real time, copied unchanged into the
        // snapshot.
        long timeOffset = appSettings.getLongValue((CodeProvider) AppSettings2.SettingKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME);
        // The push and FCM identifiers and the registration app version are not checked and may
        // reach the snapshot as null.
        String pushClientId = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.PUSH_CLIENT_ID);
        String fcmClientId = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.FCM_CLIENT_ID);
        String fcmRegistrationAppVersion = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.FCM_REGISTRATION_APP_VERSION);

        Boolean trackingAllowedBoxed = appSettings.getBooleanValue((CodeProvider) AppSettings2.SettingKey.TRACKING_ALLOWED);
        Intrinsics.checkExpressionValueIsNotNull(trackingAllowedBoxed, "appSettings.getBooleanVa\u2026ngs.Key.TRACKING_ALLOWED)");
        boolean trackingAllowed = trackingAllowedBoxed;

        // Also unchecked, so it may be null.
        String safeProfileName = appSettings.getStringValue((CodeProvider) AppSettings2.SettingKey.SAFE_PROFILE_NAME);
        // The stored count becomes a flag: 0 gives false, 2 gives true, and a negative value also
        // gives false because only values above zero count.
        commandsEnabled = atSettings.getIntValue((CodeProvider) AntiTheftSettings.Setting.USER_ENABLED_COMMANDS) > 0;

        // The 32 arguments are positional and several neighbours share a type (booleans, Dates,
        // Strings), so the compiler will not catch two swapped values; keep this order matched to
        // the LegacySettingsData constructor. The sender id sits 29th, between the FCM
        // registration version and the tracking flag.
        return new LegacySettingsData(lastFullScanDate, scanUponStorageMounted, scanUponInstallation, bootScanEnabled, scheduledScan, reportPeriod, infectionStatus, categoryControlEnabled, map, lastUpdateDate, scheduledUpdateTime, scheduledPromotionTime, tenantId2, tenantIdProvisioningNeeded, promotionMessageUrlLaunched, pendingUpdate, accessibilityOnce, ccrClientUuid, ccrClientPassword, lastCosmosSettingsCheckDate, acceptedEulaVersion, latestEulaVersion, initialEulaAccepted, customTermAcceptance, timeOffset, pushClientId, fcmClientId, fcmRegistrationAppVersion, googleCloudSenderId, trackingAllowed, safeProfileName, commandsEnabled);
    }
}
