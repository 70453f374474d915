/*
 * Creates a ProtectionStatusViewModel each time its Factory binding is requested, resolving five
 * dependencies from the given Koin Scope by class and passing them positionally to the
 * constructor.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProtectionStatusViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final ProtectionStatusViewModelFactory INSTANCE = new ProtectionStatusViewModelFactory();

    ProtectionStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each cast fails with a ClassCastException if the container passes arguments of other
        // types, before any dependency is resolved.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        return new ProtectionStatusViewModel(
                (NavigateAction) receiver.get(ClassReferences.of(NavigateAction.class), null, null),
                (FalseResultValidator) receiver.get(ClassReferences.of(FalseResultValidator.class), null, null),
                (AssetPackStateTask) receiver.get(ClassReferences.of(AssetPackStateTask.class), null, null),
                (LicenseChecker) receiver.get(ClassReferences.of(LicenseChecker.class), null, null),
                (CacheManager) receiver.get(ClassReferences.of(CacheManager.class), null, null));
    }
}
