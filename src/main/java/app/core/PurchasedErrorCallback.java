/*
 * Checks only that the Exception is non-null and returns Unit, so a failed group load leaves
 * purchased as it was.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PurchasedErrorCallback extends LambdaBase implements Function1 {
    public static final PurchasedErrorCallback INSTANCE = new PurchasedErrorCallback();

    @Override
    public final Object invoke(Object t) {
        Intrinsics.checkNotNullParameter((Exception) t, "it");
        return Unit.INSTANCE;
    }

    PurchasedErrorCallback() {
        super(1);
    }
}
