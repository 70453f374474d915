/*
 * One shared zero-argument callback, reached through INSTANCE, whose invoke always returns
 * Boolean.FALSE; the constructor passes 0 to the superclass.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class AlwaysFalseSupplier extends eez implements edt {

    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    AlwaysFalseSupplier() {
        super(0);
    }
}
