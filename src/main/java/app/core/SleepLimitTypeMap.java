package app.core;

/**
 * Maps {@link LimitType} constants to the case indexes used by switches over them.
 */
public final class SleepLimitTypeMap {
    /**
     * Indexed by ordinal. Constants other than DAILY_LIMIT and BED_TIME stay 0 and match no case.
     */
    public static final int[] $SwitchMap$app$core$LimitType = new int[TimeRemainingType.values().length];

    static {
        $SwitchMap$app$core$LimitType[TimeRemainingType.DAILY_LIMIT.ordinal()] = 1;
        $SwitchMap$app$core$LimitType[TimeRemainingType.BED_TIME.ordinal()] = 2;
    }
}
