/*
 * Unboxes its Boolean argument to a primitive boolean as a singleton Function1. A null argument
 * throws, and so does an argument that is not a Boolean.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class BooleanResultUnboxer extends LambdaBase implements Function1 {

    public static final BooleanResultUnboxer INSTANCE = new BooleanResultUnboxer();

    BooleanResultUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
