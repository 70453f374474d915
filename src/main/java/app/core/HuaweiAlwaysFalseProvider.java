/*
 * One shared zero-argument callback whose invoke always returns Boolean.FALSE, used as the
 * fallback value in the sub-user launch check.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class HuaweiAlwaysFalseProvider extends eez implements edt {

    public static final HuaweiAlwaysFalseProvider instance = new HuaweiAlwaysFalseProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    HuaweiAlwaysFalseProvider() {
        super(0);
    }
}
