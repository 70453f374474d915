/*
 * Receives each AsyncResult of the product list that IapPurchaseViewModel adds to products. It
 * hands the result to R.if_.IconCompatParcelizer with a fresh ProductsListCallback and the shared
 * ProductsErrorCallback and ProductsEmptyCallback.
 */
package app.core;

import androidx.appcompat.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class ProductsObserver implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends List<InAppPurchaseProduct>> result = (AsyncResult<? extends List<InAppPurchaseProduct>>) t;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // Only ProductsListCallback holds this observer, so it is the only callback built per
        // change.
        R.if_.IconCompatParcelizer(result, (Function1) new ProductsListCallback(this), (Function1) ProductsErrorCallback.INSTANCE, (Function0) ProductsEmptyCallback.INSTANCE);
    }

    ProductsObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
