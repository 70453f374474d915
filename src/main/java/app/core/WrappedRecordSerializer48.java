/*
 * Koin definition callback that builds a ConnectivityState from a single ServiceControl resolved
 * from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializer48
        extends LambdaBase
        implements Function2 {

    /**
     * The class holds no fields, so this one instance can be reused for every call.
     */
    public static final WrappedRecordSerializer48
            INSTANCE =
            new WrappedRecordSerializer48();

    WrappedRecordSerializer48() {
        super(2);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2) {
        Scope receiver = (Scope) p1;
        DefinitionParameters it =
                (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");

        // The lookup takes ServiceControl's default definition with no qualifier and no
        // parameters; the DefinitionParameters argument is not read.
        return new ConnectivityState(
                (ServiceControl)
                receiver.get(
                        Reflection.getOrCreateKotlinClass(
                                ServiceControl.class), null, null));
    }
}
