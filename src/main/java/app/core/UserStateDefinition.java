package app.core;

/** Creates a {@link TrustedWifiViewModel} from dependencies resolved in the scope. */
final class UserStateDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, TrustedWifiViewModel> {
    public static final UserStateDefinition INSTANCE = new UserStateDefinition();

    UserStateDefinition() {
        super(2);
    }

    /**
     * Three dependencies, resolved in argument order. TrustedWifiStatusViewModel also comes from
     * the scope for BrowsingProtectionViewModel, so both receive whatever the scope returns for
     * that class.
     */
    @Override
    public final TrustedWifiViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        return new TrustedWifiViewModel((TrustedWifiStatusViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiStatusViewModel.class), creationExtras, (Function0) null), (PrivacySettingsHandler2) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacySettingsHandler2.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null));
    }
}
