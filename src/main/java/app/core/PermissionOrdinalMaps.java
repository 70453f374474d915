/*
 * Maps PermissionStatus ordinals to case numbers: GRANTED 1, DENIED 2, any other constant 0.
 */
package app.core;

/* Switch table for PermissionStatus. */
public final class PermissionOrdinalMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[PermissionStatus.values().length];

    static {
        $EnumSwitchMapping$0[PermissionStatus.GRANTED.ordinal()] = 1;
        $EnumSwitchMapping$0[PermissionStatus.DENIED.ordinal()] = 2;
    }
}
