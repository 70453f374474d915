package app.core;

import com.telteno.ui.antivirus.AVViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AvViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so the single instance is shared by every binding that refers to it.
     */
    public static final AvViewModelDefinition INSTANCE = new AvViewModelDefinition();

    /**
     * Builds the AVViewModel that the status screens share with their activity from the scope's
     * antivirus use cases; it takes no parameters.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        return new AVViewModel((ProtectionStateController) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class), null, null),
                (ProtectionStatusController) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStatusController.class), null, null),
                (ScanController3) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class), null, null),
                (ScanHistoryTask) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryTask.class), null, null),
                (ScanDateProvider) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanDateProvider.class), null, null),
                (ScanEnabledTask) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanEnabledTask.class), null, null),
                (AntivirusScanner) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), null, null),
                (FalseResultValidator) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FalseResultValidator.class), null, null),
                (NavigateAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null),
                (AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null));
    }

    AvViewModelDefinition() {
        super(2);
    }
}
