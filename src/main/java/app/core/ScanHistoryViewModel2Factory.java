/*
 * Koin definition function that builds a new ScanHistoryViewModel2 from the scope's
 * ScanHistoryRequest, ScanController3, NavigateAction and AnalyticsTracker, resolved left to right
 * in constructor order. ModuleRegistrar installs INSTANCE as this view model's factory.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ScanHistoryViewModel2Factory extends Lambda implements Function2 {
    public static final ScanHistoryViewModel2Factory INSTANCE = new ScanHistoryViewModel2Factory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // ScanController3 is the same type AntivirusScanFactory requests, so both view models
        // receive whatever that one binding yields, shared or fresh according to its own kind.
        return new ScanHistoryViewModel2((ScanHistoryRequest) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryRequest.class), null, null), (ScanController3) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController3.class), null, null), (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null), (AnalyticsTracker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null));
    }

    ScanHistoryViewModel2Factory() {
        super(2);
    }
}
