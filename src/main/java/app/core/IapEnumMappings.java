/*
 * Gives enum constants fixed small numbers. Each static array is indexed by a constant's ordinal()
 * and holds 1, 2, 3 and so on for the constants the static block lists. Any constant that is not
 * listed reads 0. All entries are set once, when the class loads.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

public final class IapEnumMappings {
    /**
     * Indexed by UpsellAction ordinals despite its name; sizing by values().length gives every
     * constant a slot, and only SUBSCRIBE (1) and BUY_MORE (2) read nonzero.
     */
    public static final int[] $SwitchMap$app$core$PurchaseAction = new int[UpsellAction.values().length];
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus;
    public static final int[] $SwitchMap$app$core$IapState;
    public static final int[] severityOrdinals;
    public static final int[] $SwitchMap$app$core$IapMessage$Severity;

    static {
        $SwitchMap$app$core$PurchaseAction[UpsellAction.SUBSCRIBE.ordinal()] = 1;
        $SwitchMap$app$core$PurchaseAction[UpsellAction.BUY_MORE.ordinal()] = 2;
        // Each array is created just before its entries are set; for example EXPIRED.ordinal()
        // reads 5, and any LicenseStatus other than the six listed reads 0.
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus = new int[FreaGroupData.Subscription.LicenseStatus.values().length];
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.VALID_CONTINUOUS.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.VALID_PREDEFINED.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.EXPIRING.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.EXPIRED.ordinal()] = 5;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.SUSPENDED.ordinal()] = 6;
        // Only VERIFYING_PURCHASE (1) and ERROR_IAPS_PURCHASE_VERIFICATION_FAILED (2) are
        // numbered; every other IapState reads 0.
        $SwitchMap$app$core$IapState = new int[IapState.values().length];
        $SwitchMap$app$core$IapState[IapState.VERIFYING_PURCHASE.ordinal()] = 1;
        $SwitchMap$app$core$IapState[IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED.ordinal()] = 2;
        // This array and $SwitchMap$app$core$IapMessage$Severity are separate arrays filled with
        // the same SubscriptionFragment.InfoSeverity numbers, INFO 1, OK 2, WARNING 3 and ALERT 4,
        // so changing one leaves the other as it was.
        severityOrdinals = new int[SubscriptionFragment.InfoSeverity.values().length];
        severityOrdinals[SubscriptionFragment.InfoSeverity.INFO.ordinal()] = 1;
        severityOrdinals[SubscriptionFragment.InfoSeverity.OK.ordinal()] = 2;
        severityOrdinals[SubscriptionFragment.InfoSeverity.WARNING.ordinal()] = 3;
        severityOrdinals[SubscriptionFragment.InfoSeverity.ALERT.ordinal()] = 4;
        $SwitchMap$app$core$IapMessage$Severity = new int[SubscriptionFragment.InfoSeverity.values().length];
        $SwitchMap$app$core$IapMessage$Severity[SubscriptionFragment.InfoSeverity.INFO.ordinal()] = 1;
        $SwitchMap$app$core$IapMessage$Severity[SubscriptionFragment.InfoSeverity.OK.ordinal()] = 2;
        $SwitchMap$app$core$IapMessage$Severity[SubscriptionFragment.InfoSeverity.WARNING.ordinal()] = 3;
        $SwitchMap$app$core$IapMessage$Severity[SubscriptionFragment.InfoSeverity.ALERT.ordinal()] = 4;
    }
}
