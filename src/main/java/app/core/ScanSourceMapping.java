/*
 * Lookup table from UserType ordinals to the branch numbers 1, 2 and 3 for USER, SUB_USER and
 * UNKNOWN. It is filled once when the class loads; any other constant maps to 0.
 */
package app.core;

public final class ScanSourceMapping {
    // Maps UserType ordinals to switch branch numbers.
    public static final int[] $EnumSwitchMapping$0 = new int[UserType.values().length];

    static {
        $EnumSwitchMapping$0[UserType.USER.ordinal()] = 1;
        $EnumSwitchMapping$0[UserType.SUB_USER.ordinal()] = 2;
        $EnumSwitchMapping$0[UserType.UNKNOWN.ordinal()] = 3;
    }
}
