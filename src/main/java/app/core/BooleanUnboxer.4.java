/*
 * One-argument function singleton that unboxes a Boolean argument and returns it reboxed, so the
 * truth value passes through unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer extends Lambda implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();
    BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Boolean)value).booleanValue();
    }
}
