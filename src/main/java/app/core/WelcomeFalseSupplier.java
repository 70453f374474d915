/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback OnboardingFlowResolver
 * passes for the welcome-view check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WelcomeFalseSupplier extends Lambda implements Function0 {
    public static final WelcomeFalseSupplier INSTANCE = new WelcomeFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    WelcomeFalseSupplier() {
        super(0);
    }
}
