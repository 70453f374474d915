/*
 * Table mapping each NetworkType ordinal to a case number from 1 to 3 for switches over the enum.
 */
package app.core;

public final class NetworkTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[NetworkType.values().length];

    static {
        $EnumSwitchMapping$0[NetworkType.CONNECTED.ordinal()] = 1;
        $EnumSwitchMapping$0[NetworkType.UNMETERED.ordinal()] = 2;
        $EnumSwitchMapping$0[NetworkType.METERED.ordinal()] = 3;
    }
}
