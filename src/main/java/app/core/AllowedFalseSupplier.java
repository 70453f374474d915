/*
 * A function of no arguments that returns false; AllowedMapper passes this shared INSTANCE as its
 * last handler.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class AllowedFalseSupplier extends eez implements edt {

    public static final  AllowedFalseSupplier INSTANCE = new AllowedFalseSupplier();

    @Override
    public final Object invoke() {
        return false;
    }

    AllowedFalseSupplier() {
        super(0);
    }
}
