/*
 * Singleton zero-argument callback given as the third handler in
 * BatteryOptimizationViewModel$EnabledMapper; it reads no state and returns Boolean.FALSE, so that
 * branch maps to false.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class BatteryOptimizationViewModel$EnabledMapper$4 extends eez implements edt {
    public static final BatteryOptimizationViewModel$EnabledMapper$4 instance;

    static {
        instance = new BatteryOptimizationViewModel$EnabledMapper$4();
    }

    BatteryOptimizationViewModel$EnabledMapper$4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
