package app.core;

final class PromotionModuleConfig extends LambdaBase implements Function1 {
    public static final PromotionModuleConfig INSTANCE = new PromotionModuleConfig();

    PromotionModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Registry toProvider = (Registry) o1;
        Intrinsics.checkParam(toProvider, "$receiver");
        Function2<ResolverScope, InstructionCursorMapper, PromotionEligibility> provider = (Function2) PromotionEligibilityFactory.INSTANCE;
        KType definition = null;
        Binding2 binding = Binding2.EAGER;
        FactoryKind kind = FactoryKind.Factory;
        BindingBuilder bindingBuilder = new BindingBuilder<>(definition, definition, Reflection.toKClass(PromotionEligibility.class));
        Intrinsics.checkParam(provider, "<set-?>");
        bindingBuilder.provider = provider;
        Intrinsics.checkParam(kind, "<set-?>");
        bindingBuilder.kind = kind;
        toProvider.register(bindingBuilder, new BindingOptions((byte) 0));
        return Unit.INSTANCE;
    }
}
