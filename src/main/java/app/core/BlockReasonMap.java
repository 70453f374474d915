/*
 * Maps each NavigationController.LimitType ordinal to a small case number: 1 for BED_TIME, 2 for
 * BLOCKED_APP and 3 for TIME_LIMIT. Both tables hold the same mapping, and any constant not listed
 * keeps the array's default 0.
 */
package app.core;

public final class BlockReasonMap {
    /**
     * Sized by values().length, so every ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NavigationController.LimitType.values().length];

    static {
        $EnumSwitchMapping$0[NavigationController.LimitType.BED_TIME.ordinal()] = 1;
        $EnumSwitchMapping$0[NavigationController.LimitType.BLOCKED_APP.ordinal()] = 2;
        $EnumSwitchMapping$0[NavigationController.LimitType.TIME_LIMIT.ordinal()] = 3;
    }

    /**
     * The same mapping over NavigationController.LimitType, read by the block screen.
     */
    public static final int[] typeMap = new int[NavigationController.LimitType.values().length];

    static {
        typeMap[NavigationController.LimitType.BED_TIME.ordinal()] = 1;
        typeMap[NavigationController.LimitType.BLOCKED_APP.ordinal()] = 2;
        typeMap[NavigationController.LimitType.TIME_LIMIT.ordinal()] = 3;
    }
}
