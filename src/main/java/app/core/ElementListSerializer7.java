/*
 * Koin definition callback that builds a FeatureManager from a list of five feature objects plus a
 * Notifications instance. Each feature is looked up by its own class and then cast to Feature2.
 * The list order is therefore ProvisioningViewModel, AntivirusScanner, AppControl, TimerSource,
 * DeviceFinder.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ElementListSerializer7 extends LambdaBase implements Function2 {

    public static final ElementListSerializer7 INSTANCE = new ElementListSerializer7();


    ElementListSerializer7() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each of these five resolved objects must implement Feature2; otherwise the cast throws
        // ClassCastException while the array is being filled.
        Feature2[] features = {(Feature2) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (Feature2) $receiver.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), null, null), (Feature2) $receiver.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null), (Feature2) $receiver.get(Reflection.getOrCreateKotlinClass(TimerSource.class), null, null), (Feature2) $receiver.get(Reflection.getOrCreateKotlinClass(DeviceFinder.class), null, null)};
        Intrinsics.checkParameterIsNotNull(features, "elements");
        Intrinsics.checkParameterIsNotNull(features, "$this$asList");
        // Arrays.asList wraps the array without copying it, so the list is fixed-size and calling
        // add or remove on it throws UnsupportedOperationException.
        List list = Arrays.asList(features);
        Intrinsics.checkExpressionValueIsNotNull(list, "ArraysUtilJVM.asList(this)");
        return new FeatureManager(list, (Notifications) $receiver.get(Reflection.getOrCreateKotlinClass(Notifications.class), null, null));
    }
}
