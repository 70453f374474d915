/*
 * Creates a SubscriptionViewModel2 on each request to its Factory binding. It resolves four
 * dependencies from the Koin Scope passed as the first argument and passes them to the constructor
 * in order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SubscriptionViewModel2Factory extends LambdaBase implements TwoArgFunction {
    public static final SubscriptionViewModel2Factory INSTANCE = new SubscriptionViewModel2Factory();

    SubscriptionViewModel2Factory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // SyncUseCase is also resolved by StatusSelectionViewModelFactory; each factory makes its
        // own get call for it at build time.
        return new SubscriptionViewModel2(
                (SyncUseCase) receiver.get(ClassReferences.of(SyncUseCase.class), null, null),
                (ToggleController) receiver.get(ClassReferences.of(ToggleController.class), null, null),
                (FreaGroupViewModel) receiver.get(ClassReferences.of(FreaGroupViewModel.class), null, null),
                (OpenLinkUseCase) receiver.get(ClassReferences.of(OpenLinkUseCase.class), null, null));
    }
}
