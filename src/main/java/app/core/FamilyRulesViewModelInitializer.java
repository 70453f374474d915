package app.core;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class FamilyRulesViewModelInitializer extends Lambda implements Function0 {
    private final LifecycleOwner owner;
    private final Qualifier qualifier;
    private final Function0 parameters;

    /**
     * Qualifier and parameters are passed through unchanged and may be null.
     */
    public FamilyRulesViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Runs only when the lazy is first read, so the view model is obtained for the owner at
        // that point.
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(FamilyRulesViewModel.class), this.qualifier, this.parameters);
    }
}
