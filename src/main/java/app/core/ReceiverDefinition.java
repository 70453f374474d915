/*
 * Builds a TrackingStatisticsViewModel from a single PrivacyStatusAction resolved by class from
 * the Koin scope, with no qualifier and no parameters. The DefinitionParameters argument is
 * checked against null but is never read.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link TrackingStatisticsViewModel} from dependencies resolved in the scope. */
final class ReceiverDefinition extends Lambda<TrackingStatisticsViewModel> implements Function2<Scope, DefinitionParameters, TrackingStatisticsViewModel> {
    /**
     * The class has no fields, so one shared instance serves every resolution.
     */
    public static final ReceiverDefinition INSTANCE = new ReceiverDefinition();

    ReceiverDefinition() {
        super(2);
    }

    @Override
    public final TrackingStatisticsViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // If no PrivacyStatusAction can be resolved, Scope.get throws and the view model is not
        // created.
        return new TrackingStatisticsViewModel((PrivacyStatusAction) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyStatusAction.class), (Qualifier) null, (Function0) null));
    }
}
