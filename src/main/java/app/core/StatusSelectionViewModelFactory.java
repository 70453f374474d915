/*
 * Constructs a StatusSelectionViewModel from two dependencies, a Context and a SyncUseCase,
 * resolved from the requesting Koin Scope on each call to the Factory binding.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class StatusSelectionViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final StatusSelectionViewModelFactory INSTANCE = new StatusSelectionViewModelFactory();

    StatusSelectionViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // The Context comes from the container by class like any other dependency, so a Context
        // binding must exist in the scope for this to succeed.
        return new StatusSelectionViewModel(
                (Context) receiver.get(ClassReferences.of(Context.class), null, null),
                (SyncUseCase) receiver.get(ClassReferences.of(SyncUseCase.class), null, null));
    }
}
