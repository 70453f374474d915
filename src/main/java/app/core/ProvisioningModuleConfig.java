package app.core;

final class ProvisioningModuleConfig extends LambdaBase implements Function1 {
    public static final ProvisioningModuleConfig INSTANCE = new ProvisioningModuleConfig();

    ProvisioningModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Registry toProvider = (Registry) o1;
        Intrinsics.checkParam(toProvider, "$receiver");
        Function2<ResolverScope, InstructionCursorMapper, ServiceStateHolder> provider = (Function2) ProvisioningManagerFactory.INSTANCE;
        KType definition = null;
        Binding2 binding = Binding2.EAGER;
        FactoryKind kind = FactoryKind.Single;
        BindingBuilder bindingBuilder = new BindingBuilder<>(definition, definition, Reflection.toKClass(ServiceStateHolder.class));
        Intrinsics.checkParam(provider, "<set-?>");
        bindingBuilder.provider = provider;
        Intrinsics.checkParam(kind, "<set-?>");
        bindingBuilder.kind = kind;
        toProvider.register(bindingBuilder, new BindingOptions(false, false));
        Function2<ResolverScope, InstructionCursorMapper, Syncable> provider2 = (Function2) SyncableFactory.INSTANCE;
        Binding2 binding2 = Binding2.EAGER;
        FactoryKind kind2 = FactoryKind.Single;
        BindingBuilder bindingBuilder2 = new BindingBuilder<>(definition, definition, Reflection.toKClass(Syncable.class));
        Intrinsics.checkParam(provider2, "<set-?>");
        bindingBuilder2.provider = provider2;
        Intrinsics.checkParam(kind2, "<set-?>");
        bindingBuilder2.kind = kind2;
        toProvider.register(bindingBuilder2, new BindingOptions(false, false));
        return Unit.INSTANCE;
    }
}
