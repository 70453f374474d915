/*
 * Shared error callback for the site-groups result: takes the Exception and returns Unit, leaving
 * siteGroups as it was, so it never signals readiness.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SitePickerViewModel$2$4 extends LambdaBase implements Function1 {
    public static final SitePickerViewModel$2$4 INSTANCE = new SitePickerViewModel$2$4();

    SitePickerViewModel$2$4() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
