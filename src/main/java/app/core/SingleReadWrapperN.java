/*
 * Koin definition that builds an AppSettingsCheck from the SettingsStore resolved in the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperN extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * No fields, so this shared instance serves every resolution.
     */
    public static final SingleReadWrapperN INSTANCE = new SingleReadWrapperN();

    SingleReadWrapperN() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Like several other definitions here, this resolves SettingsStore with no qualifier; a
        // missing definition throws before construction.
        return new AppSettingsCheck((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
