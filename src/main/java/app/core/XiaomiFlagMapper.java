/*
 * Shared function object reboxing its Boolean argument. OnboardingFlowResolver applies it to the
 * ultra-power introduction check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class XiaomiFlagMapper extends Lambda implements Function1 {
    public static final XiaomiFlagMapper INSTANCE = new XiaomiFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    XiaomiFlagMapper() {
        super(1);
    }
}
