/*
 * Maps InstructionType ordinals to the case numbers that pressedActionFor in
 * HuaweiInstructionsRepository switches on. For example, ULTRA_POWER_INTRODUCTION maps to 1, which
 * yields settings_pressed_action.
 */
package app.core;

public final class InstructionTypeSwitchMap {
   /**
    * Sized by the enum's value count so every ordinal is a valid index; any value not assigned
    * below reads 0.
    */
   public static final int[] $SwitchMap$app$core$HuaweiInstructionsRepository$InstructionCursorMapper$InstructionType = new int[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.values().length];

   static {
      $SwitchMap$app$core$HuaweiInstructionsRepository$InstructionCursorMapper$InstructionType[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()] = 1;
      $SwitchMap$app$core$HuaweiInstructionsRepository$InstructionCursorMapper$InstructionType[HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()] = 2;
   }
}
