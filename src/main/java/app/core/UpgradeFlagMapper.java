/*
 * Shared function object returning its Boolean argument reboxed. OnboardingFlowResolver applies it
 * to the family-rules instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpgradeFlagMapper extends Lambda implements Function1 {
    public static final UpgradeFlagMapper INSTANCE = new UpgradeFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    UpgradeFlagMapper() {
        super(1);
    }
}
