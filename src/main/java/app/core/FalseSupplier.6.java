/*
 * Takes no argument and returns false; AvailabilityMapper passes it as its third handler.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class FalseSupplier extends eez implements edt {

    public static final  FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier() {
        super(0);
    }
}
