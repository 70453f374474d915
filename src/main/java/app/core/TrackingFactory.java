package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

final class TrackingFactory extends Lambda implements Function2 {
    public static final TrackingFactory INSTANCE = new TrackingFactory();

    /**
     * Builds a new TrackingViewModel on each call from six dependencies, resolved left to right in
     * constructor order. If any resolve throws, nothing is built.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProtoReader protoReader = (ProtoReader) obj;
        InstructionCursorMapper instructionCursorMapper = (InstructionCursorMapper) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // EulaAcceptAction here is a different key from the EulaAcceptAndAdvanceAction that
        // EulaUpdateFactory resolves.
        return new TrackingViewModel((AnalyticsTracker) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null), (EulaCheckSignedAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class), null, null), (EulaAcceptAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAction.class), null, null), (OpenLinkUseCase) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), null, null), (TrackingTask) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingTask.class), null, null), (SetTrackingAllowedUseCase) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(SetTrackingAllowedUseCase.class), null, null));
    }

    TrackingFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
