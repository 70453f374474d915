/*
 * Shared function object that passes a Boolean through by unboxing and reboxing it. A null input
 * throws NullPointerException during unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CorporateFlagMapper extends Lambda implements Function1 {
    public static final CorporateFlagMapper INSTANCE = new CorporateFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    CorporateFlagMapper() {
        super(1);
    }
}
