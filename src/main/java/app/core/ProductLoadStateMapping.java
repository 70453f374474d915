package app.core;

public final class ProductLoadStateMapping {
    public static final int[] $SwitchMap$app$core$ProductLoader$LoadResult = new int[ProductLoader.LoadResult.values().length];
    public static final int[] $SwitchMap$app$core$PurchaseError;

    static {
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.PRODUCTS_LOADED.ordinal()] = 1;
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED.ordinal()] = 2;
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.PRODUCT_LOADING_FROM_IAPS_FAILED.ordinal()] = 3;
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.EMPTY_PRODUCT_LIST_RECEIVED.ordinal()] = 4;
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.TIME_OUT_TRIGGERED.ordinal()] = 5;
        $SwitchMap$app$core$ProductLoader$LoadResult[ProductLoader.LoadResult.NETWORK_FAILURE.ordinal()] = 6;
        $SwitchMap$app$core$PurchaseError = new int[PurchaseError.values().length];
        $SwitchMap$app$core$PurchaseError[PurchaseError.ERROR_NETWORK.ordinal()] = 1;
        $SwitchMap$app$core$PurchaseError[PurchaseError.ERROR_IAPS_PRODUCT_QUERY_FAILED.ordinal()] = 2;
        $SwitchMap$app$core$PurchaseError[PurchaseError.ERROR_PURCHASE_FLOW_FAILURE.ordinal()] = 3;
    }
}
