/*
 * Registers four view model factories in one Koin module: VpnTurnOffConfirmationViewModel,
 * GroupViewModel2, PurchaseStatusViewModel and PrivacyViewModel. Each is paired with the builder
 * singleton from its own file. Every registration repeats the same steps: key a definition by
 * class, attach the builder, set Kind.Factory so each lookup creates a new instance, and declare
 * it with default Options. Each binding is then passed to androidx.appcompat.R.if_.write.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;

final class ViewModelDefinitions extends LambdaBase implements OneArgFunction {
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // This view model is built by PairResultFactory from a privacy-state use case and an
            // analytics tracker.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(VpnTurnOffConfirmationViewModel.class));
            Intrinsics.checkNotNullParameter(PairResultFactory.INSTANCE, "<set-?>");
            binding.setDefinition((TwoArgFunction) PairResultFactory.INSTANCE);
            // The kind is null-checked before setKind, the same guard applied to each builder.
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        {
            // SingleItemFactory wraps the scope's FreaViewModel.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(GroupViewModel2.class));
            Intrinsics.checkNotNullParameter(SingleItemFactory.INSTANCE, "<set-?>");
            binding.setDefinition((TwoArgFunction) SingleItemFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        {
            // SingleResultFactory wraps the scope's VpnPurchaseViewModel.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PurchaseStatusViewModel.class));
            Intrinsics.checkNotNullParameter(SingleResultFactory.INSTANCE, "<set-?>");
            binding.setDefinition((TwoArgFunction) SingleResultFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        // The last registration sits outside braces, so its binding and factoryKind names occupy
        // the method scope. Any registration added after it needs different local names.
        BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PrivacyViewModel.class));
        Intrinsics.checkNotNullParameter(SevenResultFactory.INSTANCE, "<set-?>");
        binding.setDefinition((TwoArgFunction) SevenResultFactory.INSTANCE);
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.setKind(factoryKind);
        registry.declareDefinition(binding, new Options());
        androidx.appcompat.R.if_.write(binding);
        // Unit is returned since all the work lies in the declarations made on registry.
        return Unit.INSTANCE;
    }

    ViewModelDefinitions() {
        super(1);
    }

}
