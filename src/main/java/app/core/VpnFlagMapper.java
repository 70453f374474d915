/*
 * Shared function object that reboxes a Boolean, applied to the corporate-build check. A null
 * input throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VpnFlagMapper extends Lambda implements Function1 {
    public static final VpnFlagMapper INSTANCE = new VpnFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    VpnFlagMapper() {
        super(1);
    }
}
