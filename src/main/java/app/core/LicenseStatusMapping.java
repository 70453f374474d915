/*
 * Builds a lookup from each LicenseStatus ordinal to a case number for switch statements. EXPIRED
 * maps to 1 and SUSPENDED to 2, and every other status keeps the array default of 0.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

public final class LicenseStatusMapping {
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus = new int[FreaGroupData.Subscription.LicenseStatus.values().length];

    static {
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.EXPIRED.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[FreaGroupData.Subscription.LicenseStatus.SUSPENDED.ordinal()] = 2;
    }
}
