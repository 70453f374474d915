/*
 * Shared no-argument function that returns Boolean.FALSE on every call; HuaweiUltraPowerPolicy
 * passes it when resolving the current-profile read.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseProvider extends LambdaBase implements Function0 {
    public static final FalseProvider INSTANCE = new FalseProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseProvider() {
        super(0);
    }
}
