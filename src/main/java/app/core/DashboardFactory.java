/*
 * Koin definition function that builds a new DashboardViewModel from fifteen dependencies resolved
 * from the scope by type. They include the Context, account and app-control use cases, navigation,
 * consent state and several other view models. Every lookup finishes before the constructor runs,
 * so a failure on any type stops creation with nothing constructed. Several locals carry names
 * that differ from their types, and the constructor order differs from the lookup order.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DashboardFactory extends Lambda implements Function2 {
    public static final DashboardFactory INSTANCE = new DashboardFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Context context = (Context) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), null, null);
        AccountInfoAction accountInfoAction = (AccountInfoAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), null, null);
        AppLimitController appLimitController = (AppLimitController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppLimitController.class), null, null);
        // The local named appActivityTracker holds an AppControlAppStatsUseCase; go by the type
        // when wiring.
        AppControlAppStatsUseCase appActivityTracker = (AppControlAppStatsUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlAppStatsUseCase.class), null, null);
        AppControlViewModel2 appControlViewModel2 = (AppControlViewModel2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlViewModel2.class), null, null);
        AppStateWatcher appStateWatcher = (AppStateWatcher) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppStateWatcher.class), null, null);
        // appLockController holds an AppControlBedtimesUseCase, and appEventSource on the next
        // line holds an UpdateAppControlTimeStatsUseCase.
        AppControlBedtimesUseCase appLockController = (AppControlBedtimesUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlBedtimesUseCase.class), null, null);
        UpdateAppControlTimeStatsUseCase appEventSource = (UpdateAppControlTimeStatsUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UpdateAppControlTimeStatsUseCase.class), null, null);
        NavigateAction navigateAction = (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null);
        ConsentStateController consentStateController = (ConsentStateController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateController.class), null, null);
        // FreaViewModel, FreaGroupViewModel, ConsentStateViewModel, VpnFeatureViewModel and
        // PrivacyStatusViewModel2 are fetched as plain dependencies, so each needs its own binding
        // in this scope.
        FreaViewModel freaViewModel = (FreaViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), null, null);
        FreaGroupViewModel freaGroupViewModel = (FreaGroupViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaGroupViewModel.class), null, null);
        ConsentStateViewModel consentStateViewModel = (ConsentStateViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentStateViewModel.class), null, null);
        VpnFeatureViewModel vpnFeatureViewModel = (VpnFeatureViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnFeatureViewModel.class), null, null);
        PrivacyStatusViewModel2 privacyStatusViewModel2 = (PrivacyStatusViewModel2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusViewModel2.class), null, null);
        // The constructor takes Context and AccountInfoAction first. Next come
        // AppControlViewModel2, AppControlAppStatsUseCase and AppLimitController, the exact
        // reverse of their lookup order. The remaining arguments follow the lookups.
        return new DashboardViewModel(context, accountInfoAction, appControlViewModel2, appActivityTracker, appLimitController, appStateWatcher, appLockController, appEventSource, navigateAction, consentStateController, freaViewModel, freaGroupViewModel, consentStateViewModel, vpnFeatureViewModel, privacyStatusViewModel2);
    }

    DashboardFactory() {
        super(2);
    }
}
