/*
 * Assembles a ConsentViewModel for Koin from six scope bindings: ProvisioningViewModel,
 * Notifications, Clock, IntentRouter2, SettingsStore and PreferenceReader.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ConsentViewModelDefinition extends Lambda implements Function2 {
    public static final ConsentViewModelDefinition INSTANCE = new ConsentViewModelDefinition();

    ConsentViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Java evaluates the arguments left to right, so the lookups run in constructor order; the
        // first type without a binding makes Koin throw, and the later lookups and the constructor
        // never run.
        return new ConsentViewModel((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (Notifications) protoReader.get(Reflection.getOrCreateKotlinClass(Notifications.class), null, null), (Clock) protoReader.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null), (IntentRouter2) protoReader.get(Reflection.getOrCreateKotlinClass(IntentRouter2.class), null, null), (SettingsStore) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (PreferenceReader) protoReader.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
