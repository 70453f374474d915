package app.core;

/** Creates a {@link SubscriptionStatusViewModel} from dependencies resolved in the scope. */
final class SessionDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, SubscriptionStatusViewModel> {
    public static final SessionDefinition INSTANCE = new SessionDefinition();

    SessionDefinition() {
        super(2);
    }

    /**
     * Two dependencies, with ServiceStateObserver resolved before InstanceIdTask. The
     * GroupViewModel3 factory in CipherDefinition also requests InstanceIdTask.
     */
    @Override
    public final SubscriptionStatusViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        return new SubscriptionStatusViewModel((ServiceStateObserver) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateObserver.class), creationExtras, (Function0) null), (InstanceIdTask) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, (Function0) null));
    }
}
