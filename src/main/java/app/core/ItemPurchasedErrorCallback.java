/*
 * Takes an Exception, only checks that it is non-null and returns Unit, so an error leaves
 * itemPurchased as it was.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ItemPurchasedErrorCallback extends LambdaBase implements Function1 {
    public static final ItemPurchasedErrorCallback INSTANCE = new ItemPurchasedErrorCallback();

    @Override
    public final Object invoke(Object t) {
        Intrinsics.checkNotNullParameter((Exception) t, "it");
        return Unit.INSTANCE;
    }

    ItemPurchasedErrorCallback() {
        super(1);
    }
}
