package app.core;

/** Registers the view model factories of this module. */
final class AuthModuleDefinition extends Lambda implements Function1<FinderStatusHandler.Registry, Unit> {
    /**
     * One shared, stateless instance that holds this module's registrations.
     */
    public static final AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    AuthModuleDefinition() {
        super(1);
    }

    /**
     * Registers five bindings, one per view model class: AntiVirusViewModel, FinderViewModel,
     * BrowsingProtectionViewModel, PrivacyViewModel2 and TrustedWifiViewModel. Every block repeats
     * the same steps, and a new view model should copy all of them.
     */
    @Override
    public final Unit invoke(FinderStatusHandler.Registry registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        Builder.CreationExtras creationExtras = null;
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, AntiVirusViewModel> function2 = (Function2) NineResultFactory.INSTANCE;
        Binding2 binding2 = Binding2.EAGER;
        FactoryKind factoryKind = FactoryKind.Factory;
        // The builder is keyed by this class. The generic type of function2 ensures at compile
        // time that the factory returns exactly this type.
        BindingBuilder bindingBuilderSingleOf = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusViewModel.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        // The factory and kind are set before register, so the builder the registry receives
        // already carries both.
        bindingBuilderSingleOf.factory = function2;
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        // Every binding in this module uses FactoryKind.Factory.
        bindingBuilderSingleOf.kind = factoryKind;
        BindingOptions bindingOptions = new BindingOptions((byte) 0);
        // Each registration gets its own new BindingOptions rather than sharing one.
        registry.register(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, FinderViewModel> function22 = (Function2) SyncStateDefinition.INSTANCE;
        Binding2 binding22 = Binding2.EAGER;
        FactoryKind factoryKind2 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf2 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(FinderViewModel.class));
        Intrinsics.IconCompatParcelizer(function22, "<set-?>");
        bindingBuilderSingleOf2.factory = function22;
        Intrinsics.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilderSingleOf2.kind = factoryKind2;
        BindingOptions bindingOptions2 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf2, bindingOptions2);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf2);
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, BrowsingProtectionViewModel> function23 = (Function2) AuthStateDefinition.INSTANCE;
        Binding2 binding23 = Binding2.EAGER;
        FactoryKind factoryKind3 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf3 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(BrowsingProtectionViewModel.class));
        Intrinsics.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilderSingleOf3.factory = function23;
        Intrinsics.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilderSingleOf3.kind = factoryKind3;
        BindingOptions bindingOptions3 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf3, bindingOptions3);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf3);
        // NineResultFactory and ThirteenResultFactory are referenced through their INSTANCE
        // fields, the same way as the definitions in this package.
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, PrivacyViewModel2> function24 = (Function2) ThirteenResultFactory.INSTANCE;
        Binding2 binding24 = Binding2.EAGER;
        FactoryKind factoryKind4 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf4 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(PrivacyViewModel2.class));
        Intrinsics.IconCompatParcelizer(function24, "<set-?>");
        bindingBuilderSingleOf4.factory = function24;
        Intrinsics.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilderSingleOf4.kind = factoryKind4;
        BindingOptions bindingOptions4 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf4, bindingOptions4);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf4);
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, TrustedWifiViewModel> function25 = (Function2) UserStateDefinition.INSTANCE;
        Binding2 binding25 = Binding2.EAGER;
        FactoryKind factoryKind5 = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf5 = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiViewModel.class));
        Intrinsics.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilderSingleOf5.factory = function25;
        Intrinsics.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilderSingleOf5.kind = factoryKind5;
        BindingOptions bindingOptions5 = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf5, bindingOptions5);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf5);
        // Function1 must return a value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
