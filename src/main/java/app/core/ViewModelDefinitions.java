package app.core;

/**
 * Binds four view models, each to its own factory singleton, and all with FactoryKind.Factory.
 */
final class ViewModelDefinitions extends LambdaBase implements OneArgFunction {
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Registry registry = (Registry) receiver;
        // The cast accepts null, so a null registry is rejected here, before any binding is built.
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // Each block is braced so that binding and factoryKind can be redeclared in the next
            // block.
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(VpnTurnOffConfirmationViewModel.class));
            Intrinsics.checkNotNullParameter(PairResultFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) PairResultFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            // Bind runs only after factory and kind are set. The same builder object is then
            // passed to R.if_.write.
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(GroupViewModel2.class));
            Intrinsics.checkNotNullParameter(SingleItemFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) SingleItemFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(PurchaseStatusViewModel.class));
            Intrinsics.checkNotNullParameter(SingleResultFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) SingleResultFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        // No braces are needed here, since nothing after this block redeclares binding or
        // factoryKind.
        BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(PrivacyViewModel.class));
        Intrinsics.checkNotNullParameter(SevenResultFactory.INSTANCE, "<set-?>");
        binding.factory = (TwoArgFunction) SevenResultFactory.INSTANCE;
        FactoryKind factoryKind = FactoryKind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.kind = factoryKind;
        registry.bind(binding, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(binding);
        return Unit.INSTANCE;
    }

    /**
     * An arity of 1 matches invoke taking only the registry.
     */
    ViewModelDefinitions() {
        super(1);
    }

}
