package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Registration lambda for a Registry. It adds eight bindings, one per Eula or Signature action
 * class, each with a mapper singleton as its factory. The mapper names do not follow the bound
 * classes, so keep each mapper in the block of the class it builds.
 */
final class BindingsRegistrar extends LambdaBase implements edu {
    public static final BindingsRegistrar INSTANCE = new BindingsRegistrar();

    // Every binding here is a factory: a new instance on each lookup.
    @Override
    public final Object invoke(Object receiver) {
        // Throws ClassCastException if invoke is handed anything other than a Registry.
        Registry registry = (Registry)receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        j.aux param1 = null;

        // Pairs, in order: EulaAcceptAndAdvanceAction from HomeStateMapper, EulaAcceptAction from
        // HomeItemMapper, EulaCheckSignedAction from HomeSummaryMapper, EulaAcceptedCheckAction
        // from HomeHeaderMapper, SignatureVerifiedAction from HomeBannerMapper,
        // EulaNotificationsAction from HomeFeedMapper, EulaRefreshAction from HomeAlertMapper,
        // EulaAcceptor from HomeFooterMapper.
        eeh param3 = (eeh) HomeStateMapper.INSTANCE;
        Kind5 param4 = Kind5.DEFAULT;
        FactoryKind param5 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAndAdvanceAction.class));
        eex.IconCompatParcelizer(param3, "<set-?>");
        // factory and kind are filled in before register is called, so the registry receives a
        // complete builder.
        builder$iv$iv.factory = param3;
        eex.IconCompatParcelizer(param5, "<set-?>");
        builder$iv$iv.kind = param5;
        // Each registration gets its own BindingOptions built from the byte constructor.
        registry.register(builder$iv$iv, new BindingOptions((byte)0));

        eeh param6 = (eeh) HomeItemMapper.INSTANCE;
        Kind5 param7 = Kind5.DEFAULT;
        FactoryKind param8 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv2 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAction.class));
        eex.IconCompatParcelizer(param6, "<set-?>");
        builder$iv$iv2.factory = param6;
        eex.IconCompatParcelizer(param8, "<set-?>");
        builder$iv$iv2.kind = param8;
        registry.register(builder$iv$iv2, new BindingOptions((byte)0));

        eeh param9 = (eeh) HomeSummaryMapper.INSTANCE;
        Kind5 param10 = Kind5.DEFAULT;
        FactoryKind param11 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv3 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class));
        eex.IconCompatParcelizer(param9, "<set-?>");
        builder$iv$iv3.factory = param9;
        eex.IconCompatParcelizer(param11, "<set-?>");
        builder$iv$iv3.kind = param11;
        registry.register(builder$iv$iv3, new BindingOptions((byte)0));

        eeh param12 = (eeh) HomeHeaderMapper.INSTANCE;
        Kind5 param13 = Kind5.DEFAULT;
        FactoryKind param14 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv4 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptedCheckAction.class));
        eex.IconCompatParcelizer(param12, "<set-?>");
        builder$iv$iv4.factory = param12;
        eex.IconCompatParcelizer(param14, "<set-?>");
        builder$iv$iv4.kind = param14;
        registry.register(builder$iv$iv4, new BindingOptions((byte)0));

        eeh param15 = (eeh) HomeBannerMapper.INSTANCE;
        Kind5 param16 = Kind5.DEFAULT;
        FactoryKind param17 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv5 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(SignatureVerifiedAction.class));
        eex.IconCompatParcelizer(param15, "<set-?>");
        builder$iv$iv5.factory = param15;
        eex.IconCompatParcelizer(param17, "<set-?>");
        builder$iv$iv5.kind = param17;
        registry.register(builder$iv$iv5, new BindingOptions((byte)0));

        eeh param18 = (eeh) HomeFeedMapper.INSTANCE;
        Kind5 param19 = Kind5.DEFAULT;
        FactoryKind param20 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv6 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaNotificationsAction.class));
        eex.IconCompatParcelizer(param18, "<set-?>");
        builder$iv$iv6.factory = param18;
        eex.IconCompatParcelizer(param20, "<set-?>");
        builder$iv$iv6.kind = param20;
        registry.register(builder$iv$iv6, new BindingOptions((byte)0));

        eeh param21 = (eeh) HomeAlertMapper.INSTANCE;
        Kind5 param22 = Kind5.DEFAULT;
        FactoryKind param23 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv7 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaRefreshAction.class));
        eex.IconCompatParcelizer(param21, "<set-?>");
        builder$iv$iv7.factory = param21;
        eex.IconCompatParcelizer(param23, "<set-?>");
        builder$iv$iv7.kind = param23;
        registry.register(builder$iv$iv7, new BindingOptions((byte)0));

        eeh param24 = (eeh) HomeFooterMapper.INSTANCE;
        Kind5 param25 = Kind5.DEFAULT;
        FactoryKind param26 = FactoryKind.Factory;
        BindingBuilder builder$iv$iv8 = new BindingBuilder(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptor.class));
        eex.IconCompatParcelizer(param24, "<set-?>");
        builder$iv$iv8.factory = param24;
        eex.IconCompatParcelizer(param26, "<set-?>");
        builder$iv$iv8.kind = param26;
        registry.register(builder$iv$iv8, new BindingOptions((byte)0));
        return ebh.read;
    }

    /**
     * 1 matches the single argument invoke accepts; the reader lambdas, which take two, pass 2.
     */
    BindingsRegistrar() {
        super(1);
    }
}
