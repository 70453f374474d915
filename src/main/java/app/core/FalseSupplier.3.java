/*
 * Singleton no-argument Function0 that returns Boolean.FALSE each time it is invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseSupplier extends LambdaBase implements Function0 {

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
