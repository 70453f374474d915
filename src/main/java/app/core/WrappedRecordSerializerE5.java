/*
 * Koin definition callback that builds an IsBrowsingProtectionAvailableUseCase from a
 * PreferenceReader resolved from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializerE5 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializerE5 INSTANCE = new WrappedRecordSerializerE5();


    WrappedRecordSerializerE5() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The result depends only on that PreferenceReader; the DefinitionParameters argument is
        // not read, and the lookup uses no qualifier.
        return new IsBrowsingProtectionAvailableUseCase((PreferenceReader) $receiver.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
