/*
 * Koin definition callback that builds a ProfileTask from a SettingsStore and a ScanCallbacks
 * resolved from the scope, passed in lookup order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairSerializerE2 extends LambdaBase implements Function2 {

    public static final PairSerializerE2 INSTANCE = new PairSerializerE2();


    PairSerializerE2() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use each type's default definition, with no qualifier and no parameters;
        // the DefinitionParameters argument is not read.
        return new ProfileTask((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (ScanCallbacks) $receiver.get(Reflection.getOrCreateKotlinClass(ScanCallbacks.class), null, null));
    }
}
