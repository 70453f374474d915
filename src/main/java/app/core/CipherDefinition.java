/*
 * Builds a GroupViewModel3 by resolving twelve dependencies from the Koin scope into locals, one
 * after another, and then passing them to the constructor in a different order.
 * VaultModuleDefinition registers INSTANCE as a factory, so each request runs invoke again and
 * gets a new view model. The DefinitionParameters argument is checked against null but is never
 * used.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link GroupViewModel3} from dependencies resolved in the scope. */
final class CipherDefinition extends Lambda<GroupViewModel3> implements Function2<Scope, DefinitionParameters, GroupViewModel3> {
    /**
     * The class has no fields, so this one instance is reused for every resolution.
     */
    public static final CipherDefinition INSTANCE = new CipherDefinition();

    CipherDefinition() {
        super(2);
    }

    @Override
    public final GroupViewModel3 invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // The null qualifier is reused for all twelve lookups, so each dependency is found by its
        // class alone.
        Qualifier creationExtras = (Qualifier) null;
        // Dependencies are resolved in this order, which differs from the constructor's argument order.
        FreaViewModel freaViewModel = (FreaViewModel) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), creationExtras, (Function0) null);
        ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase = (ObservePrivacyStatisticsUseCase) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ObservePrivacyStatisticsUseCase.class), creationExtras, (Function0) null);
        ExecutorTransportFactory executorTransportFactory = (ExecutorTransportFactory) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class), creationExtras, (Function0) null);
        ScanRequest scanRequest = (ScanRequest) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class), creationExtras, (Function0) null);
        InstanceIdTask instanceIdTask = (InstanceIdTask) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, (Function0) null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), creationExtras, (Function0) null);
        NavigateAction navigateAction = (NavigateAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), creationExtras, (Function0) null);
        // LicenseChecker is resolved eighth and BuildConfigCheck ninth, yet the constructor takes
        // them as its eleventh and twelfth arguments.
        LicenseChecker licenseChecker = (LicenseChecker) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(LicenseChecker.class), creationExtras, (Function0) null);
        BuildConfigCheck buildConfigCheck = (BuildConfigCheck) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(BuildConfigCheck.class), creationExtras, (Function0) null);
        // TenantIdCheck is resolved tenth but is passed eighth. SessionTokenTask and
        // OpenLinkUseCase then take constructor positions nine and ten.
        TenantIdCheck tenantIdCheck = (TenantIdCheck) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(TenantIdCheck.class), creationExtras, (Function0) null);
        SessionTokenTask sessionTokenTask = (SessionTokenTask) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(SessionTokenTask.class), creationExtras, (Function0) null);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), creationExtras, (Function0) null);
        // Each constructor argument is matched by type, not by the order of resolution above.
        // Reordering these locals changes only the order of the lookups. Swapping arguments of
        // different types in this call would not compile.
        return new GroupViewModel3(freaViewModel, observePrivacyStatisticsUseCase, executorTransportFactory, scanRequest, instanceIdTask, analyticsTracker, navigateAction, tenantIdCheck, sessionTokenTask, openLinkUseCase, licenseChecker, buildConfigCheck);
    }
}
