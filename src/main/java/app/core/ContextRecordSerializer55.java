/*
 * Koin definition callback that builds a ChromeInstalledCheck from a Context and a SettingsStore,
 * both resolved from the scope with no qualifier or parameters.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ContextRecordSerializer55 extends LambdaBase implements Function2 {

    public static final ContextRecordSerializer55 INSTANCE = new ContextRecordSerializer55();


    ContextRecordSerializer55() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // OnboardingFlowResolver, built in LargeRecordSerializer5, asks the scope for this same
        // ChromeInstalledCheck type.
        return new ChromeInstalledCheck((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
