/*
 * Shared no-argument function returning Unit; SitePickerViewModel$5 passes it as the last dispatch
 * callback, so that path leaves the view model untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SitePickerViewModel$5$3 extends LambdaBase implements Function0 {
    public static final SitePickerViewModel$5$3 INSTANCE = new SitePickerViewModel$5$3();

    SitePickerViewModel$5$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
