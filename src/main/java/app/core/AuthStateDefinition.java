package app.core;

/** Creates a {@link BrowsingProtectionViewModel} from dependencies resolved in the scope. */
final class AuthStateDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, BrowsingProtectionViewModel> {
    /**
     * Holds no state, so one shared instance serves every use. AuthModuleDefinition registers it
     * for BrowsingProtectionViewModel through this field.
     */
    public static final AuthStateDefinition INSTANCE = new AuthStateDefinition();

    AuthStateDefinition() {
        // The arity passed to Lambda is 2, which matches the two parameters of Function2.
        super(2);
    }

    /**
     * The second argument plays no part in building the view model. All twelve dependencies come
     * from the scope.
     */
    @Override
    public final BrowsingProtectionViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        // Java evaluates arguments left to right, so the scope is asked for
        // BrowsingProtectionHandler first and AnalyticsTracker last. Every lookup passes the same
        // null creationExtras and a null Function0, so only the requested class varies.
        return new BrowsingProtectionViewModel((BrowsingProtectionHandler) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(BrowsingProtectionHandler.class), creationExtras, (Function0) null), (PrivacySettingsHandler) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacySettingsHandler.class), creationExtras, (Function0) null), (PrivacyRequestHandler) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyRequestHandler.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (PrivacyStatusViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusViewModel.class), creationExtras, (Function0) null), (ConsentObserverViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ConsentObserverViewModel.class), creationExtras, (Function0) null), (ConsentViewModel2) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ConsentViewModel2.class), creationExtras, (Function0) null), (TrustedWifiStatusViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiStatusViewModel.class), creationExtras, (Function0) null), (VpnProtectionSubscriber) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(VpnProtectionSubscriber.class), creationExtras, (Function0) null), (PermissionCheckAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckAction.class), creationExtras, (Function0) null), (AssetPackStateTask) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AssetPackStateTask.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
