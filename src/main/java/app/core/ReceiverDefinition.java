package app.core;

/** Creates a {@link TrackingStatisticsViewModel} from dependencies resolved in the scope. */
final class ReceiverDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, TrackingStatisticsViewModel> {
    public static final ReceiverDefinition INSTANCE = new ReceiverDefinition();

    ReceiverDefinition() {
        super(2);
    }

    /**
     * Single dependency. PrivacyStatusAction is resolved with a null creationExtras passed inline
     * rather than through a local, and the second parameter is not used to build the view model.
     */
    @Override
    public final TrackingStatisticsViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        return new TrackingStatisticsViewModel((PrivacyStatusAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusAction.class), (Builder.CreationExtras) null, (Function0) null));
    }
}
