/*
 * Shared no-argument function that returns Boolean.FALSE on every call; HuaweiUltraPowerPolicy
 * passes it when resolving the recent-introduction read.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseDefaultProvider extends LambdaBase implements Function0 {
    public static final FalseDefaultProvider INSTANCE = new FalseDefaultProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseDefaultProvider() {
        super(0);
    }
}
