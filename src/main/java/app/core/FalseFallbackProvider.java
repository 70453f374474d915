/*
 * Shared no-argument function that returns Boolean.FALSE on every call; HuaweiUltraPowerPolicy
 * passes it when resolving the Huawei-device read.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class FalseFallbackProvider extends LambdaBase implements Function0 {
    public static final FalseFallbackProvider INSTANCE = new FalseFallbackProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseFallbackProvider() {
        super(0);
    }
}
