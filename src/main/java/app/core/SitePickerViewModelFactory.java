/*
 * Produces a SitePickerViewModel for the Factory binding in ModuleDefinition. It pulls eight
 * dependencies out of the requesting Koin Scope and hands them to the constructor in its parameter
 * order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SitePickerViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final SitePickerViewModelFactory INSTANCE = new SitePickerViewModelFactory();

    /**
     * The 2 given to LambdaBase matches the two arguments that invoke accepts.
     */
    SitePickerViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Lookups run in argument order from top to bottom. If one has no binding, its get call
        // throws and the lookups after it are not attempted.
        return new SitePickerViewModel(
                (CrashReportingInitializer) receiver.get(ClassReferences.of(CrashReportingInitializer.class), null, null),
                (PrivacyFilter) receiver.get(ClassReferences.of(PrivacyFilter.class), null, null),
                (PrivacyAllSitesReader) receiver.get(ClassReferences.of(PrivacyAllSitesReader.class), null, null),
                (PrivacyListReader) receiver.get(ClassReferences.of(PrivacyListReader.class), null, null),
                (PrivacyPolicyReader) receiver.get(ClassReferences.of(PrivacyPolicyReader.class), null, null),
                (PrivacyPolicyPresenter) receiver.get(ClassReferences.of(PrivacyPolicyPresenter.class), null, null),
                (ProtectionLevelHandler) receiver.get(ClassReferences.of(ProtectionLevelHandler.class), null, null),
                (NavigateAction) receiver.get(ClassReferences.of(NavigateAction.class), null, null));
    }
}
