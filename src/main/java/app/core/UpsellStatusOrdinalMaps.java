/*
 * Holds two ordinal-to-case tables: one numbers ActionButton.ActionState the same way as
 * UpsellActionOrdinalMaps, ADD_DEVICE, PROTECT_MORE and VIEW_SUBSCRIPTION as 1 to 3. The other
 * numbers DeviceStatus. Each array is sized from values(), and constants left unlisted read 0.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/* Switch tables for Upsell.Action and FreaGroupData.Device.DeviceStatus. */
public final class UpsellStatusOrdinalMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[ActionButton.ActionState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ActionButton.ActionState.ADD_DEVICE.ordinal()] = 1;
        $EnumSwitchMapping$0[ActionButton.ActionState.PROTECT_MORE.ordinal()] = 2;
        $EnumSwitchMapping$0[ActionButton.ActionState.VIEW_SUBSCRIPTION.ordinal()] = 3;
        // ACTIVATED, SUSPENDED, EXPIRED, PROVISIONED and UNKNOWN get 1 to 5 in the order written
        // here, whatever their ordinals.
        $EnumSwitchMapping$1 = new int[FreaGroupData.Device.DeviceStatus.values().length];
        $EnumSwitchMapping$1[FreaGroupData.Device.DeviceStatus.ACTIVATED.ordinal()] = 1;
        $EnumSwitchMapping$1[FreaGroupData.Device.DeviceStatus.SUSPENDED.ordinal()] = 2;
        $EnumSwitchMapping$1[FreaGroupData.Device.DeviceStatus.EXPIRED.ordinal()] = 3;
        $EnumSwitchMapping$1[FreaGroupData.Device.DeviceStatus.PROVISIONED.ordinal()] = 4;
        $EnumSwitchMapping$1[FreaGroupData.Device.DeviceStatus.UNKNOWN.ordinal()] = 5;
    }
}
