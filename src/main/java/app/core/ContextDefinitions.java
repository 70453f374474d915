/*
 * Registers ActivationViewModel in a Koin module as a factory binding built by
 * ContextResultFactory, so each request for the view model gets a new object.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;

final class ContextDefinitions extends LambdaBase implements OneArgFunction {
    public static final ContextDefinitions INSTANCE = new ContextDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        BeanDefinition binding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationViewModel.class));
        Intrinsics.checkNotNullParameter(ContextResultFactory.INSTANCE, "<set-?>");
        binding.setDefinition((TwoArgFunction) ContextResultFactory.INSTANCE);
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.setKind(factoryKind);
        registry.declareDefinition(binding, new Options());
        androidx.appcompat.R.if_.write(binding);
        // Unit is returned because the registration is done entirely through side effects on
        // registry, not through a result value.
        return Unit.INSTANCE;
    }

    ContextDefinitions() {
        super(1);
    }

}
