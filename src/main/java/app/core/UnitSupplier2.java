/*
 * No-argument callback that returns ebh.read; GroupResultObserver passes it as its third callback.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class UnitSupplier2 extends eez implements edt {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

    UnitSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
