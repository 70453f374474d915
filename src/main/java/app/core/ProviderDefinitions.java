/*
 * Registers two factory bindings in a Koin module: AuthWebViewModel, built by
 * FormattedResultFactory, and GroupViewModel, built by SevenItemFactory. Each follows the same
 * sequence: create the class-keyed definition, attach the builder, set Kind.Factory and declare it
 * with default Options. As a result, each lookup yields a new view model.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;

final class ProviderDefinitions extends LambdaBase implements OneArgFunction {
    public static final ProviderDefinitions INSTANCE = new ProviderDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // Braces scope this binding's locals, so the same names can be reused for the second
            // registration below.
            BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AuthWebViewModel.class));
            Intrinsics.checkNotNullParameter(FormattedResultFactory.INSTANCE, "<set-?>");
            binding.setDefinition((TwoArgFunction) FormattedResultFactory.INSTANCE);
            Kind factoryKind = Kind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.setKind(factoryKind);
            registry.declareDefinition(binding, new Options());
            androidx.appcompat.R.if_.write(binding);
        }

        BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(GroupViewModel.class));
        Intrinsics.checkNotNullParameter(SevenItemFactory.INSTANCE, "<set-?>");
        binding.setDefinition((TwoArgFunction) SevenItemFactory.INSTANCE);
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.setKind(factoryKind);
        registry.declareDefinition(binding, new Options());
        androidx.appcompat.R.if_.write(binding);
        // Unit is returned because the registration is done through side effects on registry.
        return Unit.INSTANCE;
    }

    ProviderDefinitions() {
        super(1);
    }

}
