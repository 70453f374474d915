/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback of
 * OnboardingFlowResolver's generic device-instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionFalseSupplier extends Lambda implements Function0 {
    public static final PermissionFalseSupplier INSTANCE = new PermissionFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    PermissionFalseSupplier() {
        super(0);
    }
}
