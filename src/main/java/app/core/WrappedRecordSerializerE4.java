/*
 * Koin definition callback that builds a ChannelTask from an AuthFlowView resolved from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializerE4 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializerE4 INSTANCE = new WrappedRecordSerializerE4();


    WrappedRecordSerializerE4() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ActivityTask, in PairSerializerE1, also depends on AuthFlowView; this lookup passes no
        // qualifier and no parameters.
        return new ChannelTask((AuthFlowView) $receiver.get(Reflection.getOrCreateKotlinClass(AuthFlowView.class), null, null));
    }
}
