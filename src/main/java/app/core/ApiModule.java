package app.core;

/**
 * This module declaration registers a single LocaleTagProvider binding, built by
 * LocaleTagProviderFactory with kind FactoryKind.Factory.
 */
final class ApiModule extends Lambda implements Function1 {
    public static final ApiModule INSTANCE;

    public final Object invoke(final Object o) {
        final Registry $receiver = (Registry)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final LocaleTagProviderFactory localeTagProviderFactory = (LocaleTagProviderFactory)LocaleTagProviderFactory.INSTANCE;
        final BindingBuilder bindingBuilder = new BindingBuilder<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)LocaleTagProvider.class));
        final Binding2 binding2 = Binding2.INSTANCE;
        final FactoryKind kind = FactoryKind.Factory;
        Intrinsics.IconCompatParcelizer((Object)localeTagProviderFactory, "<set-?>");
        bindingBuilder.factory = localeTagProviderFactory;
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.kind = kind;
        // The factory and kind are both set on the builder before register receives it, and this
        // binding gets its own BindingOptions.
        $receiver.register(bindingBuilder, new BindingOptions((byte)0));
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ApiModule();
    }

    ApiModule() {
        super(1);
    }
}
