/*
 * Maps LimitType ordinals to case numbers: 1 for TIME_LIMIT, 2 for BLOCKED_APP, and 0 for every
 * other ordinal, BED_TIME included.
 */
package app.core;

public final class TimeLimitReasonMap {
    public static final int[] $EnumSwitchMapping$0 = new int[NavigationController.LimitType.values().length];

    static {
        $EnumSwitchMapping$0[NavigationController.LimitType.TIME_LIMIT.ordinal()] = 1;
        $EnumSwitchMapping$0[NavigationController.LimitType.BLOCKED_APP.ordinal()] = 2;
    }
}
