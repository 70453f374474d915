/*
 * Shared function object that unboxes and reboxes a Boolean. OnboardingFlowResolver applies it to
 * the updated-EULA-pending check, and a null input throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PermissionGrantFlagMapper extends Lambda implements Function1 {
    public static final PermissionGrantFlagMapper INSTANCE = new PermissionGrantFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    PermissionGrantFlagMapper() {
        super(1);
    }
}
