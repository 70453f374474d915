package app.core;

final class ModuleDeclarationLambda extends LambdaBase implements OneArgFunction {
    public static final ModuleDeclarationLambda INSTANCE = new ModuleDeclarationLambda();

    @Override
    public final Object invoke(Object one) {
        ModuleDsl.Registry receiver$0 = (ModuleDsl.Registry) one;
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        AppContextFactory creator$iv = AppContextFactory.INSTANCE;
        Qualifiers.ClassQualifier qualifier$iv = (Qualifiers.ClassQualifier) null;
        Binding2 scopeQualifier$iv = Binding2.Eager;
        // Both qualifiers are null, so BrowserInitTask is bound without a name. AppContextFactory
        // builds it, and its kind is Factory.
        BindingDescriptor factory = new BindingDescriptor(qualifier$iv, qualifier$iv, ClassKeys.kotlinClassOf(BrowserInitTask.class));
        Intrinsics.checkParameterIsNotNull(creator$iv, "<set-?>");
        factory.creator = creator$iv;
        FactoryKind kind$iv = FactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(kind$iv, "<set-?>");
        factory.kind = kind$iv;
        receiver$0.register(factory, new BindingOptions((byte) 0));
        AppContextSingleFactory creator$iv2 = AppContextSingleFactory.INSTANCE;
        Qualifiers.ClassQualifier qualifier$iv2 = (Qualifiers.ClassQualifier) null;
        Binding2 scopeQualifier$iv2 = Binding2.Eager;
        FactoryKind kind$iv2 = FactoryKind.Single;
        // This binding is keyed by BuildConfiguration, but its creator returns a SafeAvenueConfig.
        // Its kind is Single, unlike the Factory kind of the binding above.
        BindingDescriptor factory2 = new BindingDescriptor(qualifier$iv2, qualifier$iv2, ClassKeys.kotlinClassOf(BuildConfiguration.class));
        Intrinsics.checkParameterIsNotNull(creator$iv2, "<set-?>");
        factory2.creator = creator$iv2;
        Intrinsics.checkParameterIsNotNull(kind$iv2, "<set-?>");
        factory2.kind = kind$iv2;
        receiver$0.register(factory2, new BindingOptions(false, false));
        // Unit.INSTANCE satisfies the one-argument function type. ModuleHolder ignores the return
        // value and keeps only the filled registry.
        return Unit.INSTANCE;
    }

    ModuleDeclarationLambda() {
        super(1);
    }
}
