/*
 * Holds 32 settings values, each assigned once by the constructor through final fields, and gives
 * them value semantics. The constructor, hashCode, equals and toString all walk the fields in one
 * shared order, the constructor's parameter order, which differs from the declaration order below.
 * Equality checks primitives with ==, strings with Intrinsics.areEqual, and the Date, map and
 * ReportPeriod fields with eex.MediaBrowserCompat$CustomActionResultReceiver. No method here
 * validates or changes a field, so null references are kept as given, and every method treats them
 * explicitly.
 */
package app.core;

import java.util.Date;
import java.util.Map;

import app.core.eex;

/**
 * Legacy settings data structure
 */
public final class LegacySettingsData {
    /**
     * Unlike the other fields, tenantId and isTenantIdProvisioningNeeded are private and have no
     * getter here, so code outside this class cannot read them directly. They still take part in
     * equals, hashCode and toString.
     */
    private final String tenantId;
    private final boolean isTenantIdProvisioningNeeded;
    public final boolean customTermAcceptance;
    public final Date lastFullScanDate;
    public final boolean virusScanUponStorageMounted;
    public final boolean virusScanUponInstallation;
    public final boolean isBootScanEnabled;
    public final boolean scheduledScan;
    public final ReportPeriod scanFrequency;
    public final boolean infectionStatus;
    public final boolean categoryControlEnabled;
    /**
     * Its hash comes from Map.hashCode, whose contract sums the entry hashes, so two maps with the
     * same entries give the same value whatever their iteration order.
     */
    public final Map<String, Boolean> digiParentingCategorySettings;
    public final Date lastUpdateDate;
    public final Date scheduledUpdateTime;
    public final Date scheduledPromotionTime;
    public final String promotionMessageUrlLaunched;
    public final int pendingUpdate;
    public final boolean userEnabledAccessibilityOnce;
    public final String ccrClientUuid;
    public final String ccrClientPassword;
    public final Date lastCosmosSettingsCheckDate;
    public final String acceptedEulaVersion;
    public final String latestEulaVersion;
    public final boolean isInitialEulaAccepted;
    /**
     * A long, so hashCode cannot add it directly and folds its two 32-bit halves together first.
     */
    public final long currentSystemTimeOffsetToRealTime;
    public final String pushClientId;
    public final String fcmClientId;
    public final String fcmRegistrationAppVersion;
    public final String fcmSenderId;
    public final boolean trackingAllowed;
    public final String safeProfileName;
    public final boolean finderEnabled;

    /**
     * All 32 arguments are positional, and many neighbours share a type: runs of booleans, Dates
     * and Strings. A swapped pair still compiles and silently stores values in the wrong fields.
     * Note that tenantId and isTenantIdProvisioningNeeded come 13th and 14th, and
     * customTermAcceptance comes 24th, not in their declared places. Nothing is checked or
     * rejected, so any reference argument may be null.
     */
    public LegacySettingsData(
            Date lastFullScanDate,
            boolean virusScanUponStorageMounted,
            boolean virusScanUponInstallation,
            boolean isBootScanEnabled,
            boolean scheduledScan,
            ReportPeriod scanFrequency,
            boolean infectionStatus,
            boolean categoryControlEnabled,
            Map<String, Boolean> digiParentingCategorySettings,
            Date lastUpdateDate,
            Date scheduledUpdateTime,
            Date scheduledPromotionTime,
            String tenantId,
            boolean isTenantIdProvisioningNeeded,
            String promotionMessageUrlLaunched,
            int pendingUpdate,
            boolean userEnabledAccessibilityOnce,
            String ccrClientUuid,
            String ccrClientPassword,
            Date lastCosmosSettingsCheckDate,
            String acceptedEulaVersion,
            String latestEulaVersion,
            boolean isInitialEulaAccepted,
            boolean customTermAcceptance,
            long currentSystemTimeOffsetToRealTime,
            String pushClientId,
            String fcmClientId,
            String fcmRegistrationAppVersion,
            String fcmSenderId,
            boolean trackingAllowed,
            String safeProfileName,
            boolean finderEnabled) {
        this.lastFullScanDate = lastFullScanDate;
        this.virusScanUponStorageMounted = virusScanUponStorageMounted;
        this.virusScanUponInstallation = virusScanUponInstallation;
        this.isBootScanEnabled = isBootScanEnabled;
        this.scheduledScan = scheduledScan;
        this.scanFrequency = scanFrequency;
        this.infectionStatus = infectionStatus;
        this.categoryControlEnabled = categoryControlEnabled;
        this.digiParentingCategorySettings = digiParentingCategorySettings;
        this.lastUpdateDate = lastUpdateDate;
        this.scheduledUpdateTime = scheduledUpdateTime;
        this.scheduledPromotionTime = scheduledPromotionTime;
        // tenantId is assigned here, in parameter order, even though its field is declared first.
        // Keeping assignments in parameter order makes a missing one easier to spot.
        this.tenantId = tenantId;
        this.isTenantIdProvisioningNeeded = isTenantIdProvisioningNeeded;
        this.promotionMessageUrlLaunched = promotionMessageUrlLaunched;
        this.pendingUpdate = pendingUpdate;
        this.userEnabledAccessibilityOnce = userEnabledAccessibilityOnce;
        this.ccrClientUuid = ccrClientUuid;
        this.ccrClientPassword = ccrClientPassword;
        this.lastCosmosSettingsCheckDate = lastCosmosSettingsCheckDate;
        this.acceptedEulaVersion = acceptedEulaVersion;
        this.latestEulaVersion = latestEulaVersion;
        this.isInitialEulaAccepted = isInitialEulaAccepted;
        this.customTermAcceptance = customTermAcceptance;
        this.currentSystemTimeOffsetToRealTime = currentSystemTimeOffsetToRealTime;
        this.pushClientId = pushClientId;
        this.fcmClientId = fcmClientId;
        this.fcmRegistrationAppVersion = fcmRegistrationAppVersion;
        this.fcmSenderId = fcmSenderId;
        this.trackingAllowed = trackingAllowed;
        this.safeProfileName = safeProfileName;
        this.finderEnabled = finderEnabled;
    }

    @Override
    public int hashCode() {
        // The running hash starts from the first field in constructor order, and a null reference
        // counts as 0. Every later step multiplies by 31 before adding the next field, so equal
        // values in different fields still tend to give different hashes. Arithmetic overflow
        // simply wraps around in int and is harmless.
        int result = (lastFullScanDate != null ? lastFullScanDate.hashCode() : 0);
        // A boolean adds 1 or 0. This is not Boolean.hashCode, which uses 1231 or 1237, so do not
        // mix the two conventions if you refactor.
        result = 31 * result + (virusScanUponStorageMounted ? 1 : 0);
        result = 31 * result + (virusScanUponInstallation ? 1 : 0);
        result = 31 * result + (isBootScanEnabled ? 1 : 0);
        result = 31 * result + (scheduledScan ? 1 : 0);
        result = 31 * result + (scanFrequency != null ? scanFrequency.hashCode() : 0);
        result = 31 * result + (infectionStatus ? 1 : 0);
        result = 31 * result + (categoryControlEnabled ? 1 : 0);
        result = 31 * result + (digiParentingCategorySettings != null ? digiParentingCategorySettings.hashCode() : 0);
        result = 31 * result + (lastUpdateDate != null ? lastUpdateDate.hashCode() : 0);
        result = 31 * result + (scheduledUpdateTime != null ? scheduledUpdateTime.hashCode() : 0);
        result = 31 * result + (scheduledPromotionTime != null ? scheduledPromotionTime.hashCode() : 0);
        result = 31 * result + (tenantId != null ? tenantId.hashCode() : 0);
        result = 31 * result + (isTenantIdProvisioningNeeded ? 1 : 0);
        result = 31 * result + (promotionMessageUrlLaunched != null ? promotionMessageUrlLaunched.hashCode() : 0);
        // An int contributes its own value unchanged. For example, a result of 10 with
        // pendingUpdate 3 becomes 31*10+3 = 313.
        result = 31 * result + pendingUpdate;
        result = 31 * result + (userEnabledAccessibilityOnce ? 1 : 0);
        result = 31 * result + (ccrClientUuid != null ? ccrClientUuid.hashCode() : 0);
        result = 31 * result + (ccrClientPassword != null ? ccrClientPassword.hashCode() : 0);
        result = 31 * result + (lastCosmosSettingsCheckDate != null ? lastCosmosSettingsCheckDate.hashCode() : 0);
        result = 31 * result + (acceptedEulaVersion != null ? acceptedEulaVersion.hashCode() : 0);
        result = 31 * result + (latestEulaVersion != null ? latestEulaVersion.hashCode() : 0);
        result = 31 * result + (isInitialEulaAccepted ? 1 : 0);
        result = 31 * result + (customTermAcceptance ? 1 : 0);
        // The long is folded by XORing its high word into its low word and keeping the low 32
        // bits. For 1, the result is 1. For 4294967296 (2^32), x>>>32 is 1, x^1 is 2^32+1, and the
        // cast gives 1. For -1, the two halves cancel and the result is 0.
        result = 31 * result + (int) (currentSystemTimeOffsetToRealTime ^ (currentSystemTimeOffsetToRealTime >>> 32));
        result = 31 * result + (pushClientId != null ? pushClientId.hashCode() : 0);
        result = 31 * result + (fcmClientId != null ? fcmClientId.hashCode() : 0);
        result = 31 * result + (fcmRegistrationAppVersion != null ? fcmRegistrationAppVersion.hashCode() : 0);
        result = 31 * result + (fcmSenderId != null ? fcmSenderId.hashCode() : 0);
        result = 31 * result + (trackingAllowed ? 1 : 0);
        result = 31 * result + (safeProfileName != null ? safeProfileName.hashCode() : 0);
        result = 31 * result + (finderEnabled ? 1 : 0);
        // Any field added to the class must be mixed in here as well as in equals. Otherwise equal
        // objects can still hash alike while unequal ones collide more, or, worse, equals can
        // accept objects whose hashes differ.
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing an object with itself returns at once, without checking any field.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. Because the class is final, no subclass can make this check
        // asymmetric.
        if (!(obj instanceof LegacySettingsData)) return false;
        LegacySettingsData other = (LegacySettingsData) obj;
        // The comparisons run in constructor order, and && stops at the first mismatch.
        // Intrinsics.areEqual returns true when both strings are null, false when only one is, and
        // otherwise defers to String.equals. Fields of type Date, Map and ReportPeriod go through
        // eex.MediaBrowserCompat$CustomActionResultReceiver instead.
        return eex.MediaBrowserCompat$CustomActionResultReceiver(lastFullScanDate, other.lastFullScanDate) &&
                virusScanUponStorageMounted == other.virusScanUponStorageMounted &&
                virusScanUponInstallation == other.virusScanUponInstallation &&
                isBootScanEnabled == other.isBootScanEnabled &&
                scheduledScan == other.scheduledScan &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(scanFrequency, other.scanFrequency) &&
                infectionStatus == other.infectionStatus &&
                categoryControlEnabled == other.categoryControlEnabled &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(digiParentingCategorySettings, other.digiParentingCategorySettings) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(lastUpdateDate, other.lastUpdateDate) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(scheduledUpdateTime, other.scheduledUpdateTime) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(scheduledPromotionTime, other.scheduledPromotionTime) &&
                Intrinsics.areEqual(tenantId, other.tenantId) &&
                isTenantIdProvisioningNeeded == other.isTenantIdProvisioningNeeded &&
                Intrinsics.areEqual(promotionMessageUrlLaunched, other.promotionMessageUrlLaunched) &&
                pendingUpdate == other.pendingUpdate &&
                userEnabledAccessibilityOnce == other.userEnabledAccessibilityOnce &&
                Intrinsics.areEqual(ccrClientUuid, other.ccrClientUuid) &&
                Intrinsics.areEqual(ccrClientPassword, other.ccrClientPassword) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver(lastCosmosSettingsCheckDate, other.lastCosmosSettingsCheckDate) &&
                Intrinsics.areEqual(acceptedEulaVersion, other.acceptedEulaVersion) &&
                Intrinsics.areEqual(latestEulaVersion, other.latestEulaVersion) &&
                isInitialEulaAccepted == other.isInitialEulaAccepted &&
                customTermAcceptance == other.customTermAcceptance &&
                currentSystemTimeOffsetToRealTime == other.currentSystemTimeOffsetToRealTime &&
                Intrinsics.areEqual(pushClientId, other.pushClientId) &&
                Intrinsics.areEqual(fcmClientId, other.fcmClientId) &&
                Intrinsics.areEqual(fcmRegistrationAppVersion, other.fcmRegistrationAppVersion) &&
                Intrinsics.areEqual(fcmSenderId, other.fcmSenderId) &&
                trackingAllowed == other.trackingAllowed &&
                Intrinsics.areEqual(safeProfileName, other.safeProfileName) &&
                finderEnabled == other.finderEnabled;
    }

    @Override
    public String toString() {
        // Every field is concatenated in constructor order, as name=value, inside a
        // LegacySettingsData(...) wrapper. A null reference prints as null, a Date uses
        // Date.toString, and the map uses its own toString, so the exact text depends on those
        // types.
        return "LegacySettingsData(lastFullScanDate=" + lastFullScanDate +
                ", virusScanUponStorageMounted=" + virusScanUponStorageMounted +
                ", virusScanUponInstallation=" + virusScanUponInstallation +
                ", isBootScanEnabled=" + isBootScanEnabled +
                ", scheduledScan=" + scheduledScan +
                ", scanFrequency=" + scanFrequency +
                ", infectionStatus=" + infectionStatus +
                ", categoryControlEnabled=" + categoryControlEnabled +
                ", digiParentingCategorySettings=" + digiParentingCategorySettings +
                ", lastUpdateDate=" + lastUpdateDate +
                ", scheduledUpdateTime=" + scheduledUpdateTime +
                ", scheduledPromotionTime=" + scheduledPromotionTime +
                ", tenantId=" + tenantId +
                ", isTenantIdProvisioningNeeded=" + isTenantIdProvisioningNeeded +
                ", promotionMessageUrlLaunched=" + promotionMessageUrlLaunched +
                ", pendingUpdate=" + pendingUpdate +
                ", userEnabledAccessibilityOnce=" + userEnabledAccessibilityOnce +
                ", ccrClientUuid=" + ccrClientUuid +
                ", ccrClientPassword=" + ccrClientPassword +
                ", lastCosmosSettingsCheckDate=" + lastCosmosSettingsCheckDate +
                ", acceptedEulaVersion=" + acceptedEulaVersion +
                ", latestEulaVersion=" + latestEulaVersion +
                ", isInitialEulaAccepted=" + isInitialEulaAccepted +
                ", customTermAcceptance=" + customTermAcceptance +
                ", currentSystemTimeOffsetToRealTime=" + currentSystemTimeOffsetToRealTime +
                ", pushClientId=" + pushClientId +
                ", fcmClientId=" + fcmClientId +
                ", fcmRegistrationAppVersion=" + fcmRegistrationAppVersion +
                ", fcmSenderId=" + fcmSenderId +
                ", trackingAllowed=" + trackingAllowed +
                ", safeProfileName=" + safeProfileName +
                ", finderEnabled=" + finderEnabled + ")";
    }
}
