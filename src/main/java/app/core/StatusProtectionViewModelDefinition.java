package app.core;

import com.telteno.ui.statusview.StatusProtectionStateCombinedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class StatusProtectionViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so the single instance is shared by every binding that refers to it.
     */
    public static final StatusProtectionViewModelDefinition INSTANCE = new StatusProtectionViewModelDefinition();

    /**
     * Builds the StatusProtectionStateCombinedViewModel that the status screens share with their
     * activity; it needs nothing from the scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        return new StatusProtectionStateCombinedViewModel();
    }

    StatusProtectionViewModelDefinition() {
        super(2);
    }
}
