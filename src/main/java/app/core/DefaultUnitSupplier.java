/*
 * Shared no-argument function object returning Unit.INSTANCE. It is the fallback of
 * OnboardingFlowResolver's upgrade check, whose value ProfileResultSetter stores.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultUnitSupplier extends Lambda implements Function0 {
    public static final DefaultUnitSupplier INSTANCE = new DefaultUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DefaultUnitSupplier() {
        super(0);
    }
}
