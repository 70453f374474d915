/*
 * Ordinal-indexed lookup tables over InstructionType. The first maps GENERIC to 1, FAMILY_RULES to
 * 2 and FINDER to 3, and the second maps only GENERIC to 1. Every other constant reads 0, the
 * default array value. Both arrays are sized from values().length, so each constant has a slot.
 */
package app.core;

public final class InstructionsModeSwitchMap {
    public static final int[] $SwitchMap$app$core$InstructionsScreen$Config$Mode = new int[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.values().length];
    public static final int[] $SwitchMap$app$core$InstructionsScreen$Config$Mode$;

    static {
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.GENERIC.ordinal()] = 1;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.FAMILY_RULES.ordinal()] = 2;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.FINDER.ordinal()] = 3;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode$ = new int[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.values().length];
        $SwitchMap$app$core$InstructionsScreen$Config$Mode$[XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.GENERIC.ordinal()] = 1;
    }
}
