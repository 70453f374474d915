package app.core;

/**
 * Registers a single binding: ActivationViewModel, built by ContextResultFactory with
 * FactoryKind.Factory.
 */
final class ContextDefinitions extends LambdaBase implements OneArgFunction {
    public static final ContextDefinitions INSTANCE = new ContextDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Registry registry = (Registry) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(ActivationViewModel.class));
        Intrinsics.checkNotNullParameter(ContextResultFactory.INSTANCE, "<set-?>");
        binding.factory = (TwoArgFunction) ContextResultFactory.INSTANCE;
        FactoryKind factoryKind = FactoryKind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.kind = factoryKind;
        // Factory and kind are set first so that bind sees a complete builder. R.if_.write
        // receives it afterwards.
        registry.bind(binding, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(binding);
        return Unit.INSTANCE;
    }

    ContextDefinitions() {
        super(1);
    }

}
