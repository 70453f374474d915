/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback of
 * OnboardingFlowResolver's critical-permission check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HuaweiFalseSupplier extends Lambda implements Function0 {
    public static final HuaweiFalseSupplier INSTANCE = new HuaweiFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    HuaweiFalseSupplier() {
        super(0);
    }
}
