/*
 * Holds seven int tables that turn an enum constant's ordinal into a small case number for a
 * switch; six are indexed by CheckResult and one by the nested DeviceType enum. Each array is
 * sized from values(), so adding a constant cannot overflow the index, and any constant given no
 * number stays at the int default 0. With WARNING at ordinal 1, $EnumSwitchMapping$0[1] holds 2.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/* Switch tables for CheckResult and FreaGroupData.Device.DeviceType. */
public final class CheckResultOrdinalMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[CheckResult.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // This table and $EnumSwitchMapping$6 number only OK and WARNING, so UNKNOWN reads 0 there
        // and lands in the switch's default branch.
        $EnumSwitchMapping$0[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$0[CheckResult.WARNING.ordinal()] = 2;
        // Tables 1 to 4 each number all three CheckResult constants, 1 to 3.
        $EnumSwitchMapping$1 = new int[CheckResult.values().length];
        $EnumSwitchMapping$1[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$1[CheckResult.WARNING.ordinal()] = 2;
        $EnumSwitchMapping$1[CheckResult.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[CheckResult.values().length];
        $EnumSwitchMapping$2[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$2[CheckResult.WARNING.ordinal()] = 2;
        $EnumSwitchMapping$2[CheckResult.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$3 = new int[CheckResult.values().length];
        $EnumSwitchMapping$3[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$3[CheckResult.WARNING.ordinal()] = 2;
        $EnumSwitchMapping$3[CheckResult.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$4 = new int[CheckResult.values().length];
        $EnumSwitchMapping$4[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$4[CheckResult.WARNING.ordinal()] = 2;
        $EnumSwitchMapping$4[CheckResult.UNKNOWN.ordinal()] = 3;
        // ANDROID, IOS, WINDOWS and MAC get 1 to 4; any other DeviceType constant reads 0.
        $EnumSwitchMapping$5 = new int[FreaGroupData.Device.DeviceType.values().length];
        $EnumSwitchMapping$5[FreaGroupData.Device.DeviceType.ANDROID.ordinal()] = 1;
        $EnumSwitchMapping$5[FreaGroupData.Device.DeviceType.IOS.ordinal()] = 2;
        $EnumSwitchMapping$5[FreaGroupData.Device.DeviceType.WINDOWS.ordinal()] = 3;
        $EnumSwitchMapping$5[FreaGroupData.Device.DeviceType.MAC.ordinal()] = 4;
        $EnumSwitchMapping$6 = new int[CheckResult.values().length];
        $EnumSwitchMapping$6[CheckResult.OK.ordinal()] = 1;
        $EnumSwitchMapping$6[CheckResult.WARNING.ordinal()] = 2;
    }
}
