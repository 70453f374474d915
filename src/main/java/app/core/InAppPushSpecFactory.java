package app.core;

/**
 * Registry block for the in-app push and app settings handlers. Its arity is 1 because it takes
 * only the registry receiver.
 */
final class InAppPushSpecFactory extends Lambda implements Function1 {
    public static final InAppPushSpecFactory INSTANCE = new InAppPushSpecFactory();

    InAppPushSpecFactory() {
        super(1);
    }

    // Registers each definition as a factory binding.
    @Override
    public final Object invoke(Object receiver) {
        FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry) receiver;
        Intrinsics.checkNotNullParameter(registry, "$receiver");
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, InAppPushHandler> creator = InAppPushHandlerDefinition.INSTANCE;
        Binding2 eagerKind = Binding2.INSTANCE;
        FactoryKind kind = FactoryKind.Factory;
        BindingBuilder binding = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(InAppPushHandler.class));
        // The creator and the kind are null-checked before assignment, so a null throws here,
        // before declare.
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.creator = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        registry.declare(binding, new BindingOptions((byte) 0));
        Function2<ProtoReader, HuaweiInstructionsRepository.InstructionCursorMapper, AppSettingsHandler> creator2 = AppSettingsHandlerDefinition.INSTANCE;
        Binding2 eagerKind2 = Binding2.INSTANCE;
        FactoryKind kind2 = FactoryKind.Factory;
        BindingBuilder binding2 = new BindingBuilder<>(null, null, Reflection.getOrCreateKotlinClass(AppSettingsHandler.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.creator = creator2;
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        registry.declare(binding2, new BindingOptions((byte) 0));
        // Returns Unit to satisfy the Function1 contract; the actual work is done by the declare
        // calls.
        return Unit.INSTANCE;
    }
}
