/*
 * One shared zero-argument callback whose invoke always returns Boolean.FALSE, used as the
 * fallback for the profile lookup in the sub-user launch check.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class HuaweiAlwaysFalseSupplier extends eez implements edt {

    public static final HuaweiAlwaysFalseSupplier instance = new HuaweiAlwaysFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    HuaweiAlwaysFalseSupplier() {
        super(0);
    }
}
