/*
 * Koin definition function that builds a new EulaUpdateViewModel from ten dependencies, resolved
 * inline and left to right in constructor order from the calling scope. TrackingTask,
 * SetTrackingAllowedUseCase, AnalyticsTracker and EulaCheckSignedAction are also requested by
 * TrackingFactory, so changing any of those bindings affects both view models.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EulaUpdateFactory extends Lambda implements Function2 {
    public static final EulaUpdateFactory INSTANCE = new EulaUpdateFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // Only scope bindings feed the view model; the definition parameters are not read here, so
        // values passed at the get site do not reach it.
        return new EulaUpdateViewModel((Context) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), null, null), (AnalyticsTracker) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null), (TrackingTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingTask.class), null, null), (SetTrackingAllowedUseCase) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SetTrackingAllowedUseCase.class), null, null), (NavigateAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null), (EulaAcceptAndAdvanceAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAndAdvanceAction.class), null, null), (EulaAcceptor) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptor.class), null, null), (SignatureVerifiedAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SignatureVerifiedAction.class), null, null), (ChecksumValidator) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ChecksumValidator.class), null, null), (EulaCheckSignedAction) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class), null, null));
    }

    EulaUpdateFactory() {
        super(2);
    }
}
