/*
 * Koin definition callback that builds a TransactionSettingCheck around a SettingsStore resolved
 * from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WrappedRecordSerializer51 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializer51 INSTANCE = new WrappedRecordSerializer51();


    WrappedRecordSerializer51() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // OnboardingFlowResolver, in LargeRecordSerializer5, asks the scope for this
        // TransactionSettingCheck type as one of its twenty-one dependencies.
        return new TransactionSettingCheck((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
