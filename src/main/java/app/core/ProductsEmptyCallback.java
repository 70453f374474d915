/*
 * Shared no-argument callback for the product list that returns Unit and leaves products
 * unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ProductsEmptyCallback extends LambdaBase implements Function0 {
    public static final ProductsEmptyCallback INSTANCE = new ProductsEmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ProductsEmptyCallback() {
        super(0);
    }
}
