/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback OnboardingFlowResolver
 * passes for the protected-mode instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProtectedModeFalseSupplier extends Lambda implements Function0 {
    public static final ProtectedModeFalseSupplier INSTANCE = new ProtectedModeFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    ProtectedModeFalseSupplier() {
        super(0);
    }
}
