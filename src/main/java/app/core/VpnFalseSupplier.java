/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback of
 * OnboardingFlowResolver's corporate-build check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VpnFalseSupplier extends Lambda implements Function0 {
    public static final VpnFalseSupplier INSTANCE = new VpnFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    VpnFalseSupplier() {
        super(0);
    }
}
