/*
 * Koin definition that builds a TrustedWifiStatusViewModel from a ProvisioningViewModel and the
 * holder type that EmptyInstanceFactory constructs.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReadWrapperD extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final PairReadWrapperD INSTANCE = new PairReadWrapperD();

    PairReadWrapperD() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ProvisioningViewModel is resolved first; if that lookup throws, the holder lookup
        // never runs and nothing is constructed.
        return new TrustedWifiStatusViewModel((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (ObfuscatedKeyHolder) $receiver.get(Reflection.getOrCreateKotlinClass(ObfuscatedKeyHolder.class), null, null));
    }
}
