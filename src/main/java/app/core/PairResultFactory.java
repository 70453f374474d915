/*
 * Supplies Koin with a new VpnTurnOffConfirmationViewModel on each call, built from the scope's
 * UpdatePrivacyStateUseCase and AnalyticsTracker in that order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class PairResultFactory extends LambdaBase implements TwoArgFunction {
    public static final PairResultFactory INSTANCE = new PairResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies are resolved in constructor order, so a failure on the first one means the
        // tracker is never requested.
        final UpdatePrivacyStateUseCase invoke = (UpdatePrivacyStateUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(UpdatePrivacyStateUseCase.class), null, null);
        final AnalyticsTracker invoke1 = (AnalyticsTracker) receiver1.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        final VpnTurnOffConfirmationViewModel invoke2 = new VpnTurnOffConfirmationViewModel(invoke, invoke1);
        return invoke2;
    }

    PairResultFactory() {
        // 2 is the arity of invoke: the scope and the definition parameters.
        super(2);
    }

}
