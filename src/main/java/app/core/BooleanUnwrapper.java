/*
 * A shared one-argument function that casts its argument to Boolean and unboxes it; the primitive
 * is boxed again on return.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnwrapper extends Lambda implements Function1 {
    public static final BooleanUnwrapper INSTANCE = new BooleanUnwrapper();

    BooleanUnwrapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument fails on unboxing, and a non-Boolean argument fails on the cast.
        return ((Boolean) value).booleanValue();
    }
}
