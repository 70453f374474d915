/*
 * Shared error callback for the default-site result: takes the Exception and returns Unit, leaving
 * defaultSite as it was, so it never signals readiness.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SitePickerViewModel$5$1 extends LambdaBase implements Function1 {
    public static final SitePickerViewModel$5$1 INSTANCE = new SitePickerViewModel$5$1();

    SitePickerViewModel$5$1() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
