/*
 * Maps ActionButton.ActionState ordinals to case numbers: ADD_DEVICE 1, PROTECT_MORE 2,
 * VIEW_SUBSCRIPTION 3; the array is sized from values(), so any other constant reads 0.
 */
package app.core;

/* Switch table for Upsell.Action. */
public final class UpsellActionOrdinalMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[ActionButton.ActionState.values().length];

    static {
        $EnumSwitchMapping$0[ActionButton.ActionState.ADD_DEVICE.ordinal()] = 1;
        $EnumSwitchMapping$0[ActionButton.ActionState.PROTECT_MORE.ordinal()] = 2;
        $EnumSwitchMapping$0[ActionButton.ActionState.VIEW_SUBSCRIPTION.ordinal()] = 3;
    }
}
