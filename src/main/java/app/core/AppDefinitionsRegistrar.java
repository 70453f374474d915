package app.core;

/**
 * Module body with the module as its only argument, hence arity 1. Registers six view model
 * bindings, each keyed by the view model class and built by its matching factory singleton.
 */
final class AppDefinitionsRegistrar extends eez implements edu {
    public static final AppDefinitionsRegistrar INSTANCE = new AppDefinitionsRegistrar();

    AppDefinitionsRegistrar() {
        super(1);
    }

    // Registers each view model as a factory definition and marks it as a view model.
    @Override
    public final Object invoke(Object receiver) {
        aor.iF module = (aor.iF) receiver;
        eex.IconCompatParcelizer(module, "$receiver");
        // Every block keeps the same order: build the binding keyed by class, set its creating
        // function, set its kind, add it to the module, then mark it. The binding is in the module
        // before it is marked.
        eqt bindingBuilder = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusPermissionViewModel.class));
        eqx definitionFactory = eqx.read;
        eqz factoryKind = eqz.Factory;
        eex.IconCompatParcelizer(AntiVirusPermissionFactory.INSTANCE, "<set-?>");
        bindingBuilder.write = AntiVirusPermissionFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.IconCompatParcelizer = factoryKind;
        // Every view model here passes the byte 0 form. ContextServiceRegistrar passes a two-flag
        // form for its Single.
        module.read(bindingBuilder, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder);
        eqt bindingBuilder2 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(OpenAccessibilityViewModel.class));
        eqx definitionFactory2 = eqx.read;
        eqz factoryKind2 = eqz.Factory;
        eex.IconCompatParcelizer(SingleReadFactory.INSTANCE, "<set-?>");
        bindingBuilder2.write = SingleReadFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.IconCompatParcelizer = factoryKind2;
        module.read(bindingBuilder2, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder2);
        eqt bindingBuilder3 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlPermissionViewModel.class));
        eqx definitionFactory3 = eqx.read;
        eqz factoryKind3 = eqz.Factory;
        eex.IconCompatParcelizer(AppControlPermissionFactory.INSTANCE, "<set-?>");
        bindingBuilder3.write = AppControlPermissionFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.IconCompatParcelizer = factoryKind3;
        module.read(bindingBuilder3, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder3);
        eqt bindingBuilder4 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionViewModel.class));
        eqx definitionFactory4 = eqx.read;
        eqz factoryKind4 = eqz.Factory;
        eex.IconCompatParcelizer(MultiEntityFactory.INSTANCE, "<set-?>");
        bindingBuilder4.write = MultiEntityFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.IconCompatParcelizer = factoryKind4;
        module.read(bindingBuilder4, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder4);
        // The key class and the factory must agree: AdvanceLaunchTargetFactory returns an
        // AdvanceLaunchTargetViewModel, which matches this key.
        eqt bindingBuilder5 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AdvanceLaunchTargetViewModel.class));
        eqx definitionFactory5 = eqx.read;
        eqz factoryKind5 = eqz.Factory;
        eex.IconCompatParcelizer(AdvanceLaunchTargetFactory.INSTANCE, "<set-?>");
        bindingBuilder5.write = AdvanceLaunchTargetFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.IconCompatParcelizer = factoryKind5;
        module.read(bindingBuilder5, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder5);
        eqt bindingBuilder6 = new eqt<>((j.aux) null, (j.aux) null, efg.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiPermissionViewModel.class));
        eqx definitionFactory6 = eqx.read;
        eqz factoryKind6 = eqz.Factory;
        eex.IconCompatParcelizer(TripleEntityFactory.INSTANCE, "<set-?>");
        bindingBuilder6.write = TripleEntityFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.IconCompatParcelizer = factoryKind6;
        module.read(bindingBuilder6, new eqw((byte) 0));
        androidx.appcompat.R.if_.write(bindingBuilder6);
        // Returns the same ebh.read value that every module body here returns.
        return ebh.read;
    }
}
