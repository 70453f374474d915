/*
 * Shared no-argument function returning Unit; SitePickerViewModel$3 passes it as the last dispatch
 * callback, so that path leaves the view model untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SitePickerViewModel$3$5 extends LambdaBase implements Function0 {
    public static final SitePickerViewModel$3$5 INSTANCE = new SitePickerViewModel$3$5();

    SitePickerViewModel$3$5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
