package app.core;

final class ApiModuleConfig extends LambdaBase implements Function1 {
    public static final ApiModuleConfig INSTANCE = new ApiModuleConfig();

    ApiModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Registry toProvider = (Registry) o1;
        Intrinsics.checkParam(toProvider, "$receiver");
        Function2<ResolverScope, InstructionCursorMapper, OpenLinkUseCase> provider = (Function2) OpenLinkUseCaseFactory.INSTANCE;
        KType definition = null;
        Binding2 binding = Binding2.EAGER;
        FactoryKind kind = FactoryKind.Factory;
        BindingBuilder bindingBuilder = new BindingBuilder<>(definition, definition, Reflection.toKClass(OpenLinkUseCase.class));
        Intrinsics.checkParam(provider, "<set-?>");
        bindingBuilder.provider = provider;
        Intrinsics.checkParam(kind, "<set-?>");
        bindingBuilder.kind = kind;
        toProvider.register(bindingBuilder, new BindingOptions((byte) 0));
        Function2<ResolverScope, InstructionCursorMapper, DeviceRepository> provider2 = (Function2) DeviceRepositoryFactory.INSTANCE;
        Binding2 binding2 = Binding2.EAGER;
        FactoryKind kind2 = FactoryKind.Factory;
        BindingBuilder bindingBuilder2 = new BindingBuilder<>(definition, definition, Reflection.toKClass(DeviceRepository.class));
        Intrinsics.checkParam(provider2, "<set-?>");
        bindingBuilder2.provider = provider2;
        Intrinsics.checkParam(kind2, "<set-?>");
        bindingBuilder2.kind = kind2;
        toProvider.register(bindingBuilder2, new BindingOptions((byte) 0));
        return Unit.INSTANCE;
    }
}
