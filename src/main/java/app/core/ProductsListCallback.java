/*
 * Writes the loaded product list into the view model's products as given; a null list fails the
 * check before anything is set.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProductsListCallback extends LambdaBase implements Function1 {
    
    private ProductsObserver observer;

    @Override
    public final Object invoke(Object t) {
        List items = (List) t;
        Intrinsics.checkNotNullParameter(items, "it");
        observer.viewModel.products.setValue(items);
        return Unit.INSTANCE;
    }

    ProductsListCallback(ProductsObserver observer) {
        super(1);
        this.observer = observer;
    }
}
