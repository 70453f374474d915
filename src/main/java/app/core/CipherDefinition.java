package app.core;

/** Creates a {@link GroupViewModel3} from dependencies resolved in the scope. */
final class CipherDefinition extends Lambda implements Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, GroupViewModel3> {
    public static final CipherDefinition INSTANCE = new CipherDefinition();

    CipherDefinition() {
        super(2);
    }

    /**
     * Builds a GroupViewModel3 from twelve dependencies held in locals. Because of the locals, the
     * order of lookups and the order of constructor arguments can differ.
     */
    @Override
    public final GroupViewModel3 invoke(ResolverScope resolverScope, HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras creationExtras = (Builder.CreationExtras) null;
        // Dependencies are resolved in this order, which differs from the constructor's argument order.
        FreaViewModel freaViewModel = (FreaViewModel) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), creationExtras, (Function0) null);
        ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase = (ObservePrivacyStatisticsUseCase) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ObservePrivacyStatisticsUseCase.class), creationExtras, (Function0) null);
        ExecutorTransportFactory executorTransportFactory = (ExecutorTransportFactory) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class), creationExtras, (Function0) null);
        ScanRequest scanRequest = (ScanRequest) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class), creationExtras, (Function0) null);
        InstanceIdTask instanceIdTask = (InstanceIdTask) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, (Function0) null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null);
        NavigateAction navigateAction = (NavigateAction) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null);
        // LicenseChecker and BuildConfigCheck are resolved eighth and ninth but passed eleventh
        // and twelfth.
        LicenseChecker licenseChecker = (LicenseChecker) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LicenseChecker.class), creationExtras, (Function0) null);
        BuildConfigCheck buildConfigCheck = (BuildConfigCheck) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(BuildConfigCheck.class), creationExtras, (Function0) null);
        // TenantIdCheck, SessionTokenTask and OpenLinkUseCase are resolved tenth to twelfth but
        // passed eighth to tenth.
        TenantIdCheck tenantIdCheck = (TenantIdCheck) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TenantIdCheck.class), creationExtras, (Function0) null);
        SessionTokenTask sessionTokenTask = (SessionTokenTask) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SessionTokenTask.class), creationExtras, (Function0) null);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase) resolverScope.resolve(Reflection.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), creationExtras, (Function0) null);
        // The argument order must follow the GroupViewModel3 constructor. Moving a local here does
        // not change when it was resolved, and moving a lookup above does not change where it is
        // passed.
        return new GroupViewModel3(freaViewModel, observePrivacyStatisticsUseCase, executorTransportFactory, scanRequest, instanceIdTask, analyticsTracker, navigateAction, tenantIdCheck, sessionTokenTask, openLinkUseCase, licenseChecker, buildConfigCheck);
    }
}
