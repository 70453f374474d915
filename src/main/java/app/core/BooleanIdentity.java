/*
 * One-argument function singleton that casts its argument to Boolean and returns the same truth
 * value, boxed again for Function1.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanIdentity extends Lambda implements Function1 {
    public static final BooleanIdentity INSTANCE = new BooleanIdentity();
    BooleanIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument fails with ClassCastException and a null one with
        // NullPointerException when unboxed.
        return ((Boolean)value).booleanValue();
    }
}
