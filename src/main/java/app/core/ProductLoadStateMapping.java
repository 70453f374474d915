/*
 * Static lookup tables that turn enum ordinals into small case numbers for switch statements. The
 * first table is indexed by PlanLoadingFragment.LoadingState and numbers six states from 1 to 6,
 * PRODUCTS_LOADED through NETWORK_FAILURE. The second is indexed by IapState and numbers three
 * error states from 1 to 3. Any state not listed keeps the array default of 0, which matches no
 * case in a switch.
 */
package app.core;

public final class ProductLoadStateMapping {
    public static final int[] $SwitchMap$app$core$ProductLoader$LoadResult = new int[PlanLoadingFragment.LoadingState.values().length];
    public static final int[] $SwitchMap$app$core$PurchaseError;

    static {
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.PRODUCTS_LOADED.ordinal()] = 1;
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED.ordinal()] = 2;
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED.ordinal()] = 3;
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.EMPTY_PRODUCT_LIST_RECEIVED.ordinal()] = 4;
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.TIME_OUT_TRIGGERED.ordinal()] = 5;
        $SwitchMap$app$core$ProductLoader$LoadResult[PlanLoadingFragment.LoadingState.NETWORK_FAILURE.ordinal()] = 6;
        $SwitchMap$app$core$PurchaseError = new int[IapState.values().length];
        $SwitchMap$app$core$PurchaseError[IapState.ERROR_NETWORK.ordinal()] = 1;
        $SwitchMap$app$core$PurchaseError[IapState.ERROR_IAPS_PRODUCT_QUERY_FAILED.ordinal()] = 2;
        $SwitchMap$app$core$PurchaseError[IapState.ERROR_PURCHASE_FLOW_FAILURE.ordinal()] = 3;
    }
}
