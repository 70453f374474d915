/*
 * Builds two identical tables that map each `SizeFormat` constant's ordinal to a case number from
 * 1 to 3, so that code can switch on an int. Any constant that is not listed maps to 0.
 */
package app.core;

// Maps ValueFormat constants to switch case indices
public final class ValueFormatOrdinalMap {
    /**
     * Sizing by `values().length` gives every ordinal a valid index, even after constants are
     * reordered.
     */
    public static final int[] $SwitchMap$app$core$ValueFormat = new int[SizeFormat.values().length];
    public static final int[] formatOrdinals;

    static {
        $SwitchMap$app$core$ValueFormat[SizeFormat.FULL.ordinal()] = 1;
        $SwitchMap$app$core$ValueFormat[SizeFormat.AMOUNT.ordinal()] = 2;
        $SwitchMap$app$core$ValueFormat[SizeFormat.UNIT.ordinal()] = 3;
        formatOrdinals = new int[SizeFormat.values().length];
        formatOrdinals[SizeFormat.FULL.ordinal()] = 1;
        formatOrdinals[SizeFormat.AMOUNT.ordinal()] = 2;
        formatOrdinals[SizeFormat.UNIT.ordinal()] = 3;
    }
}
