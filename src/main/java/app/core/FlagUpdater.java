/*
 * Success callback for the corporate build check: it unboxes the Boolean and writes it with
 * setValue to the AboutViewModel's isCorporateBuild through the observer's back reference, so it
 * must run on the main thread.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FlagUpdater extends LambdaBase implements Function1 {
    private final CorporateBuildObserver $this_apply;

    FlagUpdater(CorporateBuildObserver corporateBuildObserver) {
        super(1);
        this.$this_apply = corporateBuildObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.$this_apply.$this_package.isCorporateBuild.setValue(Boolean.valueOf(z));
    }
}
