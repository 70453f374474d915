package app.core;

/**
 * Registers four bindings on the Registry passed to invoke. Each one is keyed by the class given
 * to BindingBuilder and built by the named factory singleton.
 */
final class CoreDefinitions extends LambdaBase implements OneArgFunction {
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    @Override
    public final Object invoke(Object receiver) {
        Registry registry = (Registry) receiver;
        // A null passes the cast, so this check is what rejects a null registry. An argument of
        // the wrong type already fails at the cast.
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        {
            // The braces confine binding and factoryKind to this block, so the next block can
            // declare the same names again.
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(FourEntityFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) FourEntityFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            // Factory and kind are assigned before bind, so the registry receives a fully
            // configured builder. R.if_.write then gets that same builder.
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(ProtectedModeInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(PairEntityFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) PairEntityFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        {
            BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(XiaomiInstructionsViewModel.class));
            Intrinsics.checkNotNullParameter(SevenEntityFactory.INSTANCE, "<set-?>");
            binding.factory = (TwoArgFunction) SevenEntityFactory.INSTANCE;
            FactoryKind factoryKind = FactoryKind.Factory;
            Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
            binding.kind = factoryKind;
            registry.bind(binding, new BindingOptions((byte) 0));
            androidx.appcompat.R.if_.write(binding);
        }

        // This last binding needs no braces because no later declaration reuses its names.
        BindingBuilder binding = new BindingBuilder(null, null, Reflection.getOrCreateKotlinClass(HuaweiInstructionsRepository.class));
        Intrinsics.checkNotNullParameter(SixEntityFactory.INSTANCE, "<set-?>");
        binding.factory = (TwoArgFunction) SixEntityFactory.INSTANCE;
        FactoryKind factoryKind = FactoryKind.Factory;
        Intrinsics.checkNotNullParameter(factoryKind, "<set-?>");
        binding.kind = factoryKind;
        registry.bind(binding, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(binding);
        return Unit.INSTANCE;
    }

    /**
     * An arity of 1 matches invoke's single argument.
     */
    CoreDefinitions() {
        super(1);
    }

}
