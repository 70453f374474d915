package app.core;

public final class TimeLimitReasonMap {
    /**
     * Indexed by ordinal; reasons not listed below keep 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Restriction.Reason.values().length];

    static {
        $EnumSwitchMapping$0[Restriction.Reason.TIME_LIMIT.ordinal()] = 1;
        $EnumSwitchMapping$0[Restriction.Reason.BLOCKED_APP.ordinal()] = 2;
    }
}
