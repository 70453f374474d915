/*
 * Zero-argument function singleton whose invoke returns a boxed false every time, with no state,
 * so one shared INSTANCE suffices.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseSupplierThird extends Lambda implements Function0 {
    public static final AlwaysFalseSupplierThird INSTANCE = new AlwaysFalseSupplierThird();
    AlwaysFalseSupplierThird() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
