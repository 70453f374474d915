package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

final class AntivirusScanFactory extends Lambda implements Function2 {
    /**
     * Holds no state, so the single instance is shared by every binding that refers to it.
     */
    public static final AntivirusScanFactory INSTANCE = new AntivirusScanFactory();

    /**
     * Builds a new AntivirusScanViewModel on each call from eighteen dependencies taken from the
     * reader. Each resolve passes only the class key, with null for the other two arguments. A
     * cast throws ClassCastException if the reader returns another type for that key.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProtoReader protoReader = (ProtoReader) obj;
        InstructionCursorMapper instructionCursorMapper = (InstructionCursorMapper) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // Dependencies resolve one at a time in this order, all before the constructor runs. If
        // any resolve throws, no view model is built.
        ProtectionStateController protectionStateController = (ProtectionStateController) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class), null, null);
        ScanController3 scanController3 = (ScanController3) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class), null, null);
        ScanHistoryTask scanHistoryTask = (ScanHistoryTask) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryTask.class), null, null);
        ScanDateProvider scanDateProvider = (ScanDateProvider) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanDateProvider.class), null, null);
        ExecutorTransportFactory executorTransportFactory = (ExecutorTransportFactory) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ExecutorTransportFactory.class), null, null);
        ScanRequest scanRequest = (ScanRequest) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanRequest.class), null, null);
        ScanToggleUseCase scanToggleUseCase = (ScanToggleUseCase) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanToggleUseCase.class), null, null);
        AntiVirusTask antiVirusTask = (AntiVirusTask) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusTask.class), null, null);
        NavigateAction navigateAction = (NavigateAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null);
        ScanStateRequest scanStateRequest = (ScanStateRequest) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanStateRequest.class), null, null);
        ScanEnabledTask scanEnabledTask = (ScanEnabledTask) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanEnabledTask.class), null, null);
        ObserveNetworkStateChangeUseCase observeNetworkStateChangeUseCase = (ObserveNetworkStateChangeUseCase) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveNetworkStateChangeUseCase.class), null, null);
        ConnectivityState connectivityState = (ConnectivityState) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ConnectivityState.class), null, null);
        ProtectionSettingsProvider protectionSettingsProvider = (ProtectionSettingsProvider) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionSettingsProvider.class), null, null);
        JobScheduleService jobScheduleService = (JobScheduleService) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(JobScheduleService.class), null, null);
        ProtectionStatusController protectionStatusController = (ProtectionStatusController) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStatusController.class), null, null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null);
        FalseResultValidator falseResultValidator = (FalseResultValidator) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(FalseResultValidator.class), null, null);
        // Argument order follows the constructor, not the resolution order above. Here scanRequest
        // is passed before executorTransportFactory, although it was resolved after it. Reordering
        // the locals does not change this call.
        return new AntivirusScanViewModel(protectionStateController, scanController3, scanHistoryTask, scanDateProvider, scanRequest, executorTransportFactory, scanToggleUseCase, antiVirusTask, navigateAction, scanStateRequest, scanEnabledTask, observeNetworkStateChangeUseCase, connectivityState, protectionSettingsProvider, jobScheduleService, protectionStatusController, analyticsTracker, falseResultValidator);
    }

    AntivirusScanFactory() {
        // Arity 2 matches Function2: the reader and the second argument.
        super(2);
    }
}
