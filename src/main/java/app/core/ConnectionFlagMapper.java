/*
 * Shared function object that unboxes its Boolean argument and boxes it again. A null argument
 * throws NullPointerException and a non-Boolean argument throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionFlagMapper extends Lambda implements Function1 {
    public static final ConnectionFlagMapper INSTANCE = new ConnectionFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    ConnectionFlagMapper() {
        super(1);
    }
}
