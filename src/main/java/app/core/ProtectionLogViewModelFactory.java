/*
 * Builds ProtectionLogViewModel instances for the Factory binding that ModuleDefinition declares.
 * invoke casts its two arguments to a Koin Scope and DefinitionParameters, resolves eleven
 * dependencies from the scope by class alone, and passes them to the constructor in declaration
 * order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProtectionLogViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final ProtectionLogViewModelFactory INSTANCE = new ProtectionLogViewModelFactory();

    ProtectionLogViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Several of these types, such as NavigateAction and ObservePrivacyStatisticsUseCase, are
        // also requested by other factories in this package. Whether they share one instance
        // depends on how those types are bound, not on this code.
        return new ProtectionLogViewModel(
                (BooleanConfigGate) receiver.get(ClassReferences.of(BooleanConfigGate.class), null, null),
                (ObservePrivacyStatisticsUseCase) receiver.get(ClassReferences.of(ObservePrivacyStatisticsUseCase.class), null, null),
                (PrivacyIntentController) receiver.get(ClassReferences.of(PrivacyIntentController.class), null, null),
                (ConsentStatusViewModel) receiver.get(ClassReferences.of(ConsentStatusViewModel.class), null, null),
                (StringDecoder) receiver.get(ClassReferences.of(StringDecoder.class), null, null),
                (Settings2) receiver.get(ClassReferences.of(Settings2.class), null, null),
                (AdBlockHandler) receiver.get(ClassReferences.of(AdBlockHandler.class), null, null),
                (VpnSessionHandler) receiver.get(ClassReferences.of(VpnSessionHandler.class), null, null),
                (PrivacyViewDecorUseCase) receiver.get(ClassReferences.of(PrivacyViewDecorUseCase.class), null, null),
                (PrivacyKeepAliveUseCase) receiver.get(ClassReferences.of(PrivacyKeepAliveUseCase.class), null, null),
                (NavigateAction) receiver.get(ClassReferences.of(NavigateAction.class), null, null));
    }
}
