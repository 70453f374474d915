package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a FamilyRulesViewModel (the child's family-rules home and recap) from the dependencies
 * DashboardFactory resolves for DashboardViewModel. DashboardRegistrar registers it beside that one.
 */
final class FamilyRulesViewModelFactory extends Lambda implements Function2 {
    public static final FamilyRulesViewModelFactory INSTANCE = new FamilyRulesViewModelFactory();

    FamilyRulesViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer((DefinitionParameters) obj2, "it");
        return new FamilyRulesViewModel(get(scope, Context.class), get(scope, AccountInfoAction.class),
                get(scope, AppControlViewModel2.class), get(scope, AppControlAppStatsUseCase.class),
                get(scope, AppLimitController.class), get(scope, AppStateWatcher.class),
                get(scope, AppControlBedtimesUseCase.class), get(scope, UpdateAppControlTimeStatsUseCase.class),
                get(scope, NavigateAction.class), get(scope, ConsentStateController.class),
                get(scope, FreaViewModel.class), get(scope, FreaGroupViewModel.class),
                get(scope, ConsentStateViewModel.class), get(scope, VpnFeatureViewModel.class),
                get(scope, PrivacyStatusViewModel2.class));
    }

    private static <T> T get(Scope scope, Class<T> type) {
        return (T) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(type), null, null);
    }
}
