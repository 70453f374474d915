/*
 * Registers eight bindings in the Koin Module it receives, each pairing a target class with the
 * matching Action reader INSTANCE. Seven are factories, so every request rebuilds the object by
 * calling its reader; PurchaseManager alone is a singleton that Koin builds once and reuses. Six
 * readers pull only InAppPurchaseRepository from the scope, BuildConfigCheck pulls
 * PreferenceReader, and PurchaseManager pulls three dependencies. Those lookups happen when a type
 * is requested, so the order of declarations here does not affect them.
 */
package app.core;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ActionSchemaPurchases extends eez implements edu {
    public static final ActionSchemaPurchases INSTANCE = new ActionSchemaPurchases();

    ActionSchemaPurchases() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<Scope, DefinitionParameters, BuildConfigCheck> function2 = ActionBuildConfigReader.INSTANCE;
        // One null Qualifier is shared by all eight BeanDefinitions, in both of their first two
        // constructor arguments, so every binding in this module is matched by its class alone.
        Qualifier qualifier = null;
        DefinitionFactory eagerKind = DefinitionFactory.INSTANCE;
        // BuildConfigCheck is a factory: each request calls ActionBuildConfigReader, which builds
        // a new check around the current PreferenceReader binding.
        Kind factoryKind = Kind.Factory;
        BeanDefinition bindingBuilder = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(BuildConfigCheck.class));
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.setDefinition(function2);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.setKind(factoryKind);
        // The no-argument Options make the definition lazy, so nothing is constructed while the
        // module is being assembled.
        registry.declareDefinition(bindingBuilder, new Options());
        // ProductListLoader is bound as a factory to ActionProductListReader, which wraps
        // InAppPurchaseRepository.
        eeh<Scope, DefinitionParameters, ProductListLoader> function23 = ActionProductListReader.INSTANCE;
        DefinitionFactory eagerKind2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition bindingBuilder2 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ProductListLoader.class));
        eex.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilder2.setDefinition(function23);
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.setKind(factoryKind2);
        registry.declareDefinition(bindingBuilder2, new Options());
        // SplitConfigLoader is likewise a factory, built through ActionSplitConfigReader from the
        // unnamed InAppPurchaseRepository.
        eeh<Scope, DefinitionParameters, SplitConfigLoader> function25 = ActionSplitConfigReader.INSTANCE;
        DefinitionFactory eagerKind3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition bindingBuilder3 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(SplitConfigLoader.class));
        eex.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilder3.setDefinition(function25);
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.setKind(factoryKind3);
        registry.declareDefinition(bindingBuilder3, new Options());
        eeh<Scope, DefinitionParameters, PurchaseManager> function27 = ActionPurchaseManagerReader.INSTANCE;
        DefinitionFactory eagerKind4 = DefinitionFactory.INSTANCE;
        // Kind.Single: Koin keeps the PurchaseManager that ActionPurchaseManagerReader builds from
        // InAppPurchaseRepository, FreaViewModel and InstanceIdTask, and hands it to every later
        // request. Those three dependencies are therefore resolved only for the build whose result
        // is kept.
        Kind factoryKind4 = Kind.Single;
        BeanDefinition bindingBuilder4 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager.class));
        eex.IconCompatParcelizer(function27, "<set-?>");
        bindingBuilder4.setDefinition(function27);
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.setKind(factoryKind4);
        // Options(false, false) passes explicit false values for Koin's created-at-start and
        // override flags, so the singleton is created on its first request, not at container
        // start.
        registry.declareDefinition(bindingBuilder4, new Options(false, false));
        // PurchaseStatusLoader is a factory; each request calls ActionPurchaseStatusReader for a
        // fresh loader.
        eeh<Scope, DefinitionParameters, PurchaseStatusLoader> function29 = ActionPurchaseStatusReader.INSTANCE;
        DefinitionFactory eagerKind5 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        BeanDefinition bindingBuilder5 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseStatusLoader.class));
        eex.IconCompatParcelizer(function29, "<set-?>");
        bindingBuilder5.setDefinition(function29);
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.setKind(factoryKind5);
        registry.declareDefinition(bindingBuilder5, new Options());
        // InAppPurchaseTask is registered as a factory whose reader wraps the unnamed
        // InAppPurchaseRepository.
        eeh<Scope, DefinitionParameters, InAppPurchaseTask> function211 = ActionInAppPurchaseTaskReader.INSTANCE;
        DefinitionFactory eagerKind6 = DefinitionFactory.INSTANCE;
        Kind factoryKind6 = Kind.Factory;
        BeanDefinition bindingBuilder6 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseTask.class));
        eex.IconCompatParcelizer(function211, "<set-?>");
        bindingBuilder6.setDefinition(function211);
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.setKind(factoryKind6);
        registry.declareDefinition(bindingBuilder6, new Options());
        // PurchaseManager2 is a factory even though PurchaseManager above is a singleton. A
        // request for one never returns or creates the other, because each is keyed by its own
        // class.
        eeh<Scope, DefinitionParameters, PurchaseManager2> function213 = ActionPurchaseManager2Reader.INSTANCE;
        DefinitionFactory eagerKind7 = DefinitionFactory.INSTANCE;
        Kind factoryKind7 = Kind.Factory;
        BeanDefinition bindingBuilder7 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager2.class));
        eex.IconCompatParcelizer(function213, "<set-?>");
        bindingBuilder7.setDefinition(function213);
        eex.IconCompatParcelizer(factoryKind7, "<set-?>");
        bindingBuilder7.setKind(factoryKind7);
        registry.declareDefinition(bindingBuilder7, new Options());
        // PurchaseHandler is the eighth and last binding, again a factory backed by
        // ActionPurchaseHandlerReader.
        eeh<Scope, DefinitionParameters, PurchaseHandler> function215 = ActionPurchaseHandlerReader.INSTANCE;
        DefinitionFactory eagerKind8 = DefinitionFactory.INSTANCE;
        Kind factoryKind8 = Kind.Factory;
        BeanDefinition bindingBuilder8 = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseHandler.class));
        eex.IconCompatParcelizer(function215, "<set-?>");
        bindingBuilder8.setDefinition(function215);
        eex.IconCompatParcelizer(factoryKind8, "<set-?>");
        bindingBuilder8.setKind(factoryKind8);
        registry.declareDefinition(bindingBuilder8, new Options());
        // Returns ebh.read once all eight declarations are made. If an earlier declareDefinition
        // call throws, the remaining bindings are skipped.
        return ebh.read;
    }
}
