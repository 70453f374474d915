/*
 * Returns a boxed Boolean equal to the Boolean argument; a null argument fails on unboxing and any
 * other type fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class BooleanUnboxer extends LambdaBase implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }
}
