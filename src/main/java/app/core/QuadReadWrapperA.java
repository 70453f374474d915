/*
 * Koin definition that builds a VpnPurchaseViewModel from four scope lookups:
 * SplitInstallViewModel, AvenueSublicenseController, VpnFeatureViewModel and Frea.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class QuadReadWrapperA extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final QuadReadWrapperA INSTANCE = new QuadReadWrapperA();

    QuadReadWrapperA() {
        // Arity 2 matches Function2, whatever the number of dependencies resolved inside invoke.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The four lookups run in argument order, left to right, each without a qualifier; the
        // first one that has no definition throws, so the later ones are not attempted and no view
        // model is returned.
        return new VpnPurchaseViewModel((SplitInstallViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(SplitInstallViewModel.class), null, null), (AvenueSublicenseController) $receiver.get(Reflection.getOrCreateKotlinClass(AvenueSublicenseController.class), null, null), (VpnFeatureViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(VpnFeatureViewModel.class), null, null), (Frea) $receiver.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
