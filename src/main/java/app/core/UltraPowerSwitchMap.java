/*
 * Three ordinal-indexed lookup tables over InstructionType, each mapping ULTRA_POWER_INTRODUCTION
 * to 1 and ULTRA_POWER_FOLLOW_UP to 2 and leaving every other constant at 0. The arrays are sized
 * from values().length, so every constant has a slot. Entries are set through ordinal() when the
 * class initializes, so the case numbers follow the constants rather than their positions in the
 * enum.
 */
package app.core;

public final class UltraPowerSwitchMap {
    /**
     * Each table is its own array, so changing an entry in one leaves the other two as they are.
     */
    public static final int[] $SwitchMap$app$core$UltraPowerScreen$Config$Page = new int[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.values().length];
    public static final int[] $SwitchMap$app$core$UltraPowerScreen$Config$Page$;
    public static final int[] $SwitchMap$app$core$UltraPowerScreen$Config$Page$$;

    static {
        $SwitchMap$app$core$UltraPowerScreen$Config$Page[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()] = 1;
        $SwitchMap$app$core$UltraPowerScreen$Config$Page[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()] = 2;
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$ = new int[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.values().length];
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()] = 1;
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()] = 2;
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$$ = new int[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.values().length];
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$$[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()] = 1;
        $SwitchMap$app$core$UltraPowerScreen$Config$Page$$[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()] = 2;
    }
}
