/*
 * Singleton one-argument Kotlin function returning its Boolean argument unboxed; the view model
 * passes it when reading the initial tracking flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer2 extends Lambda implements Function1 {

    public final boolean invoke(Boolean it) {
        // Auto-unboxing throws NullPointerException for a null argument.
        return it;
    }

    BooleanUnboxer2() {
        super(1);
    }

    static {
        BooleanUnboxer2 instance = new BooleanUnboxer2();
        INSTANCE = instance;
    }
    public static final BooleanUnboxer2 INSTANCE;

    @Override
    public Object invoke(Object o) {
        return invoke((Boolean)o);
    }
}
