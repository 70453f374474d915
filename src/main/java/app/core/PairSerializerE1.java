/*
 * Koin definition callback that builds an ActivityTask from a ScanCallbacks and an AuthFlowView
 * looked up in the scope, in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairSerializerE1 extends LambdaBase implements Function2 {

    public static final PairSerializerE1 INSTANCE = new PairSerializerE1();


    PairSerializerE1() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AuthFlowView is also the only dependency of the ChannelTask built in
        // WrappedRecordSerializerE4.
        return new ActivityTask((ScanCallbacks) $receiver.get(Reflection.getOrCreateKotlinClass(ScanCallbacks.class), null, null), (AuthFlowView) $receiver.get(Reflection.getOrCreateKotlinClass(AuthFlowView.class), null, null));
    }
}
