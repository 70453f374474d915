/*
 * Zero-argument function singleton whose invoke always returns a boxed Boolean false, for callers
 * that need a Function0 default.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseSupplier extends Lambda implements Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();
    AlwaysFalseSupplier() {
        // Arity zero marks this function as taking no arguments; invoke ignores all state and
        // returns false.
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
