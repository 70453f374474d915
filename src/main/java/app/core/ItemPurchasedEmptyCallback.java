/*
 * Shared no-argument callback that returns Unit.INSTANCE on every call and has no other effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ItemPurchasedEmptyCallback extends LambdaBase implements Function0 {
    public static final ItemPurchasedEmptyCallback INSTANCE = new ItemPurchasedEmptyCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ItemPurchasedEmptyCallback() {
        super(0);
    }
}
