/*
 * Koin definition that builds a VpnInfoHandler from the scope's ProvisioningViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperB extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * No fields, so this shared instance can be reused for every call.
     */
    public static final SingleReadWrapperB INSTANCE = new SingleReadWrapperB();

    SingleReadWrapperB() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes no qualifier or parameters; a registered object of another type fails
        // the cast with ClassCastException.
        return new VpnInfoHandler((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
