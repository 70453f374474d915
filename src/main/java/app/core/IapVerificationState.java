package app.core;

/**
 * The verification of an in-app purchase as the subscription screen shows it.
 */
public enum IapVerificationState {
    NONE,
    VERIFYING_PURCHASE,
    VERIFICATION_FAILED;

    /** The verification state of a purchase flow state; a null state counts as NONE. */
    public static IapVerificationState of(IapState state) {
        if (state == IapState.VERIFYING_PURCHASE) {
            return VERIFYING_PURCHASE;
        }
        if (state == IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED) {
            return VERIFICATION_FAILED;
        }
        return NONE;
    }
}
