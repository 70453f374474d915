/*
 * Builds a HomeViewModel by resolving its twenty-three constructor dependencies from the Koin
 * scope, one unqualified Scope.get per type, and passing them in order. ContextServiceRegistrar
 * declares this object as the Factory for HomeViewModel, so each request for a HomeViewModel
 * repeats every lookup. Dependencies registered as Single, such as NavigationController, come back
 * as the same shared instance each time.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import android.app.Application;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ApplicationServiceFactory extends eez implements eeh {
    public static final ApplicationServiceFactory INSTANCE = new ApplicationServiceFactory();

    ApplicationServiceFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Java evaluates the arguments left to right, so lookups run in constructor order from
        // Application to AppSettingsHandler. If any type has no definition, Koin throws at that
        // point and the later lookups never run. The cast in each slot must match the constructor
        // parameter at the same position, so a new dependency needs both a parameter and a lookup
        // here in the same slot. FreaViewModel and FreaGroupViewModel also come from the scope, so
        // HomeViewModel gets whatever instances their own definitions produce. None of the values
        // comes from the definition parameters.
        return new HomeViewModel((Application) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Application.class), (Qualifier) null, (edt) null), (UserTypeController) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class), (Qualifier) null, (edt) null), (NavigateAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), (Qualifier) null, (edt) null), (OnboardingFlowResolver) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (Qualifier) null, (edt) null), (NavigationController) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigationController.class), (Qualifier) null, (edt) null), (BuildFlavorCheck) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(BuildFlavorCheck.class), (Qualifier) null, (edt) null), (FeedbackTrigger) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FeedbackTrigger.class), (Qualifier) null, (edt) null), (FreaViewModel) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), (Qualifier) null, (edt) null), (FreaGroupViewModel) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaGroupViewModel.class), (Qualifier) null, (edt) null), (PermissionCheckUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckUseCase.class), (Qualifier) null, (edt) null), (AppDataResetter) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppDataResetter.class), (Qualifier) null, (edt) null), (FalseResultValidator) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FalseResultValidator.class), (Qualifier) null, (edt) null), (DeepLinkActivation) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeepLinkActivation.class), (Qualifier) null, (edt) null), (ToggleController) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ToggleController.class), (Qualifier) null, (edt) null), (FooterOnlyRecord) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FooterOnlyRecord.class), (Qualifier) null, (edt) null), (VpnUpsellChecker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnUpsellChecker.class), (Qualifier) null, (edt) null), (PrivacyUnlockedDialogHandler) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PrivacyUnlockedDialogHandler.class), (Qualifier) null, (edt) null), (CacheManager) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(CacheManager.class), (Qualifier) null, (edt) null), (AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null, (edt) null), (OpenLinkUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (Qualifier) null, (edt) null), (AppSettingsUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppSettingsUseCase.class), (Qualifier) null, (edt) null), (DecryptedStringAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DecryptedStringAction.class), (Qualifier) null, (edt) null), (AppSettingsHandler) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppSettingsHandler.class), (Qualifier) null, (edt) null));
    }
}
