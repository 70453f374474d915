/*
 * Supplies the fragment's lazy view model. invoke passes the stored owner, the
 * FamilyRulesViewModel class, the extras and the initializer to a helper that returns the
 * instance. The lazy delegate calls it once.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class ChildFamilyRulesViewModelInitializer extends LambdaBase implements Function0 {
    private LifecycleOwner owner;
    private CreationExtras extras;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(owner, Reflection.getOrCreateKotlinClass(FamilyRulesViewModel.class), extras, initializer);
    }

    public ChildFamilyRulesViewModelInitializer(LifecycleOwner owner, CreationExtras extras, Function0 initializer) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.initializer = initializer;
    }
}
