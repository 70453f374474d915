package app.core;

/**
 * Case 1 is GRANTED and case 2 is DENIED. Any other constant stays 0.
 */
public final class PermissionResultSwitchMap {
    public static final int[] $SwitchMap$app$core$PermissionResult = new int[PermissionResult.values().length];

    static {
        $SwitchMap$app$core$PermissionResult[PermissionResult.GRANTED.ordinal()] = 1;
        $SwitchMap$app$core$PermissionResult[PermissionResult.DENIED.ordinal()] = 2;
    }
}
