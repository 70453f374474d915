package app.core;

/**
 * Module body, arity 1. Binds NavigationController and HomeViewModel.
 */
final class ContextServiceRegistrar extends eez implements edu {
    public static final ContextServiceRegistrar INSTANCE = new ContextServiceRegistrar();

    ContextServiceRegistrar() {
        super(1);
    }

    // Registers the navigation controller as a single and the home view model as a factory.
    @Override
    public final Object invoke(Object receiver) {
        aor.iF module = (aor.iF) receiver;
        eex.IconCompatParcelizer(module, "$receiver");
        eqt bindingBuilder = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(NavigationController.class));
        eqx definitionFactory = eqx.read;
        // Single kind, unlike every other binding here. This one takes the two-flag eqw form and
        // skips the view-model marking step that follows the Factory entries.
        eqz factoryKind = eqz.Single;
        eex.IconCompatParcelizer(ContextWrapperFactory.INSTANCE, "<set-?>");
        bindingBuilder.write = ContextWrapperFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.IconCompatParcelizer = factoryKind;
        module.read(bindingBuilder, new eqw(false, false));
        // HomeViewModel's factory reads NavigationController, which the binding above provides.
        eqt bindingBuilder2 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(HomeViewModel.class));
        eqx definitionFactory2 = eqx.read;
        eqz factoryKind2 = eqz.Factory;
        eex.IconCompatParcelizer(ApplicationServiceFactory.INSTANCE, "<set-?>");
        bindingBuilder2.write = ApplicationServiceFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.IconCompatParcelizer = factoryKind2;
        module.read(bindingBuilder2, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder2);
        return ebh.read;
    }
}
