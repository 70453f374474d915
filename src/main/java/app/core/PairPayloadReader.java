/*
 * Builds a FreaViewModel for Koin from the Frea and GetNtpDateUseCase resolved in the requesting
 * scope. One stateless INSTANCE serves every request.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairPayloadReader extends Lambda<FreaViewModel> implements Function2<Scope, DefinitionParameters, FreaViewModel> {
    public static final PairPayloadReader INSTANCE = new PairPayloadReader();

    PairPayloadReader() {
        super(2);
    }

    @Override
    public FreaViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        // Both checks throw before any lookup if Koin passes null, so nothing is resolved for a
        // bad call.
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Frea is resolved first and the date use case second, matching the constructor order.
        return new FreaViewModel(
                (Frea) factory.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null),
                (GetNtpDateUseCase) factory.get(Reflection.getOrCreateKotlinClass(GetNtpDateUseCase.class), null, null)
        );
    }
}
