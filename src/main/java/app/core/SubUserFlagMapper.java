/*
 * Shared function object that unboxes and reboxes a Boolean. OnboardingFlowResolver applies it to
 * the generic device-instructions check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubUserFlagMapper extends Lambda implements Function1 {
    public static final SubUserFlagMapper INSTANCE = new SubUserFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    SubUserFlagMapper() {
        super(1);
    }
}
