/*
 * Shared no-argument function returning Unit; SitePickerViewModel$1 passes it as the last dispatch
 * callback, so that path leaves the view model untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SitePickerViewModel$1$1 extends LambdaBase implements Function0 {
    public static final SitePickerViewModel$1$1 INSTANCE = new SitePickerViewModel$1$1();

    SitePickerViewModel$1$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
