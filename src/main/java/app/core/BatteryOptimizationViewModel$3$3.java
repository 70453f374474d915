/*
 * Singleton zero-argument callback given as the third handler in
 * BatteryOptimizationViewModel$3.onChanged; invoke reads no state and returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class BatteryOptimizationViewModel$3$3 extends eez implements edt {
    public static final BatteryOptimizationViewModel$3$3 instance;

    static {
        instance = new BatteryOptimizationViewModel$3$3();
    }

    BatteryOptimizationViewModel$3$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
