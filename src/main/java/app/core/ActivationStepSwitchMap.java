/*
 * Maps each ActivationStep ordinal to a switch case index: the START_ACTIVATION ordinal (0) maps
 * to 1, and ERROR keeps the array default 0.
 */
package app.core;

// switch index for each ActivationStep
public final class ActivationStepSwitchMap {
    public static final int[] $SwitchMap$app$core$ActivationViewModel$ActivationStep = new int[ActivationViewModel.ActivationStep.values().length];

    static {
        $SwitchMap$app$core$ActivationViewModel$ActivationStep[ActivationViewModel.ActivationStep.START_ACTIVATION.ordinal()] = 1;
    }
}
