/*
 * Shared function object returning its Boolean argument as a Boolean, used on the protected-mode
 * check. A null input throws on unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EulaFlagMapper extends Lambda implements Function1 {
    public static final EulaFlagMapper INSTANCE = new EulaFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    EulaFlagMapper() {
        super(1);
    }
}
