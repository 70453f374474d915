/*
 * Constructs a new GroupViewModel for each Koin request by resolving seven dependencies from the
 * scope. These are two other view models, a split-install view model, connectivity state, an NTP
 * date use case, navigation and a network-state observer. The values are fetched and passed in the
 * same order the constructor takes them.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class SevenItemFactory extends LambdaBase implements TwoArgFunction {
    public static final SevenItemFactory INSTANCE = new SevenItemFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // FreaViewModel, FreaGroupViewModel and SplitInstallViewModel come from the same scope.
        // This view model therefore receives whatever instances those bindings hand out, fresh or
        // shared depending on how each is declared.
        final FreaViewModel invoke = (FreaViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(FreaViewModel.class), null, null);
        final FreaGroupViewModel invoke1 = (FreaGroupViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class), null, null);
        final SplitInstallViewModel invoke2 = (SplitInstallViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(SplitInstallViewModel.class), null, null);
        final ConnectivityState invoke3 = (ConnectivityState) receiver1.get(Reflection.getOrCreateKotlinClass(ConnectivityState.class), null, null);
        final GetNtpDateUseCase invoke4 = (GetNtpDateUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(GetNtpDateUseCase.class), null, null);
        final NavigateAction invoke5 = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final ObserveNetworkStateChangeUseCase invoke6 = (ObserveNetworkStateChangeUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(ObserveNetworkStateChangeUseCase.class), null, null);
        final GroupViewModel invoke7 = new GroupViewModel(invoke, invoke1, invoke2, invoke3, invoke4, invoke5, invoke6);
        return invoke7;
    }

    SevenItemFactory() {
        super(2);
    }

}
