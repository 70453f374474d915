/*
 * A function of no arguments that returns false, given by EnabledMapper as its last handler for
 * the in-app push result.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class EnabledFalseSupplier extends eez implements edt {

    public static final  EnabledFalseSupplier INSTANCE = new EnabledFalseSupplier();

    @Override
    public final Object invoke() {
        return false;
    }

    EnabledFalseSupplier() {
        super(0);
    }
}
