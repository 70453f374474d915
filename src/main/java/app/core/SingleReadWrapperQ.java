/*
 * Koin definition that builds a TrackingSettingWriter from the scope's SettingsStore.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperQ extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final SingleReadWrapperQ INSTANCE = new SingleReadWrapperQ();

    SingleReadWrapperQ() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SettingsStore comes from an unqualified, parameterless lookup and is cast before
        // construction; a missing definition throws.
        return new TrackingSettingWriter((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
