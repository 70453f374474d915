/*
 * A function of no arguments that returns the Unit value; TrackingObserver passes it as its third
 * handler, and it leaves trackingAllowed untouched.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class UnitSupplierLambda extends eez implements edt {

    public static final  UnitSupplierLambda INSTANCE = new UnitSupplierLambda();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    UnitSupplierLambda() {
        super(0);
    }
}
