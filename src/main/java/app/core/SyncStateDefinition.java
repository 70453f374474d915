package app.core;

/** Creates a {@link FinderViewModel} from dependencies resolved in the scope. */
final class SyncStateDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, FinderViewModel> {
    /**
     * One shared, stateless instance. AuthModuleDefinition registers it for FinderViewModel.
     */
    public static final SyncStateDefinition INSTANCE = new SyncStateDefinition();

    SyncStateDefinition() {
        super(2);
    }

    /**
     * Builds a FinderViewModel from eleven dependencies in the scope. The second parameter is not
     * used to build it.
     */
    @Override
    public final FinderViewModel invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        // Lookups run in argument order, from ExtraOnlyRecord to XiaomiInstructionsUseCase. Each
        // cast has to match its constructor slot, so reordering the constructor means reordering
        // these lookups too.
        return new FinderViewModel((ExtraOnlyRecord) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class), creationExtras, (Function0) null), (FinderStatusPresenter) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinderStatusPresenter.class), creationExtras, (Function0) null), (ResourceLoader) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ResourceLoader.class), creationExtras, (Function0) null), (ObserveDeviceAdminEnabled) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), creationExtras, (Function0) null), (NavigateAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null), (EulaSettingsWriter) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(EulaSettingsWriter.class), creationExtras, (Function0) null), (UserTypeController) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class), creationExtras, (Function0) null), (EulaStatusCheck) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(EulaStatusCheck.class), creationExtras, (Function0) null), (AvailabilityController) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AvailabilityController.class), creationExtras, (Function0) null), (AnalyticsTracker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null), (XiaomiInstructionsUseCase) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(XiaomiInstructionsUseCase.class), creationExtras, (Function0) null));
    }
}
