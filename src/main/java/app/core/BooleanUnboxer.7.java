/*
 * Singleton one-argument Kotlin function that hands back the Boolean it receives as a primitive
 * boolean.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer extends Lambda implements Function1 {

    public static final BooleanUnboxer INSTANCE;

    public final boolean invoke(Boolean it) {
        // Auto-unboxing here throws NullPointerException when the argument is null.
        return it;
    }

    BooleanUnboxer() {
        super(1);
    }

    static {
        BooleanUnboxer instance = new BooleanUnboxer();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Boolean) o);
    }
}
