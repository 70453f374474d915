/*
 * Shared function object that returns its Boolean argument's value reboxed. OnboardingFlowResolver
 * applies it to the critical-permission check result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyFlagMapper extends Lambda implements Function1 {
    public static final PrivacyFlagMapper INSTANCE = new PrivacyFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    PrivacyFlagMapper() {
        super(1);
    }
}
