package app.core;

/**
 * This module registers one binding for AvenueSublicenseController, produced by
 * AvenueSublicenseControllerFactory with kind FactoryKind.Factory.
 */
final class CacheModule extends Lambda implements Function1 {
    public static final CacheModule INSTANCE;

    public final Object invoke(final Object o) {
        final Registry $receiver = (Registry)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final AvenueSublicenseControllerFactory avenueSublicenseControllerFactory = (AvenueSublicenseControllerFactory)AvenueSublicenseControllerFactory.INSTANCE;
        final BindingBuilder bindingBuilder = new BindingBuilder<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)AvenueSublicenseController.class));
        final Binding2 binding2 = Binding2.INSTANCE;
        final FactoryKind kind = FactoryKind.Factory;
        Intrinsics.IconCompatParcelizer((Object)avenueSublicenseControllerFactory, "<set-?>");
        bindingBuilder.factory = avenueSublicenseControllerFactory;
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.kind = kind;
        // Both factory and kind are assigned before this call, because register is handed the
        // builder exactly as it stands.
        $receiver.register(bindingBuilder, new BindingOptions((byte)0));
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CacheModule();
    }

    CacheModule() {
        super(1);
    }
}
