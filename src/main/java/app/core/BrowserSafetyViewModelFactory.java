/*
 * Builds a BrowserSafetyViewModel for the Koin container. invoke receives a Scope and
 * DefinitionParameters, resolves seven dependencies from the scope by class, and passes them to
 * the view model constructor. ModuleDefinition installs the shared INSTANCE as the definition of a
 * Factory-kind binding, so invoke runs each time a BrowserSafetyViewModel is requested.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BrowserSafetyViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final BrowserSafetyViewModelFactory INSTANCE = new BrowserSafetyViewModelFactory();

    BrowserSafetyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Each get call looks up a dependency by class alone, with no qualifier or parameters. The
        // arguments are positional, so their order must follow the constructor's parameter order.
        return new BrowserSafetyViewModel(
                (Context) receiver.get(ClassReferences.of(Context.class), null, null),
                (CountController) receiver.get(ClassReferences.of(CountController.class), null, null),
                (PrivacyConnectionController) receiver.get(ClassReferences.of(PrivacyConnectionController.class), null, null),
                (IsBrowsingProtectionAvailableUseCase) receiver.get(ClassReferences.of(IsBrowsingProtectionAvailableUseCase.class), null, null),
                (BrowserPrivacyTask) receiver.get(ClassReferences.of(BrowserPrivacyTask.class), null, null),
                (OpenSafeBrowserUseCase) receiver.get(ClassReferences.of(OpenSafeBrowserUseCase.class), null, null),
                (CacheCleanupTask) receiver.get(ClassReferences.of(CacheCleanupTask.class), null, null));
    }
}
