/*
 * Builds a SafeLoginViewModel whenever Koin asks for one, by resolving its eight constructor
 * dependencies from the scope it is given. AppModuleDefinition registers the shared INSTANCE as a
 * factory definition, so Koin calls invoke on each request and each call returns a new view model.
 * The scope supplies every dependency. The DefinitionParameters argument is checked against null
 * but is never read.
 */
package app.core;

import android.app.Application;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link SafeLoginViewModel} from dependencies resolved in the scope. */
final class AppDefinition extends Lambda<SafeLoginViewModel> implements Function2<Scope, DefinitionParameters, SafeLoginViewModel> {
    /**
     * One shared instance serves every resolution because the class has no fields and keeps no
     * state between calls.
     */
    public static final AppDefinition INSTANCE = new AppDefinition();

    AppDefinition() {
        // The 2 given to Lambda is the function's arity and matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final SafeLoginViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // This one null qualifier is reused for every lookup, so each dependency is found by its
        // class alone. The null Function0 in each call passes no parameters on to that dependency.
        Qualifier creationExtras = (Qualifier) null;
        // Java evaluates arguments left to right, so Application is resolved first and
        // UserAgentBuilder last. If any lookup fails, Scope.get throws before the constructor runs
        // and no view model is produced.
        return new SafeLoginViewModel((Application) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Application.class), creationExtras, (Function0) null), (LoginPresenter) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LoginPresenter.class), creationExtras, (Function0) null), (FinishSafeLoginUseCase) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinishSafeLoginUseCase.class), creationExtras, (Function0) null), (ActivationUseCase2) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ActivationUseCase2.class), creationExtras, (Function0) null), (TokenRefresher) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TokenRefresher.class), creationExtras, (Function0) null), (OnboardingFlowResolver) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), creationExtras, (Function0) null), (SetCcrPausedUseCase) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SetCcrPausedUseCase.class), creationExtras, (Function0) null), (UserAgentBuilder) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(UserAgentBuilder.class), creationExtras, (Function0) null));
    }
}
