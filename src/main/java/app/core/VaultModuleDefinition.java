package app.core;

/** Registers the view model factories of this module. */
final class VaultModuleDefinition extends Lambda implements Function1<FinderStatusHandler.Registry, Unit> {
    public static final VaultModuleDefinition INSTANCE = new VaultModuleDefinition();

    VaultModuleDefinition() {
        super(1);
    }

    /**
     * Registers three bindings in order: GroupViewModel3 from CipherDefinition,
     * SubscriptionStatusViewModel from SessionDefinition, and IapPurchaseViewModel from
     * VaultDefinition. Each uses FactoryKind.Factory and its own BindingOptions.
     */
    @Override
    public final Unit invoke(FinderStatusHandler.Registry registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        Builder.CreationExtras creationExtras = null;
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, GroupViewModel3> function2 = (Function2) CipherDefinition.INSTANCE;
        Binding2 binding2 = Binding2.EAGER;
        FactoryKind factoryKind = FactoryKind.Factory;
        // This class must be the one the factory returns. The generic type of function2 ties the
        // two together at compile time.
        BindingBuilder bindingBuilderSingleOf = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(GroupViewModel3.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilderSingleOf.factory = function2;
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilderSingleOf.kind = factoryKind;
        BindingOptions bindingOptions = new BindingOptions((byte) 0);
        // When register receives the builder, its factory and kind are already set.
        registry.register(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, SubscriptionStatusViewModel> function22 = (Function2) SessionDefinition.INSTANCE;
        Binding2 binding22 = Binding2.EAGER;
        FactoryKind factoryKind2 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf2 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionStatusViewModel.class));
        Intrinsics.IconCompatParcelizer(function22, "<set-?>");
        bindingBuilderSingleOf2.factory = function22;
        Intrinsics.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilderSingleOf2.kind = factoryKind2;
        BindingOptions bindingOptions2 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf2, bindingOptions2);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf2);
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, IapPurchaseViewModel> function23 = (Function2) VaultDefinition.INSTANCE;
        Binding2 binding23 = Binding2.EAGER;
        FactoryKind factoryKind3 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf3 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(IapPurchaseViewModel.class));
        Intrinsics.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilderSingleOf3.factory = function23;
        Intrinsics.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilderSingleOf3.kind = factoryKind3;
        BindingOptions bindingOptions3 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf3, bindingOptions3);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf3);
        // Function1 must return a value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
