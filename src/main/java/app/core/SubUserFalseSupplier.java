/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback OnboardingFlowResolver
 * passes for the updated-EULA-pending check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubUserFalseSupplier extends Lambda implements Function0 {
    public static final SubUserFalseSupplier INSTANCE = new SubUserFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    SubUserFalseSupplier() {
        super(0);
    }
}
