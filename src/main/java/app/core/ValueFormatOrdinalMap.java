package app.core;

// Maps ValueFormat constants to switch case indices
public final class ValueFormatOrdinalMap {
    public static final int[] $SwitchMap$app$core$ValueFormat = new int[ValueFormat.values().length];
    public static final int[] formatOrdinals;

    static {
        $SwitchMap$app$core$ValueFormat[ValueFormat.FULL.ordinal()] = 1;
        $SwitchMap$app$core$ValueFormat[ValueFormat.AMOUNT.ordinal()] = 2;
        $SwitchMap$app$core$ValueFormat[ValueFormat.UNIT.ordinal()] = 3;
        formatOrdinals = new int[ValueFormat.values().length];
        formatOrdinals[ValueFormat.FULL.ordinal()] = 1;
        formatOrdinals[ValueFormat.AMOUNT.ordinal()] = 2;
        formatOrdinals[ValueFormat.UNIT.ordinal()] = 3;
    }
}
