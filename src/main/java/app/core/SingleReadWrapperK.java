/*
 * Koin definition that builds an AppSettingWriter from the SettingsStore resolved in the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperK extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final SingleReadWrapperK INSTANCE = new SingleReadWrapperK();

    SingleReadWrapperK() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // QuadReadWrapperB looks up this AppSettingWriter type; the SettingsStore lookup is
        // unqualified and throws if there is no definition.
        return new AppSettingWriter((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
