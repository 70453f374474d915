/*
 * Answers every invoke with Boolean false; the shared instance takes no input and keeps no state.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseStubSupplier extends LambdaBase implements Function0 {
    public static final FalseStubSupplier INSTANCE = new FalseStubSupplier();

    FalseStubSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
