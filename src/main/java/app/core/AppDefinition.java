package app.core;

import android.app.Application;

/** Creates a {@link SafeLoginViewModel} from dependencies resolved in the scope. */
final class AppDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, SafeLoginViewModel> {
    public static final AppDefinition INSTANCE = new AppDefinition();

    AppDefinition() {
        super(2);
    }

    /**
     * Builds a SafeLoginViewModel from eight dependencies, resolved in argument order.
     */
    @Override
    public final SafeLoginViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        // The first lookup asks the scope for android.app.Application by class, so the scope must
        // be able to supply one. If that lookup throws, none of the other seven lookups runs.
        return new SafeLoginViewModel((Application) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(Application.class), creationExtras, (Function0) null), (LoginPresenter) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LoginPresenter.class), creationExtras, (Function0) null), (FinishSafeLoginUseCase) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinishSafeLoginUseCase.class), creationExtras, (Function0) null), (ActivationUseCase2) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ActivationUseCase2.class), creationExtras, (Function0) null), (TokenRefresher) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TokenRefresher.class), creationExtras, (Function0) null), (OnboardingFlowResolver) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), creationExtras, (Function0) null), (SetCcrPausedUseCase) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SetCcrPausedUseCase.class), creationExtras, (Function0) null), (UserAgentBuilder) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(UserAgentBuilder.class), creationExtras, (Function0) null));
    }
}
