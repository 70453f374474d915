/*
 * Builds a fresh ActivationViewModel each time Koin invokes this definition. It pulls eight
 * collaborators out of the given Scope, from the Android Context through to the navigation action,
 * and passes them to the constructor in the order they are fetched. Each lookup uses no qualifier
 * and no parameters, so the scope's unnamed binding for each class is the one used.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ContextResultFactory extends LambdaBase implements TwoArgFunction {
    public static final ContextResultFactory INSTANCE = new ContextResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run one after another. If any class cannot be resolved, the exception leaves
        // invoke before the view model is constructed.
        final Context invoke = (Context) receiver1.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        final ActionDispatcher invoke1 = (ActionDispatcher) receiver1.get(Reflection.getOrCreateKotlinClass(ActionDispatcher.class), null, null);
        final ActivationUseCase2 invoke2 = (ActivationUseCase2) receiver1.get(Reflection.getOrCreateKotlinClass(ActivationUseCase2.class), null, null);
        final VpnServiceInfoUseCase invoke3 = (VpnServiceInfoUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(VpnServiceInfoUseCase.class), null, null);
        final TokenRefresher invoke4 = (TokenRefresher) receiver1.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null);
        final VpnInfoHandler invoke5 = (VpnInfoHandler) receiver1.get(Reflection.getOrCreateKotlinClass(VpnInfoHandler.class), null, null);
        final OnboardingFlowResolver invoke6 = (OnboardingFlowResolver) receiver1.get(Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class), null, null);
        final NavigateAction invoke7 = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final ActivationViewModel invoke8 = new ActivationViewModel(invoke, invoke1, invoke2, invoke3, invoke4, invoke5, invoke6, invoke7);
        return invoke8;
    }

    ContextResultFactory() {
        // 2 matches the number of arguments invoke takes: the scope and the definition parameters.
        super(2);
    }

}
