/*
 * Maps each PermissionStatus ordinal to a switch case number: GRANTED gives 1, DENIED gives 2, and
 * any other constant keeps the default of 0.
 */
package app.core;

public final class PermissionResultSwitchMap {
    public static final int[] $SwitchMap$app$core$PermissionResult = new int[PermissionStatus.values().length];

    static {
        $SwitchMap$app$core$PermissionResult[PermissionStatus.GRANTED.ordinal()] = 1;
        $SwitchMap$app$core$PermissionResult[PermissionStatus.DENIED.ordinal()] = 2;
    }
}
