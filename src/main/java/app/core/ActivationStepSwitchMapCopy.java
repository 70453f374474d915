/*
 * Holds the same mapping as ActivationStepSwitchMap: an array sized to the two ActivationStep
 * values, where START_ACTIVATION maps to 1 and ERROR stays 0.
 */
package app.core;

// switch index for each ActivationStep
public final class ActivationStepSwitchMapCopy {
    public static final int[] $SwitchMap$app$core$ActivationViewModel$ActivationStep = new int[ActivationViewModel.ActivationStep.values().length];

    static {
        $SwitchMap$app$core$ActivationViewModel$ActivationStep[ActivationViewModel.ActivationStep.START_ACTIVATION.ordinal()] = 1;
    }
}
