/*
 * No-argument callback returning Boolean.FALSE; AvailableStateMapper passes it as the last of its
 * three callbacks.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class FalseSupplier4 extends eez implements edt {
    public static final FalseSupplier4 INSTANCE = new FalseSupplier4();

    FalseSupplier4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
