package app.core;

import android.app.Application;

/**
 * Creates a HomeViewModel from twenty-three lookups, the widest factory in this package.
 * ContextServiceRegistrar binds it under the Factory kind.
 */
final class ApplicationServiceFactory extends eez implements eeh {
    public static final ApplicationServiceFactory INSTANCE = new ApplicationServiceFactory();

    ApplicationServiceFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The arguments follow constructor order, and each type needs a binding reachable from
        // this scope. NavigationController resolves through the Single registered just before this
        // binding. FreaViewModel and FreaGroupViewModel are looked up here as dependencies, so
        // they need bindings too. Other factories here also read AnalyticsTracker,
        // OpenLinkUseCase, NavigateAction and OnboardingFlowResolver.
        return new HomeViewModel((Application) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Application.class), (j.aux) null, (edt) null), (UserTypeController) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class), (j.aux) null, (edt) null), (NavigateAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), (j.aux) null, (edt) null), (OnboardingFlowResolver) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (j.aux) null, (edt) null), (NavigationController) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigationController.class), (j.aux) null, (edt) null), (BuildFlavorCheck) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(BuildFlavorCheck.class), (j.aux) null, (edt) null), (FeedbackTrigger) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FeedbackTrigger.class), (j.aux) null, (edt) null), (FreaViewModel) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), (j.aux) null, (edt) null), (FreaGroupViewModel) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaGroupViewModel.class), (j.aux) null, (edt) null), (PermissionCheckUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckUseCase.class), (j.aux) null, (edt) null), (AppDataResetter) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AppDataResetter.class), (j.aux) null, (edt) null), (FalseResultValidator) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FalseResultValidator.class), (j.aux) null, (edt) null), (SplitInstaller) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SplitInstaller.class), (j.aux) null, (edt) null), (ToggleController) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ToggleController.class), (j.aux) null, (edt) null), (FooterOnlyRecord) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FooterOnlyRecord.class), (j.aux) null, (edt) null), (VpnUpsellChecker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnUpsellChecker.class), (j.aux) null, (edt) null), (PrivacyUnlockedDialogHandler) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PrivacyUnlockedDialogHandler.class), (j.aux) null, (edt) null), (CacheManager) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(CacheManager.class), (j.aux) null, (edt) null), (AnalyticsTracker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (j.aux) null, (edt) null), (OpenLinkUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (j.aux) null, (edt) null), (AppSettingsUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AppSettingsUseCase.class), (j.aux) null, (edt) null), (DecryptedStringAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(DecryptedStringAction.class), (j.aux) null, (edt) null), (AppSettingsHandler) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AppSettingsHandler.class), (j.aux) null, (edt) null));
    }
}
