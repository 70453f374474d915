/*
 * Singleton one-argument callback given as the second handler in
 * BatteryOptimizationViewModel$3.onChanged: it casts its argument to Exception, passes it with an
 * empty string to eex.IconCompatParcelizer, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BatteryOptimizationViewModel$3$2 extends eez implements edu {
    public static final BatteryOptimizationViewModel$3$2 instance;

    static {
        instance = new BatteryOptimizationViewModel$3$2();
    }

    BatteryOptimizationViewModel$3$2() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Exception e = (Exception) exception;
        eex.IconCompatParcelizer(e, "");
        return ebh.read;
    }
}
