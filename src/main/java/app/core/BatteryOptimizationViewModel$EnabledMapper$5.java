/*
 * Singleton one-argument callback given as the first handler in
 * BatteryOptimizationViewModel$EnabledMapper.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class BatteryOptimizationViewModel$EnabledMapper$5 extends eez implements edu {
    public static final BatteryOptimizationViewModel$EnabledMapper$5 instance;

    static {
        instance = new BatteryOptimizationViewModel$EnabledMapper$5();
    }

    BatteryOptimizationViewModel$EnabledMapper$5() {
        super(1);
    }

    @Override
    public final Object invoke(Object enabled) {
        // Casts the payload to Boolean and unboxes it; because invoke returns Object, the
        // primitive is boxed again.
        return ((Boolean) enabled).booleanValue();
    }
}
