package app.core;

/**
 * Registry block for the login, session and privacy onboarding types. It declares seven bindings,
 * all with the same Factory kind and the same BindingOptions((byte) 0).
 */
final class ActionSpecRegistry extends Lambda implements Function1 {
    public static final ActionSpecRegistry INSTANCE = new ActionSpecRegistry();

    ActionSpecRegistry() {
        super(1);
    }

    // Registers each definition as a factory binding.
    @Override
    public final Object invoke(Object receiver) {
        FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, FinishSafeLoginUseCase> creator = FinishSafeLoginUseCaseDefinition.INSTANCE;
        Binding2 eagerKind = Binding2.INSTANCE;
        FactoryKind kind = FactoryKind.Factory;
        // Each binding is keyed by the class of the type its creator builds, so this class and the
        // creator's result type must stay in step.
        BindingBuilder binding = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(FinishSafeLoginUseCase.class));
        // A null creator or kind throws here, before the binding is declared.
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.creator = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        registry.declare(binding, new BindingOptions((byte) 0));
        // CcrSessionReader, ClientUuidProvider, TrackerA and SetCcrPausedUseCase each take only an
        // AppRepository. This block does not declare AppRepository, so another registration must
        // supply it.
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, CcrSessionReader> creator2 = CcrSessionReaderDefinition.INSTANCE;
        Binding2 eagerKind2 = Binding2.INSTANCE;
        FactoryKind kind2 = FactoryKind.Factory;
        BindingBuilder binding2 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(CcrSessionReader.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.creator = creator2;
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        registry.declare(binding2, new BindingOptions((byte) 0));
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, ClientUuidProvider> creator3 = ClientUuidProviderDefinition.INSTANCE;
        Binding2 eagerKind3 = Binding2.INSTANCE;
        FactoryKind kind3 = FactoryKind.Factory;
        BindingBuilder binding3 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(ClientUuidProvider.class));
        Intrinsics.checkNotNullParameter(creator3, "<set-?>");
        binding3.creator = creator3;
        Intrinsics.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        registry.declare(binding3, new BindingOptions((byte) 0));
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, TrackerA> creator4 = TrackerADefinition.INSTANCE;
        Binding2 eagerKind4 = Binding2.INSTANCE;
        FactoryKind kind4 = FactoryKind.Factory;
        BindingBuilder binding4 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(TrackerA.class));
        Intrinsics.checkNotNullParameter(creator4, "<set-?>");
        binding4.creator = creator4;
        Intrinsics.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        registry.declare(binding4, new BindingOptions((byte) 0));
        // The creator for FinishSafeLoginUseCase requests PrivacyOnboardingFlow, so this binding
        // has to stay available wherever that use case is resolved.
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, PrivacyOnboardingFlow> creator5 = PrivacyOnboardingFlowDefinition.INSTANCE;
        Binding2 eagerKind5 = Binding2.INSTANCE;
        FactoryKind kind5 = FactoryKind.Factory;
        BindingBuilder binding5 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(PrivacyOnboardingFlow.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.creator = creator5;
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        registry.declare(binding5, new BindingOptions((byte) 0));
        // The creator for LoginPresenter also looks up Context and StatusReader, neither of which
        // this block declares.
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, LoginPresenter> creator6 = LoginPresenterDefinition.INSTANCE;
        Binding2 eagerKind6 = Binding2.INSTANCE;
        FactoryKind kind6 = FactoryKind.Factory;
        BindingBuilder binding6 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(LoginPresenter.class));
        Intrinsics.checkNotNullParameter(creator6, "<set-?>");
        binding6.creator = creator6;
        Intrinsics.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        registry.declare(binding6, new BindingOptions((byte) 0));
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, SetCcrPausedUseCase> creator7 = SetCcrPausedUseCaseDefinition.INSTANCE;
        Binding2 eagerKind7 = Binding2.INSTANCE;
        FactoryKind kind7 = FactoryKind.Factory;
        BindingBuilder binding7 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(SetCcrPausedUseCase.class));
        Intrinsics.checkNotNullParameter(creator7, "<set-?>");
        binding7.creator = creator7;
        Intrinsics.checkNotNullParameter(kind7, "<set-?>");
        binding7.kind = kind7;
        registry.declare(binding7, new BindingOptions((byte) 0));
        // Returns Unit as the Function1 result. If any declare throws, the bindings before it are
        // already declared.
        return Unit.INSTANCE;
    }
}
