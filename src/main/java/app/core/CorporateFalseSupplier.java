/*
 * Shared no-argument function object that returns Boolean.FALSE. OnboardingFlowResolver passes it
 * as the fallback for the follow-up instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CorporateFalseSupplier extends Lambda implements Function0 {
    public static final CorporateFalseSupplier INSTANCE = new CorporateFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    CorporateFalseSupplier() {
        super(0);
    }
}
