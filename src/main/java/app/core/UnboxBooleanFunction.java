/*
 * Casts its argument to Boolean and returns the primitive value, which is boxed again as the
 * Object result. It maps the recent-introduction read.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class UnboxBooleanFunction extends LambdaBase implements Function1 {
    public static final UnboxBooleanFunction INSTANCE = new UnboxBooleanFunction();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    UnboxBooleanFunction() {
        super(1);
    }
}
