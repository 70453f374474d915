/*
 * Supplier taking no input that returns Boolean.FALSE on every call, served through its static
 * INSTANCE.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class FalseSupplier3 extends eez implements edt {
    public static final FalseSupplier3 INSTANCE = new FalseSupplier3();

    FalseSupplier3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
