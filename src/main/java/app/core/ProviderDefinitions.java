package app.core;

/**
 * Registers AuthWebViewModel and GroupViewModel, each with its own factory singleton and
 * FactoryKind.Factory.
 */
final class ProviderDefinitions extends LambdaBase implements OneArgFunction {
    public static final ProviderDefinitions INSTANCE = new ProviderDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Registry registry = (Registry) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // The braces limit this block's binding and factoryKind to its scope, so the second
            // binding below can reuse both names.
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(AuthWebViewModel.class));
            Intrinsics.checkNotNullParameter(FormattedResultFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) FormattedResultFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(GroupViewModel.class));
        Intrinsics.checkNotNullParameter(SevenItemFactory.INSTANCE, "<set-?>");
        binding.factory = (TwoArgFunction) SevenItemFactory.INSTANCE;
        FactoryKind factoryKind = FactoryKind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.kind = factoryKind;
        registry.bind(binding, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(binding);
        return Unit.INSTANCE;
    }

    /**
     * An arity of 1 matches invoke's single registry argument.
     */
    ProviderDefinitions() {
        super(1);
    }

}
