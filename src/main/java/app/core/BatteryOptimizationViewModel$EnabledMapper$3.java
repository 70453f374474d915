/*
 * Singleton one-argument callback given as the second handler in
 * BatteryOptimizationViewModel$EnabledMapper: it casts its argument to Exception, passes it with
 * an empty string to eex.IconCompatParcelizer, and returns Boolean.FALSE.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BatteryOptimizationViewModel$EnabledMapper$3 extends eez implements edu {
    public static final BatteryOptimizationViewModel$EnabledMapper$3 instance;

    static {
        instance = new BatteryOptimizationViewModel$EnabledMapper$3();
    }

    BatteryOptimizationViewModel$EnabledMapper$3() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Exception e = (Exception) exception;
        eex.IconCompatParcelizer(e, "");
        return Boolean.FALSE;
    }
}
