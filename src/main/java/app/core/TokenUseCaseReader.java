/*
 * Creates a TokenUseCase for Koin from the ServiceStateHolder in the requesting scope. It is
 * registered as a Factory, so each lookup gets a new instance.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TokenUseCaseReader extends Lambda<TokenUseCase> implements Function2<Scope, DefinitionParameters, TokenUseCase> {
    public static final TokenUseCaseReader INSTANCE = new TokenUseCaseReader();

    TokenUseCaseReader() {
        super(2);
    }

    @Override
    public TokenUseCase invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        // A null scope or parameter holder makes these checks throw before any lookup.
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The holder is resolved by class alone, with no qualifier.
        return new TokenUseCase(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
