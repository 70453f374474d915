/*
 * Returns boxed false from each invoke call; one shared instance with no fields serves all
 * callers.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseFallbackSupplier extends LambdaBase implements Function0 {
    public static final FalseFallbackSupplier INSTANCE = new FalseFallbackSupplier();

    FalseFallbackSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
