/*
 * Casts its argument to Boolean and returns the primitive value, which is boxed again as the
 * Object result. It maps the Huawei-device read, and a null argument throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class UnboxBooleanResultFunction extends LambdaBase implements Function1 {
    public static final UnboxBooleanResultFunction INSTANCE = new UnboxBooleanResultFunction();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    UnboxBooleanResultFunction() {
        super(1);
    }
}
