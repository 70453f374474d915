package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel of the subscription module (VaultModuleDefinition, built by CipherDefinition). No screen
 * calls a member of it yet, so it only keeps its dependencies.
 */
public final class GroupViewModel3 extends ViewModel {
    private final FreaViewModel getGroupUseCase;
    private final ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase;
    private final ExecutorTransportFactory executorTransportFactory;
    private final ScanRequest scanRequest;
    private final InstanceIdTask instanceIdTask;
    private final AnalyticsTracker tracking;
    private final NavigateAction navigateAction;
    private final TenantIdCheck tenantIdCheck;
    private final SessionTokenTask sessionTokenTask;
    private final OpenLinkUseCase openLinkUseCase;
    private final LicenseChecker licenseChecker;
    private final BuildConfigCheck buildConfigCheck;

    public GroupViewModel3(FreaViewModel getGroupUseCase, ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase, ExecutorTransportFactory executorTransportFactory, ScanRequest scanRequest, InstanceIdTask instanceIdTask, AnalyticsTracker tracking, NavigateAction navigateAction, TenantIdCheck tenantIdCheck, SessionTokenTask sessionTokenTask, OpenLinkUseCase openLinkUseCase, LicenseChecker licenseChecker, BuildConfigCheck buildConfigCheck) {
        Intrinsics.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
        Intrinsics.checkNotNullParameter(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
        Intrinsics.checkNotNullParameter(executorTransportFactory, "executorTransportFactory");
        Intrinsics.checkNotNullParameter(scanRequest, "scanRequest");
        Intrinsics.checkNotNullParameter(instanceIdTask, "instanceIdTask");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(navigateAction, "navigateAction");
        Intrinsics.checkNotNullParameter(tenantIdCheck, "tenantIdCheck");
        Intrinsics.checkNotNullParameter(sessionTokenTask, "sessionTokenTask");
        Intrinsics.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        Intrinsics.checkNotNullParameter(licenseChecker, "licenseChecker");
        Intrinsics.checkNotNullParameter(buildConfigCheck, "buildConfigCheck");
        this.getGroupUseCase = getGroupUseCase;
        this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
        this.executorTransportFactory = executorTransportFactory;
        this.scanRequest = scanRequest;
        this.instanceIdTask = instanceIdTask;
        this.tracking = tracking;
        this.navigateAction = navigateAction;
        this.tenantIdCheck = tenantIdCheck;
        this.sessionTokenTask = sessionTokenTask;
        this.openLinkUseCase = openLinkUseCase;
        this.licenseChecker = licenseChecker;
        this.buildConfigCheck = buildConfigCheck;
    }
}
