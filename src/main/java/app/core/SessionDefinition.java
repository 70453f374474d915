/*
 * Builds a SubscriptionStatusViewModel from a ServiceStateObserver and an InstanceIdTask, both
 * resolved by class from the Koin scope. VaultModuleDefinition registers INSTANCE as a factory, so
 * each request gets a new view model.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Creates a {@link SubscriptionStatusViewModel} from dependencies resolved in the scope. */
final class SessionDefinition extends Lambda<SubscriptionStatusViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionStatusViewModel> {
    public static final SessionDefinition INSTANCE = new SessionDefinition();

    SessionDefinition() {
        super(2);
    }

    @Override
    public final SubscriptionStatusViewModel invoke(Scope resolverScope, DefinitionParameters instructionCursorMapper) {
        Intrinsics.IconCompatParcelizer(resolverScope, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // The same null qualifier is used for both lookups, so each one matches on class alone.
        Qualifier creationExtras = (Qualifier) null;
        // Arguments are evaluated left to right, so ServiceStateObserver is resolved before
        // InstanceIdTask. A failure in either lookup stops construction.
        return new SubscriptionStatusViewModel((ServiceStateObserver) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateObserver.class), creationExtras, (Function0) null), (InstanceIdTask) resolverScope.get(Reflection.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, (Function0) null));
    }
}
