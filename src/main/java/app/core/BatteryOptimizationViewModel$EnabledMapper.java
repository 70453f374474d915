/*
 * Singleton function that Transformations.map in BatteryOptimizationViewModel applies to each
 * AsyncResult<Boolean> held by isEnabledResult. It checks the argument through eex under the label
 * "enabled", then lets R.if_.IconCompatParcelizer choose among three handlers: $5, which unboxes a
 * Boolean; $3, which takes an Exception; and $4, which takes nothing.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BatteryOptimizationViewModel$EnabledMapper extends eez implements edu {
    public static final BatteryOptimizationViewModel$EnabledMapper instance = new BatteryOptimizationViewModel$EnabledMapper();

    BatteryOptimizationViewModel$EnabledMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object enabledAsync) {
        // Unwrap the AsyncResult<Boolean> and map it
        AsyncResult<Boolean> enabledResult = (AsyncResult<Boolean>) enabledAsync;
        eex.MediaBrowserCompat$CustomActionResultReceiver(enabledResult, "enabled");

        edu onSuccess = (edu) BatteryOptimizationViewModel$EnabledMapper$5.instance;
        edu onError = (edu) BatteryOptimizationViewModel$EnabledMapper$3.instance;
        edt onOther = (edt) BatteryOptimizationViewModel$EnabledMapper$4.instance;

        // Each of the three handlers yields a Boolean, so the cast holds whichever one runs; the
        // unboxed value is boxed again for the Object return.
        return ((Boolean) R.if_.IconCompatParcelizer(enabledResult, onSuccess, onError, onOther)).booleanValue();
    }
}
