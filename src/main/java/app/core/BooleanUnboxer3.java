/*
 * Singleton one-argument Kotlin function that returns its Boolean argument as a primitive;
 * AcceptedMapper passes it as its first helper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer3 extends Lambda implements Function1 {

    public static final BooleanUnboxer3 INSTANCE;

    public final boolean invoke(Boolean it) {
        // A null argument fails at this unboxing with NullPointerException.
        return it;
    }

    BooleanUnboxer3() {
        super(1);
    }

    static {
        BooleanUnboxer3 instance = new BooleanUnboxer3();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Boolean)o);
    }
}
