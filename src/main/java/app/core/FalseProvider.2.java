/*
 * Singleton Function0 that returns Boolean.FALSE on every call, used as a default-value supplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseProvider extends LambdaBase implements Function0 {

    public static final FalseProvider INSTANCE = new FalseProvider();

    FalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
