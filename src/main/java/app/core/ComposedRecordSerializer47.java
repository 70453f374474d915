/*
 * Koin definition callback that builds a RecentActivityChecker from a SettingsStore and a Clock
 * taken from the scope, in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ComposedRecordSerializer47 extends LambdaBase implements Function2 {

    public static final ComposedRecordSerializer47 INSTANCE = new ComposedRecordSerializer47();


    ComposedRecordSerializer47() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ComposedRecordSerializer49 asks the scope for this same RecentActivityChecker type when
        // it builds a HuaweiUltraPowerPolicy.
        return new RecentActivityChecker((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (Clock) $receiver.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null));
    }
}
