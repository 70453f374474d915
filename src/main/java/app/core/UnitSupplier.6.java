/*
 * Stateless singleton whose no-argument invoke returns ebh.read; ErrorObserver passes it as the
 * Function0 argument.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class UnitSupplier extends eez implements edt {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    UnitSupplier() {
        super(0);
    }
}
