package app.core;

/** Registers the view model factory of this module. */
final class AppModuleDefinition extends Lambda implements Function1<FinderStatusHandler.Registry, Unit> {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        super(1);
    }

    /**
     * Registers one binding, for SafeLoginViewModel, built by AppDefinition with
     * FactoryKind.Factory. The steps match each block in AuthModuleDefinition, so a change to the
     * pattern belongs in every module.
     */
    @Override
    public final Unit invoke(FinderStatusHandler.Registry registry) {
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        Builder.CreationExtras creationExtras = null;
        Function2<ResolverScope, HuaweiInstructionsRepository.InstructionCursorMapper, SafeLoginViewModel> function2 = (Function2) AppDefinition.INSTANCE;
        Binding2 binding2 = Binding2.EAGER;
        FactoryKind factoryKind = FactoryKind.Factory;
        BindingBuilder bindingBuilderSingleOf = new BindingBuilder(creationExtras, creationExtras, Reflection.MediaBrowserCompat$CustomActionResultReceiver(SafeLoginViewModel.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilderSingleOf.factory = function2;
        Intrinsics.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilderSingleOf.kind = factoryKind;
        BindingOptions bindingOptions = new BindingOptions((byte) 0);
        registry.register(bindingBuilderSingleOf, bindingOptions);
        androidx.appcompat.R.if_.write(bindingBuilderSingleOf);
        return Unit.INSTANCE;
    }
}
