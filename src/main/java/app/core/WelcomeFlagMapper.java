/*
 * Shared function object reboxing its Boolean argument. OnboardingFlowResolver applies it to the
 * welcome-view check, where true picks WELCOME_VIEW.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WelcomeFlagMapper extends Lambda implements Function1 {
    public static final WelcomeFlagMapper INSTANCE = new WelcomeFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    WelcomeFlagMapper() {
        super(1);
    }
}
