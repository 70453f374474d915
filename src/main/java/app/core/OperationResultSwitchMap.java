/*
 * Holds a lookup from OperationResult ordinal to case number; only NETWORK maps to 1, every other
 * value stays 0.
 */
package app.core;

public final class OperationResultSwitchMap {
    public static final int[] $SwitchMap$app$core$OperationResult = new int[OperationResult.values().length];

    static {
        $SwitchMap$app$core$OperationResult[OperationResult.NETWORK.ordinal()] = 1;
    }
}
