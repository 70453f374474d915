/*
 * Lookup table keyed by IapState ordinal: READY 1, VERIFYING_PURCHASE 2, ERROR_NETWORK 3,
 * ERROR_PURCHASE_FLOW_FAILURE 4 and ERROR_IAPS_PURCHASE_VERIFICATION_FAILED 5, with all other
 * states left at 0.
 */
package app.core;

public final class PurchaseStateSwitchMap {
    public static final int[] $SwitchMap$app$core$PurchaseState = new int[IapState.values().length];

    static {
        $SwitchMap$app$core$PurchaseState[IapState.READY.ordinal()] = 1;
        $SwitchMap$app$core$PurchaseState[IapState.VERIFYING_PURCHASE.ordinal()] = 2;
        $SwitchMap$app$core$PurchaseState[IapState.ERROR_NETWORK.ordinal()] = 3;
        $SwitchMap$app$core$PurchaseState[IapState.ERROR_PURCHASE_FLOW_FAILURE.ordinal()] = 4;
        $SwitchMap$app$core$PurchaseState[IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED.ordinal()] = 5;
    }
}
