/*
 * Supplies Boolean false on every invoke; the single shared instance takes no arguments and holds
 * no state.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseDefaultSupplier extends LambdaBase implements Function0 {
    public static final FalseDefaultSupplier INSTANCE = new FalseDefaultSupplier();

    FalseDefaultSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
