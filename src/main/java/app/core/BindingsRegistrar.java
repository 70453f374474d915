/*
 * Registers eight definitions into the Koin Module passed to invoke, one for each target class,
 * and each one's definition is a shared Function2 singleton such as HomeStateMapper.INSTANCE.
 * Every registration takes the same steps: pick the function and Kind.Factory, create a
 * BeanDefinition keyed by the target class, set its definition and kind, then pass it to
 * declareDefinition with a new no-argument Options. Nothing is declared until invoke runs. Each
 * call declares all eight again on whatever module it receives.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import kotlin.jvm.functions.Function2;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

/**
 * The class has no state besides INSTANCE, so the one shared object can be handed to any number of
 * modules.
 */
final class BindingsRegistrar extends LambdaBase implements edu {
    public static final BindingsRegistrar INSTANCE = new BindingsRegistrar();

    // Every binding here is a factory: a new instance on each lookup.
    @Override
    public final Object invoke(Object receiver) {
        // The argument arrives as Object and is cast to Module. Any other type throws
        // ClassCastException before a single definition is declared.
        Module registry = (Module)receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        // This null is the first BeanDefinition argument of all eight blocks, so each definition
        // is found by its class alone.
        Qualifier param1 = null;

        // HomeStateMapper.INSTANCE becomes the definition for EulaAcceptAndAdvanceAction. Function
        // and class are paired only by sitting in the same block, so moving one of these lines
        // without its partner binds the class to a different function.
        Function2 param3 = (Function2) HomeStateMapper.INSTANCE;
        DefinitionFactory param4 = DefinitionFactory.INSTANCE;
        Kind param5 = Kind.Factory;
        // The first two constructor arguments are null. The third is derived from the target class
        // through efg.MediaBrowserCompat$CustomActionResultReceiver, and that class decides which
        // lookup this definition answers.
        BeanDefinition builder$iv$iv = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAndAdvanceAction.class));
        eex.IconCompatParcelizer(param3, "<set-?>");
        // Both setters run before declareDefinition, so the builder is complete when the module
        // receives it.
        builder$iv$iv.setDefinition(param3);
        eex.IconCompatParcelizer(param5, "<set-?>");
        builder$iv$iv.setKind(param5);
        // Each declaration gets its own new Options instance with the library's default flags.
        registry.declareDefinition(builder$iv$iv, new Options());

        // The same steps pair HomeItemMapper.INSTANCE with EulaAcceptAction.
        Function2 param6 = (Function2) HomeItemMapper.INSTANCE;
        DefinitionFactory param7 = DefinitionFactory.INSTANCE;
        Kind param8 = Kind.Factory;
        BeanDefinition builder$iv$iv2 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptAction.class));
        eex.IconCompatParcelizer(param6, "<set-?>");
        builder$iv$iv2.setDefinition(param6);
        eex.IconCompatParcelizer(param8, "<set-?>");
        builder$iv$iv2.setKind(param8);
        registry.declareDefinition(builder$iv$iv2, new Options());

        // HomeSummaryMapper.INSTANCE is paired with EulaCheckSignedAction.
        Function2 param9 = (Function2) HomeSummaryMapper.INSTANCE;
        DefinitionFactory param10 = DefinitionFactory.INSTANCE;
        Kind param11 = Kind.Factory;
        BeanDefinition builder$iv$iv3 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaCheckSignedAction.class));
        eex.IconCompatParcelizer(param9, "<set-?>");
        builder$iv$iv3.setDefinition(param9);
        eex.IconCompatParcelizer(param11, "<set-?>");
        builder$iv$iv3.setKind(param11);
        registry.declareDefinition(builder$iv$iv3, new Options());

        // HomeHeaderMapper.INSTANCE is paired with EulaAcceptedCheckAction.
        Function2 param12 = (Function2) HomeHeaderMapper.INSTANCE;
        DefinitionFactory param13 = DefinitionFactory.INSTANCE;
        Kind param14 = Kind.Factory;
        BeanDefinition builder$iv$iv4 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptedCheckAction.class));
        eex.IconCompatParcelizer(param12, "<set-?>");
        builder$iv$iv4.setDefinition(param12);
        eex.IconCompatParcelizer(param14, "<set-?>");
        builder$iv$iv4.setKind(param14);
        registry.declareDefinition(builder$iv$iv4, new Options());

        // HomeBannerMapper.INSTANCE is paired with SignatureVerifiedAction.
        Function2 param15 = (Function2) HomeBannerMapper.INSTANCE;
        DefinitionFactory param16 = DefinitionFactory.INSTANCE;
        Kind param17 = Kind.Factory;
        BeanDefinition builder$iv$iv5 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(SignatureVerifiedAction.class));
        eex.IconCompatParcelizer(param15, "<set-?>");
        builder$iv$iv5.setDefinition(param15);
        eex.IconCompatParcelizer(param17, "<set-?>");
        builder$iv$iv5.setKind(param17);
        registry.declareDefinition(builder$iv$iv5, new Options());

        // HomeFeedMapper.INSTANCE is paired with EulaNotificationsAction.
        Function2 param18 = (Function2) HomeFeedMapper.INSTANCE;
        DefinitionFactory param19 = DefinitionFactory.INSTANCE;
        Kind param20 = Kind.Factory;
        BeanDefinition builder$iv$iv6 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaNotificationsAction.class));
        eex.IconCompatParcelizer(param18, "<set-?>");
        builder$iv$iv6.setDefinition(param18);
        eex.IconCompatParcelizer(param20, "<set-?>");
        builder$iv$iv6.setKind(param20);
        registry.declareDefinition(builder$iv$iv6, new Options());

        // HomeAlertMapper.INSTANCE is paired with EulaRefreshAction.
        Function2 param21 = (Function2) HomeAlertMapper.INSTANCE;
        DefinitionFactory param22 = DefinitionFactory.INSTANCE;
        Kind param23 = Kind.Factory;
        BeanDefinition builder$iv$iv7 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaRefreshAction.class));
        eex.IconCompatParcelizer(param21, "<set-?>");
        builder$iv$iv7.setDefinition(param21);
        eex.IconCompatParcelizer(param23, "<set-?>");
        builder$iv$iv7.setKind(param23);
        registry.declareDefinition(builder$iv$iv7, new Options());

        // HomeFooterMapper.INSTANCE is paired with EulaAcceptor, the last of the eight.
        Function2 param24 = (Function2) HomeFooterMapper.INSTANCE;
        DefinitionFactory param25 = DefinitionFactory.INSTANCE;
        Kind param26 = Kind.Factory;
        BeanDefinition builder$iv$iv8 = new BeanDefinition(param1, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaAcceptor.class));
        eex.IconCompatParcelizer(param24, "<set-?>");
        builder$iv$iv8.setDefinition(param24);
        eex.IconCompatParcelizer(param26, "<set-?>");
        builder$iv$iv8.setKind(param26);
        registry.declareDefinition(builder$iv$iv8, new Options());
        // Every call returns the same ebh.read, whatever the module held before.
        return ebh.read;
    }

    BindingsRegistrar() {
        // The 1 given to LambdaBase equals the single parameter invoke takes.
        super(1);
    }
}
