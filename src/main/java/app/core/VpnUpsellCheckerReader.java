/*
 * Creates a VpnUpsellChecker for Koin around the Frea resolved from the requesting scope. It is
 * registered as a Factory, so each lookup gets a new checker.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class VpnUpsellCheckerReader extends Lambda<VpnUpsellChecker> implements Function2<Scope, DefinitionParameters, VpnUpsellChecker> {
    public static final VpnUpsellCheckerReader INSTANCE = new VpnUpsellCheckerReader();

    VpnUpsellCheckerReader() {
        super(2);
    }

    @Override
    public VpnUpsellChecker invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Frea is looked up by class with a null qualifier and null parameters. Without a matching
        // definition, get throws.
        return new VpnUpsellChecker(
                (Frea) factory.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null)
        );
    }
}
