/*
 * Returns a new AppSettingsHandler wired to the SettingsStore that the resolving Koin scope
 * provides.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Arity-2 lambda: the receiver is the resolving Scope and the second argument is the lookup's
 * DefinitionParameters.
 */
final class AppSettingsHandlerDefinition extends Lambda implements Function2 {
    public static final AppSettingsHandlerDefinition INSTANCE = new AppSettingsHandlerDefinition();

    AppSettingsHandlerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // An unqualified lookup by class; if no SettingsStore is bound, Koin throws and no handler
        // is created.
        return new AppSettingsHandler((SettingsStore) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
