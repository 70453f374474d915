/*
 * Koin definition function that builds a new TrackingViewModel from six scope lookups made left to
 * right in constructor order. They are AnalyticsTracker, EulaCheckSignedAction, EulaAcceptAction,
 * OpenLinkUseCase, TrackingTask and SetTrackingAllowedUseCase. EulaUpdateRegistrar installs
 * INSTANCE as the factory for this view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TrackingFactory extends Lambda implements Function2 {
    public static final TrackingFactory INSTANCE = new TrackingFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // EulaAcceptAction is a different type from the EulaAcceptAndAdvanceAction and
        // EulaAcceptor that EulaUpdateFactory requests, so each needs its own binding.
        return new TrackingViewModel((AnalyticsTracker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null), (EulaCheckSignedAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class), null, null), (EulaAcceptAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAction.class), null, null), (OpenLinkUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), null, null), (TrackingTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingTask.class), null, null), (SetTrackingAllowedUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SetTrackingAllowedUseCase.class), null, null));
    }

    TrackingFactory() {
        super(2);
    }
}
