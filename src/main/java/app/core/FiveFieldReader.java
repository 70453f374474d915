/*
 * Builds a SubscriptionViewModel for Koin from five collaborators taken from the requesting scope:
 * ServiceStateHolder, Notifications, IntentRouter2, InitStateSource and SyncUseCase. Every call
 * creates a new view model. Whether the collaborators are shared depends on how each one is
 * defined in the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FiveFieldReader extends Lambda<SubscriptionViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
    public static final FiveFieldReader INSTANCE = new FiveFieldReader();

    FiveFieldReader() {
        super(2);
    }

    @Override
    public SubscriptionViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Lookups run left to right. A later dependency that is missing throws after the earlier
        // ones are already resolved, and no view model is returned.
        return new SubscriptionViewModel(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null),
                (Notifications) factory.get(Reflection.getOrCreateKotlinClass(Notifications.class), null, null),
                (IntentRouter2) factory.get(Reflection.getOrCreateKotlinClass(IntentRouter2.class), null, null),
                (InitStateSource) factory.get(Reflection.getOrCreateKotlinClass(InitStateSource.class), null, null),
                (SyncUseCase) factory.get(Reflection.getOrCreateKotlinClass(SyncUseCase.class), null, null)
        );
    }
}
