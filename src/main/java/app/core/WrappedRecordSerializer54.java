/*
 * Koin definition callback that builds a BuildConfigProvider from a PreferenceReader resolved from
 * the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializer54 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializer54 INSTANCE = new WrappedRecordSerializer54();


    WrappedRecordSerializer54() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // IsBrowsingProtectionAvailableUseCase, in WrappedRecordSerializerE5, takes the same
        // PreferenceReader type; this lookup has no qualifier and no parameters.
        return new BuildConfigProvider((PreferenceReader) $receiver.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
