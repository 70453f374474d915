/*
 * Zero-argument function singleton that returns a boxed false on every call, so it can serve as a
 * constant fallback.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseSupplierAlt extends Lambda implements Function0 {
    public static final AlwaysFalseSupplierAlt INSTANCE = new AlwaysFalseSupplierAlt();
    AlwaysFalseSupplierAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
