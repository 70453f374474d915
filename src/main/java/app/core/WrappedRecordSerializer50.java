/*
 * Koin definition callback that builds a ServiceStatusCheck from a StatusReader taken from the
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializer50 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializer50 INSTANCE = new WrappedRecordSerializer50();


    WrappedRecordSerializer50() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // BootReceiverConfigSerializer6 also passes StatusReader to ProtectionManager; this lookup
        // has no qualifier and no parameters.
        return new ServiceStatusCheck((StatusReader) $receiver.get(Reflection.getOrCreateKotlinClass(StatusReader.class), null, null));
    }
}
