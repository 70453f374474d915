/*
 * Builds a new FreaGroupViewModel for each Koin request, using the Frea and HeaderTriple found in
 * the requesting scope. One stateless INSTANCE handles every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AliasPairPayloadReader extends Lambda<FreaGroupViewModel> implements Function2<Scope, DefinitionParameters, FreaGroupViewModel> {
    public static final AliasPairPayloadReader INSTANCE = new AliasPairPayloadReader();

    AliasPairPayloadReader() {
        super(2);
    }

    @Override
    public FreaGroupViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Arguments are resolved in constructor order. If either type has no unqualified
        // definition in the scope, get throws and no view model is returned.
        return new FreaGroupViewModel(
                (Frea) factory.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null),
                (HeaderTriple) factory.get(Reflection.getOrCreateKotlinClass(HeaderTriple.class), null, null)
        );
    }
}
