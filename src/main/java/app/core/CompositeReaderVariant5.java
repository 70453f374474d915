/*
 * Builds an AntivirusNotifier for a Koin definition by fetching four dependencies from the scope
 * it receives. The lookups run left to right: AntivirusScanner, Notifications, IntentRouter2 and
 * Clock. That order must match the notifier's constructor parameters.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class CompositeReaderVariant5 extends Lambda implements Function2 {
    /**
     * TypeRegistrar registers this shared instance as the definition for AntivirusNotifier, under
     * the Single kind.
     */
    public static final CompositeReaderVariant5 INSTANCE = new CompositeReaderVariant5();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Each get passes a null qualifier and no parameters, so it resolves the unqualified
        // definition of that type. Koin throws if none is registered, and then no notifier is
        // built.
        return new AntivirusNotifier((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null), (Notifications) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), (Qualifier) null, (Function0) null), (IntentRouter2) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), (Qualifier) null, (Function0) null), (Clock) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), (Qualifier) null, (Function0) null));
    }

    CompositeReaderVariant5() {
        super(2);
    }
}
