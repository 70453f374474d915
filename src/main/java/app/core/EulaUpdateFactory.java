package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;

final class EulaUpdateFactory extends Lambda implements Function2 {
    public static final EulaUpdateFactory INSTANCE = new EulaUpdateFactory();

    /**
     * Builds a new EulaUpdateViewModel on each call. Its ten dependencies resolve left to right,
     * in constructor order, before the constructor runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProtoReader protoReader = (ProtoReader) obj;
        InstructionCursorMapper instructionCursorMapper = (InstructionCursorMapper) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        // TrackingFactory also resolves TrackingTask, SetTrackingAllowedUseCase and
        // AnalyticsTracker. Whether both view models get the same instances depends on how those
        // types are bound.
        return new EulaUpdateViewModel((Context) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), null, null), (AnalyticsTracker) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null), (TrackingTask) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingTask.class), null, null), (SetTrackingAllowedUseCase) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(SetTrackingAllowedUseCase.class), null, null), (NavigateAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null), (EulaAcceptAndAdvanceAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAndAdvanceAction.class), null, null), (EulaAcceptor) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptor.class), null, null), (SignatureVerifiedAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(SignatureVerifiedAction.class), null, null), (ChecksumValidator) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(ChecksumValidator.class), null, null), (EulaCheckSignedAction) protoReader.resolve(efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class), null, null));
    }

    EulaUpdateFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
