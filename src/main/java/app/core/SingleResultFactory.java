/*
 * Creates a new PurchaseStatusViewModel around the VpnPurchaseViewModel resolved from the Koin
 * scope, once per request.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class SingleResultFactory extends LambdaBase implements TwoArgFunction {
    public static final SingleResultFactory INSTANCE = new SingleResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The wrapped view model comes from its own binding. Whether it is shared with other
        // consumers depends on how that binding is declared.
        final VpnPurchaseViewModel invoke = (VpnPurchaseViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(VpnPurchaseViewModel.class), null, null);
        final PurchaseStatusViewModel invoke1 = new PurchaseStatusViewModel(invoke);
        return invoke1;
    }

    SingleResultFactory() {
        super(2);
    }

}
