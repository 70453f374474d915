/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback of
 * OnboardingFlowResolver's family-rules instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivacyFalseSupplier extends Lambda implements Function0 {
    public static final PrivacyFalseSupplier INSTANCE = new PrivacyFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    PrivacyFalseSupplier() {
        super(0);
    }
}
