/*
 * Supplies Koin with a ClientUuidProvider whose only dependency is the AppRepository taken from
 * the resolving scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ClientUuidProviderDefinition extends Lambda implements Function2 {
    public static final ClientUuidProviderDefinition INSTANCE = new ClientUuidProviderDefinition();

    ClientUuidProviderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        // The null checks on the scope and the parameters run before any lookup, so a null
        // argument fails without touching the container.
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // A missing AppRepository binding makes Koin throw here, before the provider's constructor
        // runs.
        return new ClientUuidProvider((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
