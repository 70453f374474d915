/*
 * Koin definition function that builds a new AntivirusScanViewModel from eighteen dependencies,
 * each resolved from the given scope by type with no qualifier and no parameters. All lookups run
 * one by one into locals before the constructor is called. The first type without a binding
 * therefore stops creation before the later lookups run. ModuleRegistrar installs INSTANCE as the
 * factory for this view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AntivirusScanFactory extends Lambda implements Function2 {
    /**
     * Shared instance with no state, which ModuleRegistrar sets as the definition for
     * AntivirusScanViewModel.
     */
    public static final AntivirusScanFactory INSTANCE = new AntivirusScanFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // A null qualifier and null parameters mean the default unnamed binding of each type is
        // used, whatever parameters the caller supplied.
        ProtectionStateController protectionStateController = (ProtectionStateController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class), null, null);
        ScanController3 scanController3 = (ScanController3) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class), null, null);
        ScanHistoryTask scanHistoryTask = (ScanHistoryTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryTask.class), null, null);
        ScanDateProvider scanDateProvider = (ScanDateProvider) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanDateProvider.class), null, null);
        // ExecutorTransportFactory is resolved here, before ScanRequest, but it goes to the
        // constructor after it.
        ExecutorTransportFactory executorTransportFactory = (ExecutorTransportFactory) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class), null, null);
        ScanRequest scanRequest = (ScanRequest) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class), null, null);
        ScanToggleUseCase scanToggleUseCase = (ScanToggleUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanToggleUseCase.class), null, null);
        AntiVirusTask antiVirusTask = (AntiVirusTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusTask.class), null, null);
        NavigateAction navigateAction = (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null);
        ScanStateRequest scanStateRequest = (ScanStateRequest) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanStateRequest.class), null, null);
        ScanEnabledTask scanEnabledTask = (ScanEnabledTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanEnabledTask.class), null, null);
        // ObserveNetworkStateChangeUseCase and ConnectivityState are separate types, so each needs
        // its own binding even if they draw on the same source.
        ObserveNetworkStateChangeUseCase observeNetworkStateChangeUseCase = (ObserveNetworkStateChangeUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveNetworkStateChangeUseCase.class), null, null);
        ConnectivityState connectivityState = (ConnectivityState) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConnectivityState.class), null, null);
        ProtectionSettingsProvider protectionSettingsProvider = (ProtectionSettingsProvider) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionSettingsProvider.class), null, null);
        JobScheduleService jobScheduleService = (JobScheduleService) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(JobScheduleService.class), null, null);
        ProtectionStatusController protectionStatusController = (ProtectionStatusController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStatusController.class), null, null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null);
        FalseResultValidator falseResultValidator = (FalseResultValidator) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FalseResultValidator.class), null, null);
        // Argument order follows the constructor, not the lookup order: ScanRequest is fifth and
        // ExecutorTransportFactory sixth. Keep this order when adding or removing a dependency.
        return new AntivirusScanViewModel(protectionStateController, scanController3, scanHistoryTask, scanDateProvider, scanRequest, executorTransportFactory, scanToggleUseCase, antiVirusTask, navigateAction, scanStateRequest, scanEnabledTask, observeNetworkStateChangeUseCase, connectivityState, protectionSettingsProvider, jobScheduleService, protectionStatusController, analyticsTracker, falseResultValidator);
    }

    AntivirusScanFactory() {
        // Arity 2 matches the scope and parameters that Koin passes to invoke.
        super(2);
    }
}
