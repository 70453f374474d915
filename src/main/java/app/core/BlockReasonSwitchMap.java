/*
 * Maps each BlockReason ordinal to a switch case number: ALWAYS_BLOCKED to 1, TIME_LIMIT_EXCEEDED
 * to 2, and any other reason to 0.
 */
package app.core;

public final class BlockReasonSwitchMap {
    public static final int[] $SwitchMap$app$core$BlockReason = new int[BlockReason.values().length];

    static {
        $SwitchMap$app$core$BlockReason[BlockReason.ALWAYS_BLOCKED.ordinal()] = 1;
        $SwitchMap$app$core$BlockReason[BlockReason.TIME_LIMIT_EXCEEDED.ordinal()] = 2;
    }
}
