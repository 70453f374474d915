package app.core;

/**
 * Fills a registry with six bindings. BrowserModule runs it once during class loading.
 */
final class BrowserModuleDeclaration extends Lambda implements Function1 {
    public static final BrowserModuleDeclaration INSTANCE = new BrowserModuleDeclaration();

    @Override
    public final Object invoke(final Object receiver) {
        final FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry)receiver;
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        // Each block follows the same order: create a builder keyed by class, set the factory, set
        // the kind to Single, then register.
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, AntivirusScanner> function = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, AntivirusScanner>)TokenServiceFactory.INSTANCE;
        // Null is passed for both leading builder arguments in every registration below.
        final Builder.CreationExtras mainScope = null;
        final Binding2 eager = Binding2.read;
        final FactoryKind kind = FactoryKind.Single;
        // The key is the class given here, not the factory's result type. For example,
        // TokenServiceFactory returns a SessionManager stored under AntivirusScanner.
        final BindingBuilder<Object> bindingBuilder = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class));
        Intrinsics.IconCompatParcelizer(function, "<set-?>");
        bindingBuilder.factory = (Function2)function;
        Intrinsics.IconCompatParcelizer(kind, "<set-?>");
        bindingBuilder.kind = kind;
        // Register receives the builder only after factory and kind are set; keep that order when
        // adding a binding. Every registration passes BindingOptions(false, false).
        registry.register(bindingBuilder, new BindingOptions(false, false));
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, BrowserSession> function2 = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, BrowserSession>)BrowserSessionFactory.INSTANCE;
        final Binding2 eager2 = Binding2.read;
        final FactoryKind kind2 = FactoryKind.Single;
        final BindingBuilder<Object> bindingBuilder2 = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(BrowserSession.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder2.factory = (Function2)function2;
        Intrinsics.IconCompatParcelizer(kind2, "<set-?>");
        bindingBuilder2.kind = kind2;
        registry.register(bindingBuilder2, new BindingOptions(false, false));
        // GroupItems from this binding is what DoormanClientFactory resolves as ServiceMarker.
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ServiceMarker> function3 = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ServiceMarker>)HttpClientFactory.INSTANCE;
        final Binding2 eager3 = Binding2.read;
        final FactoryKind kind3 = FactoryKind.Single;
        final BindingBuilder<Object> bindingBuilder3 = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceMarker.class));
        Intrinsics.IconCompatParcelizer(function3, "<set-?>");
        bindingBuilder3.factory = (Function2)function3;
        Intrinsics.IconCompatParcelizer(kind3, "<set-?>");
        bindingBuilder3.kind = kind3;
        registry.register(bindingBuilder3, new BindingOptions(false, false));
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, TimerSource> function4 = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, TimerSource>)DoormanClientFactory.INSTANCE;
        final Binding2 eager4 = Binding2.read;
        final FactoryKind kind4 = FactoryKind.Single;
        final BindingBuilder<Object> bindingBuilder4 = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class));
        Intrinsics.IconCompatParcelizer(function4, "<set-?>");
        bindingBuilder4.factory = (Function2)function4;
        Intrinsics.IconCompatParcelizer(kind4, "<set-?>");
        bindingBuilder4.kind = kind4;
        registry.register(bindingBuilder4, new BindingOptions(false, false));
        // UpdateServiceFactory produces a VpnManager, keyed here as ProvisioningViewModel.
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ProvisioningViewModel> function5 = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ProvisioningViewModel>)UpdateServiceFactory.INSTANCE;
        final Binding2 eager5 = Binding2.read;
        final FactoryKind kind5 = FactoryKind.Single;
        final BindingBuilder<Object> bindingBuilder5 = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class));
        Intrinsics.IconCompatParcelizer(function5, "<set-?>");
        bindingBuilder5.factory = (Function2)function5;
        Intrinsics.IconCompatParcelizer(kind5, "<set-?>");
        bindingBuilder5.kind = kind5;
        registry.register(bindingBuilder5, new BindingOptions(false, false));
        // DeviceFinderImpl from NotificationFactory is stored under the DeviceFinder key.
        final Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, DeviceFinder> function6 = (Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, DeviceFinder>)NotificationFactory.INSTANCE;
        final Binding2 eager6 = Binding2.read;
        final FactoryKind kind6 = FactoryKind.Single;
        final BindingBuilder<Object> bindingBuilder6 = new BindingBuilder<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class));
        Intrinsics.IconCompatParcelizer(function6, "<set-?>");
        bindingBuilder6.factory = (Function2)function6;
        Intrinsics.IconCompatParcelizer(kind6, "<set-?>");
        bindingBuilder6.kind = kind6;
        registry.register(bindingBuilder6, new BindingOptions(false, false));
        // Function1 requires a return value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1: the registry receiver.
     */
    BrowserModuleDeclaration() {
        super(1);
    }
}
