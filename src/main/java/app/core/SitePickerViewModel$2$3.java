/*
 * Shared no-argument function returning Unit; SitePickerViewModel$2 passes it as the last dispatch
 * callback, so that path leaves the view model untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SitePickerViewModel$2$3 extends LambdaBase implements Function0 {
    public static final SitePickerViewModel$2$3 INSTANCE = new SitePickerViewModel$2$3();

    SitePickerViewModel$2$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
