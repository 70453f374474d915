/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback of the ultra-power
 * introduction check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class XiaomiFalseSupplier extends Lambda implements Function0 {
    public static final XiaomiFalseSupplier INSTANCE = new XiaomiFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    XiaomiFalseSupplier() {
        super(0);
    }
}
